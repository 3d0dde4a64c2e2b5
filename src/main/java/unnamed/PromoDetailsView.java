/*
 * Declares the calls a promo creation screen receives from its presenter. Many of them enable or
 * disable one form section each, and populateForm fills the whole form at once. The rest prompt
 * for the photo source, a location choice or a permission, or show a message.
 */
package unnamed;

/**
 * Screen contract for promo creation (PromoFormFragment); the picked image's path comes through
 * ErrorView's onStringSelected.
 */
public interface PromoDetailsView extends ErrorView {
    void setAvailableAtWarningVisible(boolean visible);

    void onDiscountEnabledChanged(boolean enabled);

    void showPromoPhoto(ImageRequest source);

    void openLocationSelector(SelectableOperations operations);

    void showMessage(String message);

    void requestPermission(PermissionRequest result);

    /**
     * Fills the form in one call with the form values, the currency and note text, whether the
     * available-at warning shows, the photo and its type, and whether the business has branches.
     */
    void populateForm(PromoCreationVm detailVM, String currency, String note, boolean shouldShowAvailableAtWarning, ImageRequest photo, String photoType, boolean hasBranches);

    void onValidityEnabledChanged(boolean enabled);

    void onTimeOfDayEnabledChanged(boolean enabled);

    void onDaysEnabledChanged(boolean enabled);

    void onTosEnabledChanged(boolean enabled);

    void submitPromo();

    void setNoteText(String text);

    void onSpendFieldsEnabledChanged(boolean enabled);

    void onRangeInputsEnabledChanged(boolean enabled);

    void onRequestTableEnabledChanged(boolean enabled);

    void showWhyRangeDialog();

    void showPhotoSourceDialog();

    void onNameInputEnabledChanged(boolean enabled);
}
