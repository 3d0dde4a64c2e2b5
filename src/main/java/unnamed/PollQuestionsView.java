package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The place's poll question list (PollQuestionsActivity) as PollQuestionsPresenter drives it: the
 * first page and further pages of rows, a row changed by the editor, the empty list, errors, the
 * loading states, and the participants of a question. onImageSelected hands over a picture the
 * screen chose (the poll results image it uploads).
 */
public interface PollQuestionsView {

    void onQuestionsLoaded(List<Poll> pollQuestions);

    void onMoreQuestionsLoaded(List<Poll> pollQuestions);

    void onPollUpdated(Poll updatedPoll);

    void onEmpty();

    void onError(String error);

    void hideLoadMore();

    void onLoadingStarted();

    void onLoadingFinished();

    void openParticipants(String pollQuestionId);

    void onImageSelected(Uri croppedImage);
}
