/*
 * Declares the callbacks of a promo editing screen: messages, loading and progress, submit
 * enablement, errors, and prompts to save or remove a promo.
 */
package unnamed;

public interface PromoCreationView {
    void showMessage(String message);

    void setLoading(boolean loading);

    void showRemoveCard(BPPromoRemoteDTO promo, BusinessProfile businessProfile);

    void showProgress(int progress, int max);

    void dismiss();

    void setSubmitEnabled(boolean enabled);

    void showError(int error);

    void showPromoError(BPPromoRemoteDTO promo, SelectableOperations selectableOperations);

    void showSavePromo(BPPromoRemoteDTO promo, BusinessProfile businessProfile);

}
