/*
 * Gives the presenter everything it needs to drive the form. It can read one field's text or the
 * whole form at once as BpFormData, and fill each displayed value. It can mark fields as invalid
 * or warned, and toggle the action buttons, the state menu, the delete button and a blocking
 * overlay. It can also open the pickers and sub-screens, and end the screen with the resulting
 * profile.
 */
package unnamed;

import java.util.List;

/**
 * The business profile form (BPFormActivity; SalesProfileFormActivity restyles it) as its
 * presenter, LegalEntityPresenter, drives it. Field ids are the form's view ids.
 */
public interface BPFormView {
    /**
     * Returns the current text of the single field whose view id is given, for checks that need
     * one value rather than the whole form.
     */
    String getTextForView(int viewId);

    BpFormData collectFormData();

    void enableActionButtons(boolean enabled);

    void disableDoneAndCancel();

    void showNoEditPermission();

    void setStateMenuVisible(boolean visible);

    void setDeleteButtonVisible(boolean visible);

    void setPermissionChecked(boolean value);

    void showBlockingView();

    void hideBlockingView();

    void showMessage(String message);

    void showCountriesLoadError();

    /**
     * Takes the view ids of every field that failed, as a list of boxed ints.
     */
    void markInvalidFields(List<Integer> fields);

    /**
     * data is a boxed Boolean, so a caller may pass null as well as true or false.
     */
    void setVisibilityFor(int viewId, Boolean data);

    void showFieldErrorIcon(int fieldId);

    void clearFieldError(int resId);

    void showWarningFor(int action);

    void showFieldWarnings();

    void clearWarnings();

    void showDuplicateIndividual(boolean hasDuplicate);

    void setBpReferralId(String bpReferralId);

    void setReferral(String referralId);

    void showReferredBy();

    void showBusinessId();

    void hideBusinessIdInputDelayed();

    void setSubtitle(String text);

    void setWebSite(String webSite);

    void setZipCode(String zipCode);

    void setCity(String city);

    void setState(String state);

    void setHumanAddress(String humanAddress);

    void setTaxId(String taxId);

    void setTitle(String text);

    void setEntityName(String name);

    void setPhoneNumber(String phoneNumber);

    /**
     * The phone row is filled from three parts: a flag drawable resource id, the dial code and the
     * country's short code.
     */
    void setPhone(int flagResId, String dialCode, String countryShortCode);

    void setCountryName(String name);

    void hideCountrySection();

    void setTimezone(String formatTimezone);

    void setDisplayText(String text);

    void setAuthorityType(String authorityTypeLabel);

    void setLegalEntityTypeLabel(String legalEntityTypeLabel);

    void setSalesProfileTypeLabel(String salesProfileTypeLabel);

    void setLogoLabelVisibility(boolean visible);

    void showLocalImage(String localPath);

    void showBpImage(ImageRequest imageRequest);

    void setGradientBackgrounds();

    void showAuthorityPicker();

    void showImagePickerDialog();

    void onPermissionResult(PermissionRequest permissionDTO);

    /**
     * The requestCode travels with the picker so the returning selection can be matched to the
     * call that opened it.
     */
    void openCountryPicker(List<String> items, boolean hidePhoneDetails, int requestCode);

    void openLanguages(List<String> preloadedLanguages);

    /**
     * Every sub-screen opener receives the profile and its BusinessPartnerForm field matrix. The
     * representative screen also gets the person currently chosen.
     */
    void openRepresentative(BusinessProfile bpDTO, Person representative, BusinessPartnerForm matrixFields);

    void openOtherUser(Person representative);

    void openShareHolders(BusinessProfile bpDTO, BusinessPartnerForm matrixFields);

    void openSupportingDocuments(BusinessProfile bpDTO, BusinessPartnerForm matrixFields);

    void openDirectors(BusinessProfile bpDTO, BusinessPartnerForm matrixFields);

    /**
     * Ends the form, handing the given profile back as its result.
     */
    void finishWithResult(BusinessProfile data);

    /** The sales profile form asks to confirm becoming a sales ambassador; the business form has no such step. */
    void onDataCleared();

    /** The sales profile form locks its entry type for a sales profile; the business form changes nothing. */
    void onDataReset();
}
