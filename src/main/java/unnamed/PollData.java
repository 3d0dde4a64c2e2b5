/*
 * Mutable holder for a poll: its question text, its list of answers, and two times each split into
 * hour, minute and second strings. Getters and setters only store and return references, with no
 * parsing, range checks or copying. A list passed to setAnswers therefore stays shared with the
 * caller, and every field is null until set.
 */
package unnamed;

import java.util.List;

public class PollData {

    private List<PollAnswer> mAnswers;

    private String mQuestionText;

    /**
     * Kept as strings, so values like 07 or out-of-range numbers pass through unchanged; any
     * numeric checks are up to callers.
     */
    private String mResponseHour;
    private String mResponseMinute;
    private String mResponseSecond;

    private String mExpiryHour;
    private String mExpiryMinute;
    private String mExpirySecond;

    public List<PollAnswer> getAnswers() {
        return mAnswers;
    }

    public String getExpiryHour() {
        return mExpiryHour;
    }

    public String getExpiryMinute() {
        return mExpiryMinute;
    }

    public String getExpirySecond() {
        return mExpirySecond;
    }

    public String getQuestionText() {
        return mQuestionText;
    }

    public String getResponseHour() {
        return mResponseHour;
    }

    public String getResponseMinute() {
        return mResponseMinute;
    }

    public String getResponseSecond() {
        return mResponseSecond;
    }

    public void setAnswers(List<PollAnswer> answers) {
        mAnswers = answers;
    }

    public void setExpiryHour(String expiryHour) {
        mExpiryHour = expiryHour;
    }

    public void setExpiryMinute(String expiryMinute) {
        mExpiryMinute = expiryMinute;
    }

    public void setExpirySecond(String expirySecond) {
        mExpirySecond = expirySecond;
    }

    public void setQuestionText(String questionText) {
        mQuestionText = questionText;
    }

    public void setResponseHour(String responseHour) {
        mResponseHour = responseHour;
    }

    public void setResponseMinute(String responseMinute) {
        mResponseMinute = responseMinute;
    }

    public void setResponseSecond(String responseSecond) {
        mResponseSecond = responseSecond;
    }
}
