package unnamed;

/**
 * The poll question list (PollQuestionsActivity). Its listener is the screen that shows the list;
 * the rows' own clicks go through IncompleteQuestionDelegate.QuestionActionListener.
 */
public interface PollListView {

    interface PollListListener {
    }
}
