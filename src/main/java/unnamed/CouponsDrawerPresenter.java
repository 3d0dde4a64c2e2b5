/*
 * Drives a coupons view. User actions disable the view's buttons and start repository calls or
 * background tasks. Results come back either through task listeners or as ItemDetails events on a
 * shared event bus. Events are delivered only between onStart, which registers the presenter, and
 * onStop. onDestroy clears the view, and most paths check it for null, so late results are dropped
 * once it is gone.
 */
package unnamed;

import org.greenrobot.eventbus.Subscribe;

public class CouponsDrawerPresenter extends BasePresenter6 implements CouponsPresenter2 {
    public CouponsView view;

    /**
     * Fetched once when the presenter is built; its user repository carries the loadCoupons and
     * openCouponDetails requests.
     */
    public final AppComponent couponRouter = ClientProvider.getClient();

    public CouponsDrawerPresenter(CouponsView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.view = null;
    }

    @Override
    public void onStart() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void onStop() {
        EventBusHolder.getInstance().unregister(this);
    }

    /**
     * Runs for each ItemDetails posted while registered, and re-enables the buttons for any code,
     * even one with no case below. The codes match those passed in this class: loadCoupons uses
     * 569 (showRefreshed) and 570 (error), and openCouponDetails uses 571 (showResult) and 572
     * (error).
     */
    @Subscribe
    public void onUserEvent(ItemDetails itemDetails) {
        view.enableButtons();
        switch (itemDetails.getCode()) {
            case 571:
                showResult(itemDetails);
                break;
            case 569:
                showRefreshed(itemDetails);
                break;
            case 574:
                showUpdated(itemDetails);
                break;
            case 570:
            case 572:
            case 573:
                showError(itemDetails.getMessage());
                break;
        }
    }

    @Override
    public void loadCoupons(Place3 place3) {
        if (view != null) {
            view.disableButtons();
            // The two codes are the ones onUserEvent matches for this request's success and
            // failure. Within this class the buttons come back through onUserEvent.
            couponRouter.getUserRepository().addReview(place3, 569, 570);

        }
    }

    @Override
    public void openCouponDetails(Place3 place) {
        if (view != null) {
            view.disableButtons();
            couponRouter.getUserRepository().updateReview(place, 571, 572);
        }

    }

    @Override
    public void applyCoupon(Place3 place) {
        // Loading is shown until the task's success callback hands its location to onReviewLoaded;
        // button state is left as it is.
        view.setLoading(true);

        UseCouponTask useCodeTask = new UseCouponTask(place);
        useCodeTask.setListener(new TaskListener() {
            @Override
            public void onSuccess(ItemDetails code) {
                if (view != null) {
                    view.onReviewLoaded(code.getLocation());
                    view.setLoading(false);
                }
            }
        });
        useCodeTask.execute();

    }

    @Override
    public void submitCoupon(Place3 place) {
        // Both callbacks undo the disabled buttons and the loading state. A success reports the
        // result location through onReviewDeleted.
        if (view != null) {
            view.disableButtons();
            view.setLoading(true);

            LoadTask loadTask = new LoadTask(place);
            loadTask.setCallbacks(new TaskListener.TaskCallbacks() {
                @Override
                public void onFailure(ItemDetails details) {
                    // Failure clears loading and re-enables the buttons.
                    if (view != null) {
                        view.onError(details.getMessage());
                        view.setLoading(false);
                        view.enableButtons();
                    }
                }

                @Override
                public void onSuccess(ItemDetails result) {
                    if (view != null) {
                        view.onReviewDeleted(result.getLocation());
                        view.setLoading(false);
                        view.enableButtons();
                    }
                }
            });
            loadTask.execute();

        }
    }

    /**
     * Each show helper forwards to one view callback and does nothing once onDestroy has cleared
     * the view.
     */
    public final void showError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    public final void showResult(ItemDetails itemDetails) {

        if (view != null) {
            view.onReviewUpdated(itemDetails.getLocation());
        }
    }

    public final void showRefreshed(ItemDetails itemDetails) {
        if (view != null) {
            view.onReviewAdded(itemDetails.getLocation());
        }
    }

    public final void showUpdated(ItemDetails itemDetails) {
        if (view != null) {
            view.onReviewDeleted(itemDetails.getLocation());
        }
    }
}
