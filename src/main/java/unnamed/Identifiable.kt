package unnamed

/**
 * A list item with a stable id, which the diff callbacks compare to tell items apart.
 */
interface Identifiable {
    val id: String
}
