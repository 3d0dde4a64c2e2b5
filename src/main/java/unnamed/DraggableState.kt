package unnamed

/**
 * The drag state that DefaultDraggableState implements (foundation's DraggableState, over the built copies InputMode
 * and FloatCallback): only drag, which its callers use.
 */
interface DraggableState {
    suspend fun drag(dragPriority: InputMode, block: suspend (FloatCallback) -> Unit)
}
