/*
 * Deletes a poll question through the repository and reports the outcome to the inherited
 * callback. The repository call is built with the success and error codes, execute runs it, and
 * handleResult routes the returned event by its code.
 */
package unnamed;

import android.annotation.SuppressLint;

public class DeleteQuestionHandler extends BaseUseCase<PlaceEvent> {

    public final SyncRepositoryHolder client;

    public DeleteQuestionHandler() {
        this.client = new SyncRepositoryHolder();
    }

    private void handleResult(PlaceEvent result) throws Exception {

        // Codes other than -17 and -31 fall through without reaching the callback.
        switch (result.getCode()) {
            case -17:
                if (callback != null) {
                    callback.onSuccess(result);
                }
                break;
            case -31:
                if (callback != null) {
                    callback.onError(result);
                }
                break;
        }

    }

    @SuppressLint("CheckResult")
    public void delete(Poll2 poll) {
        execute(
                client.getRepository().deleteQuestion(poll, new EventCodeResult(
                        -17,
                        -31
                )),
                result -> handleResult(result),
                throwable -> {
                    // Failures are only logged; the callback is not told about them.
                    if (throwable != null) {
                        throwable.printStackTrace();
                        GarveNexUtils.logError("DeleteQuestionUseCase", throwable.getMessage());
                    }
                }
        );
    }

}
