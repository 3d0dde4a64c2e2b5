/*
 * Six reaction kinds whose Gson serialized names match the strings getReactionType returns, so
 * JSON values and the accessor agree.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum ReactionType {
    @SerializedName("like")
    LIKE("like"),
    @SerializedName("love")
    LOVE("love"),
    @SerializedName("haha")
    HAHA("haha"),
    @SerializedName("wow")
    WOW("wow"),
    @SerializedName("sad")
    SAD("sad"),
    @SerializedName("angry")
    ANGRY("angry");

    /**
     * Holds the same text as the constant's SerializedName value.
     */
    private final String reactionType;

    ReactionType(String reactionType) {
        this.reactionType = reactionType;
    }

    public final String getReactionType() {
        return reactionType;
    }
}
