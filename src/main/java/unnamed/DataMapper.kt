package unnamed

/**
 * Maps an entity reply (ApiResponse) to what a call gives back: the block runs on the reply's
 * entity, as FileUploadService's calls read their uploaded pictures and contents.
 */
object DataMapper {
    @Suppress("UNCHECKED_CAST")
    fun <T, R> map(block: T.() -> R): (ApiResponse<T>) -> R = { response -> block(response.entity as T) }
}
