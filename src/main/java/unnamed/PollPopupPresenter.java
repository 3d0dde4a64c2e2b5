package unnamed;

import java.util.List;

/**
 * Runs the poll pop-up: shows the handed-in questions, records a shown question as seen, sends
 * the answer, and fetches the place's next page of live questions.
 */
public interface PollPopupPresenter {

    void init(List<Poll2> questions, String placeId, QueryParams params);

    void markQuestionSeen(Poll2 question);

    void sendResponse(QuestionResponse response);

    void loadMoreQuestions();
}
