/*
 * One page of MentionableItem entries, with a noMoreData flag that defaults to true and a nextPage
 * number that has no default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PeopleToMentionResponse(
    @SerializedName("items") val items: List<MentionableItem>,
    @SerializedName("noMoreData") val noMoreData: Boolean = true,
    @SerializedName("nextPage") val nextPage: Int
)
