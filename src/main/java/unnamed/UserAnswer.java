/*
 * Holds one user's answer, with Gson field names for whether it was correct, a response tag and a
 * timestamp; only the correctness flag can change after construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserAnswer extends Person implements Parcelable {

    @SerializedName("answerTimestamp")
    private final long answerTimestamp;

    @SerializedName("isCorrectAnswer")
    private Boolean isCorrectAnswer;

    @SerializedName("userResponseTag")
    private final String userResponseTag;

    public UserAnswer(Boolean isCorrectAnswer, String userResponseTag, long answerTimestamp) {
        this.isCorrectAnswer = isCorrectAnswer;
        this.userResponseTag = userResponseTag;
        this.answerTimestamp = answerTimestamp;
    }

    public UserAnswer() {
        // Mask 7 sets all three default bits, giving null, null and 0.
        this(null, null, 0L, 7, null);
    }

    /**
     * Bits 1, 2 and 4 replace the flag, tag and timestamp with null, null and 0L; mask 6, for
     * example, keeps the given flag and defaults the other two.
     */
    public UserAnswer(Boolean bool, String str, long j, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : bool, (i & 2) != 0 ? null : str, (i & 4) != 0 ? 0L : j);
    }

    public final long getAnswerTimestamp() {
        return this.answerTimestamp;
    }

    public final String getUserResponseTag() {
        return this.userResponseTag;
    }

    public final Boolean isCorrectAnswer() {
        return this.isCorrectAnswer;
    }

    public final void setCorrectAnswer(Boolean bool) {
        this.isCorrectAnswer = bool;
    }
}
