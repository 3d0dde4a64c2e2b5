package unnamed;

/**
 * Loads the signed-in user's review of a place (the user repository's getReviews) and hands it to
 * the listener on the main thread; a failure is only logged, so the listener hears successes only.
 */
public final class UseCouponTask extends BaseUseCase<ItemDetails> {

    public final Place3 place;
    public TaskListener listener;

    public UseCouponTask(Place3 place) {
        this.place = place;
    }

    public final void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public final void execute() {
        execute(ClientProvider.getClient().getUserRepository().getReviews(place, new EventCodeResult(-17, -31)),
                details -> {
                    if (details.getCode() == -17) {
                        if (listener != null) {
                            listener.onSuccess(details);
                        }
                    } else {
                        GarveNexUtils.logError("GetMyReviewUseCase", details.getMessage());
                    }
                },
                throwable -> GarveNexUtils.logError("GetMyReviewUseCase", throwable.getMessage()));
    }
}
