package unnamed;

/**
 * What the business profile screen (BPGeneralActivity) asks of its presenter
 * (BusinessProfilePresenter): run() starts it, onStop/onDestroy come from the screen's lifecycle.
 * Profiles are BusinessProfile; the representative picked for a transfer is a Person.
 */
public interface PresenterContract extends Task2, Stoppable, PresenterLifecycle {
    void onStart();

    void setInitialBp(BusinessProfile bp);

    void selectBp(BusinessProfile bp, boolean selected);

    BusinessProfile getBusinessProfile();

    boolean isActivePendingVisible();

    void onSelectAllToggled(boolean selected);

    void setActivePending(boolean active);

    void onPayClicked();

    void onPaymentSucceeded();

    void onPaymentFailed();

    void onPaymentFlowFinished();

    void onFeatureSelected(int feature);

    void onBpItemAction(BpItemViewModel vm);

    void respondToRepresentative(boolean accept, BusinessProfile bp);

    void onRepresentativeDismissed();

    void onRepresentativeSelected(Person person);

    void onRefreshClicked();

    void onHeaderToggled(int visibility);

    void onProfilesCollapsed();

    void onCreateBpClicked();

    void onTacClicked();

    void onBpReturned(int position, BusinessProfile bp);

    void onBpDeleted(BusinessProfile bp);

    void onBpUpdated(BusinessProfile bp, boolean selected);

    void onBpActionCancelled();
}
