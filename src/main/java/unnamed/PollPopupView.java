package unnamed;

import java.util.List;

/**
 * The poll pop-up (PollPopupActivity), as its presenter drives it: the questions as pages, a
 * question's answer record, the navigation button, messages. Callbacks may come from any thread.
 */
public interface PollPopupView extends BaseView {

    void showQuestions(List<Poll2> questions);

    void addQuestions(List<Poll2> questions);

    void onQuestionSeen(String pollId);

    void updateNavigationButton();

    void notifyPollDismissed();

    void showMessage(String msg);

    void onError(String msg);
}
