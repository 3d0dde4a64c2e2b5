/*
 * Lets the steps screen report events to its presenter. These are the start, resume and destroy
 * lifecycle calls, taps on its buttons and steps, and results returned from the payment, plan,
 * promo, card and representative screens.
 */
package unnamed;

import java.util.List;

/**
 * What the business profile steps screen (BPStepsActivity) asks of its presenter,
 * BusinessProfilePresenter2.
 */
public interface BPStepsPresenter {
    void start();
    void setFilterTransferStatus(String state);
    void onTosAccepted();
    void onAcceptTosClick();
    void onStartStepsClick();
    void onNoticeHidden(ProcessStep vm);
    void deleteBusinessProfile();
    void onExitClick();
    void onTransferClick();
    void onSendReminderClick();
    void onPaymentDetailResult(boolean isReady);
    /**
     * The wildcard lets the caller pass a list of any SubscriptionPlan subtype.
     */
    void onPlanSelected(List<? extends SubscriptionPlan> plans);
    void onBpDtoUpdated(BusinessProfile bp);
    void onPromoWizardResult();
    void onCreditCardResult();
    void onRepresentativeSelected(Person person);
    void onResume();
    void onDestroy();
}
