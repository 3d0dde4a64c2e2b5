package unnamed;

import android.content.Context;

/**
 * Screen contract of the business profile steps screen (BPStepsActivity), with the loading
 * view.
 */
public interface AppView extends LoadingView {
    void setDeleteButtonVisible(boolean value);
    void setTosAccepted(boolean value);
    void showTransactionFailed();
    void setStartButton(int textRes, int colorRes);
    void openCreateLocations(BusinessProfile bpDTO);
    void openGeneralInfo(BusinessProfile bpDTO);
    void showSpReminder(BusinessProfile bpdto, BusinessProfile checkBpDto1);
    void hideBpActions();
    void showTransferActions();
    /**
     * The position is the request code of the plans screen, the type its plan type.
     */
    void openProducts(int pos, int type, BusinessProfile dto);
    void openCreditCardForm(BusinessProfile bpdto, BusinessProfile checkBpDto);
    void openPromoWizard(BusinessProfile bpdto);
    void refreshSteps();
    void showSpActions();
    void openUrl(String url);
    void showTosAcceptance();
    void hideTosAcceptance();
    void setHeaderTitle(String title);
    void enableActionButtons(boolean value);
    void openRepresentative(RepresentativeDTO r);
    void hideLoading();
    /**
     * Whether the terms of service box is checked.
     */
    boolean isTosAccepted();
    void finish();
    Context getContext();
    void showMessage(String message);
    void finishWithResult(BusinessProfile bpDTO);
    void openBusinessForm(BusinessProfile bpdto, BusinessProfile checkBpDto);
    void openPaymentDetail(MaterializeResponse item, BusinessProfile bpdto);

}
