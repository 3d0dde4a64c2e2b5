/*
 * Result of a tag search; subtype defaults to "evt" when no value is supplied.
 */
package unnamed

data class EventTagResult(
        val subtype: String ="evt",
        val valueToSearch: String,
        val tags: List<Tag2>
)
