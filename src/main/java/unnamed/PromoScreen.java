package unnamed;

/**
 * The promotion wizard (BPPromoWizardActivity) as its presenters (PromoPresenter,
 * PromoWizardPresenter) drive it.
 */
public interface PromoScreen {

    /** A form was sent: the next page, or done on the last (or only) one. */
    void moveToNext();

    void setEditPermission(boolean canEdit);

    void setButtonsEnabled(boolean enabled);

    void showError(Throwable throwable);

    void showLoading();

    void hideLoading();

    void setDeleteVisible(boolean deleteVisible);

    void showMessage(String message);

    /** Ends the wizard with the promotion saved (null: it was deleted). */
    void finishWithPromo(BPPromoRemoteDTO promo);

    void finishWithBpDto(BusinessProfile backplate);

    /** The two-step wizard's pages: the new users' promotion and the recurring one. */
    void configurePromoSteps(BPPromoRemoteDTO newDTO, BPPromoRemoteDTO returningDTO, BusinessProfile backplate);
}
