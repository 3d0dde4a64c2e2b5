/*
 * Watches primary-button mouse presses on text and decides which presses and following drags this
 * detector claims by consuming them. Each press is counted by a TapCounter. A press classed as a
 * drag is claimed only at the end position the check reports. Other presses map the click count to
 * a selection granularity and are claimed only if the check allows seeking there. Unclaimed events
 * stay unconsumed for other handlers.
 */
package unnamed

/**
 * Skips events until every change in one is a mouse pointer with the primary button down;
 * useFinalPass reads the Final pass instead of Main, so other handlers see events first.
 */
private suspend fun AwaitPointerEventScope.awaitMouseEventDown(
    useFinalPass: Boolean
): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(if (useFinalPass) PointerEventPass.Final else PointerEventPass.Main)
        val isDown = event.changes.all { mouseEvent ->
            mouseEvent.pointerType == PointerType.Mouse && mouseEvent.isPrimaryDown()
        }
    } while (!isDown)
    return event
}

suspend fun PointerInputScope.mouseSelectionDetector(
    positionCheck: PositionCheck,
    useFinalPass: Boolean
) {
    forEachGesture {
        awaitPointerEventScope {
            // Created before the loop so click counts carry across successive presses in this
            // pointer scope.
            val tapState = TapCounter(viewConfiguration)

            while (true) {
                val event = awaitMouseEventDown(useFinalPass)
                tapState.registerClick(event)

                val primary = event.changes[0]

                when {
                    event.isDrag() -> {
                        // A drag is claimed only if it starts at the end position; moves during it
                        // are consumed only while at the start position.
                        if (positionCheck.isAtEnd(primary.position)) {
                            primary.consumeDown()
                            mouseDrag(primary.id) { secondaryEvent ->
                                if (positionCheck.isAtStart(secondaryEvent.position))
                                    secondaryEvent.consume()
                            }
                        }
                    }
                    else -> {
                        // For example, a third quick click gives tapCount 3 and so PARAGRAPH; any
                        // count above 2 gives the same.
                        val granularity = when (tapState.tapCount) {
                            1 -> TextGranularity.NONE
                            2 -> TextGranularity.WORD
                            else -> TextGranularity.PARAGRAPH
                        }

                        // The press is consumed only when seeking is allowed, so rejected presses
                        // still reach other gesture handlers.
                        if (positionCheck.canSeekTo(primary.position, granularity)) {
                            primary.consumeDown()
                            mouseDrag(primary.id) { secondaryEvent ->
                                if (positionCheck.canSeekFrom(secondaryEvent.position, granularity)) {
                                    secondaryEvent.consume()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
