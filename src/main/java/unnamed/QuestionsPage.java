package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of a poll's questions; nextPage is null on the last page.
 */
public class QuestionsPage {
    @SerializedName("questions")
    private List<Poll2> mQuestions;
    @SerializedName("nextPage")
    private Integer mNextPage;

    public List<Poll2> getQuestions() {
        return this.mQuestions;
    }

    public Integer getNextPage() {
        return this.mNextPage;
    }
}
