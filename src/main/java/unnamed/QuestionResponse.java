/*
 * Mutable Gson-mapped record of one answer, holding its id, question id, response tag and
 * remaining time. Each field has a plain getter and setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class QuestionResponse {
    @SerializedName("id")
    private String mId;
    @SerializedName("questionId")
    private String mQuestionId;
    @SerializedName("responseTag")
    private String mResponseTag;
    /**
     * A boxed Long, so a missing timeLeft reads as null rather than 0.
     */
    @SerializedName("timeLeft")
    private Long mTimeLeft;

    public String getId() {
        return mId;
    }

    public String getQuestionId() {
        return mQuestionId;
    }

    public String getResponseTag() {
        return mResponseTag;
    }

    public Long getTimeLeft() {
        return mTimeLeft;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setQuestionId(String questionId) {
        mQuestionId = questionId;
    }

    public void setResponseTag(String responseTag) {
        mResponseTag = responseTag;
    }

    public void setTimeLeft(Long timeLeft) {
        mTimeLeft = timeLeft;
    }
}
