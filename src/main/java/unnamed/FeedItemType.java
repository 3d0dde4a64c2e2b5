/*
 * Kinds of feed item, each read and written by Gson as the string in its SerializedName.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum FeedItemType {
    @SerializedName("c")
    CONTENT,
    @SerializedName("review")
    REVIEW,
    @SerializedName("post")
    POST,
    @SerializedName("comment")
    COMMENT,
    @SerializedName("place")
    PLACE
}
