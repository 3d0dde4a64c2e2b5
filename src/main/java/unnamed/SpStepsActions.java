package unnamed;

import java.util.List;

/**
 * What the sales profile's steps screen (SalesProfileStepsActivity) asks of its presenter,
 * SpStepsPresenter.
 */
public interface SpStepsActions {
    /** Lists the profile's steps; with no profile a new one is made and its steps fetched. */
    void reload();

    /** The "next" button: opens the first step not done yet, or finishes when all are. */
    void onNextClicked();

    void onStepRowClicked(ProcessStep step);

    /** Asks the server for the terms' page (its url goes to the view's showTitle). */
    void requestTos();

    void acceptTos();

    void deleteSp();

    /** The plan screen answered with the chosen plans. */
    void onStepsUpdated(List<? extends SubscriptionPlan> plans);

    /** The profile form answered: the profile is fetched again. */
    void reloadSp();

    void refreshSp(BusinessProfile profile);

    void onCloseClicked();

    void onStart();

    void onStop();

    void onDestroy();
}
