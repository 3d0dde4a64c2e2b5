package unnamed;

import com.garvenex.v2.GarveNexApplication;

/**
 * Deletes the signed-in user's review of a place (the user repository's removeReview; the removed
 * review comes back in the result) and reports success or failure on the main thread; a stream
 * failure is reported with the generic message.
 */
public final class LoadTask extends BaseUseCase<ItemDetails> {

    public final Place3 place;
    public TaskListener.TaskCallbacks callbacks;

    public LoadTask(Place3 place) {
        this.place = place;
    }

    public final void setCallbacks(TaskListener.TaskCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public final void execute() {
        execute(ClientProvider.getClient().getUserRepository().removeReview(place, new EventCodeResult(-17, -31)),
                details -> {
                    if (callbacks == null) {
                        return;
                    }
                    if (details.getCode() == -17) {
                        callbacks.onSuccess(details);
                    } else {
                        callbacks.onFailure(details);
                    }
                },
                throwable -> {
                    GarveNexUtils.logError("DeleteReviewUseCase", throwable.getMessage());
                    if (callbacks != null) {
                        ItemDetails details = new ItemDetails();
                        details.setMessage(GarveNexApplication.genericErrorMessage);
                        callbacks.onFailure(details);
                    }
                });
    }
}
