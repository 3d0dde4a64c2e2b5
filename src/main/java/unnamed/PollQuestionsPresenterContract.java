package unnamed;

import android.content.Intent;

/**
 * PollQuestionsActivity's presenter as the screen calls it: the place whose questions are listed,
 * the first page and the next one, a long press on a question, and the editor's result.
 */
public interface PollQuestionsPresenterContract {

    void setPlaceId(String placeId);

    void setPlaceName(String placeName);

    void loadPolls();

    void loadMore();

    void onPollLongClicked(Poll poll);

    /** operation is the editor's "operation" extra: "edit_poll", "duplicate_poll" or "deleted". */
    void handleResult(Intent data, String operation);
}
