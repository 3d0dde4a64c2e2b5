/*
 * Drives LegalEntityPresenter with FormView, a recording BPFormView, on a new sales
 * BusinessProfile. newSalesProfileForm calls onViewReady and then onLegalTypeSelected(0) before
 * each test picks a sales profile type and presses next. FormView counts onDataCleared in
 * ambassadorWarnings, counts showBlockingView in saves and flags markInvalidFields. The tests
 * check that type 0 ends with an onDataCleared call and no showBlockingView. They also check that
 * with type 1, a website of "not a site" reaches markInvalidFields and neither of the other two
 * calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The business form's presenter (LegalEntityPresenter) on a new sales profile: choosing the sales
 * ambassador type asks the user to confirm before anything is saved; an invalid website stops the
 * save.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalEntityPresenterTest {

    /**
     * A new FormView comes with each test instance, so the counters start at zero.
     */
    private final FormView view = new FormView();

    /**
     * The profile is a sales profile with preferred language "en" and an empty LegalEntityDTO.
     * onViewReady must run before onLegalTypeSelected, so the presenter has the view set up before
     * a type is chosen.
     */
    private LegalEntityPresenter newSalesProfileForm() {
        BusinessProfile profile = new BusinessProfile();
        profile.setSalesProfile(true);
        profile.setPreferredLanguage("en");
        profile.setLegalEntityDTO(new LegalEntityDTO());
        LegalEntityPresenter presenter = new LegalEntityPresenter(view, profile, false, null);
        presenter.onViewReady();
        presenter.onLegalTypeSelected(0);
        return presenter;
    }

    @Test
    public void ambassadorTypeIsConfirmedBeforeSaving() {
        LegalEntityPresenter presenter = newSalesProfileForm();
        // Type 0 is the value under which pressing next ends in onDataCleared.
        presenter.setSalesProfileType(0);

        presenter.onNextClicked();

        // One onDataCleared call and no showBlockingView: the presenter stops at that prompt
        // instead of saving.
        assertEquals(1, view.ambassadorWarnings);
        assertEquals(0, view.saves);
    }

    @Test
    public void invalidWebsiteStopsTheSave() {
        LegalEntityPresenter presenter = newSalesProfileForm();
        // Type 1 avoids the onDataCleared path, so only the website check can stop the save.
        presenter.setSalesProfileType(1);
        // The form object is the one collectFormData hands back, so this website is what the
        // presenter checks.
        view.form.setWebsite("not a site");

        presenter.onNextClicked();

        // markInvalidFields ran; the list of fields it received is not checked.
        assertTrue(view.invalidMarked);
        assertEquals(0, view.ambassadorWarnings);
        assertEquals(0, view.saves);
    }

    /**
     * Only four callbacks record anything; every other BPFormView method is a no-op.
     */
    private static final class FormView implements BPFormView {
        final BpFormData form = new BpFormData();
        int ambassadorWarnings;
        int saves;
        boolean invalidMarked;

        /**
         * Every view id reads as "x".
         */
        @Override public String getTextForView(int viewId) { return "x"; }
        /**
         * Returns the same BpFormData each time, so changes a test makes to it reach the
         * presenter.
         */
        @Override public BpFormData collectFormData() { return form; }
        /**
         * onDataCleared is the call counted as the ambassador warning.
         */
        @Override public void onDataCleared() { ambassadorWarnings++; }
        @Override public void markInvalidFields(List<Integer> fields) { invalidMarked = true; }
        /**
         * showBlockingView is counted as the start of a save.
         */
        @Override public void showBlockingView() { saves++; }
        @Override public void enableActionButtons(boolean enabled) { }
        @Override public void disableDoneAndCancel() { }
        @Override public void showNoEditPermission() { }
        @Override public void setStateMenuVisible(boolean visible) { }
        @Override public void setDeleteButtonVisible(boolean visible) { }
        @Override public void setPermissionChecked(boolean value) { }
        @Override public void hideBlockingView() { }
        @Override public void showMessage(String message) { }
        @Override public void showCountriesLoadError() { }
        @Override public void setVisibilityFor(int viewId, Boolean data) { }
        @Override public void showFieldErrorIcon(int fieldId) { }
        @Override public void clearFieldError(int resId) { }
        @Override public void showWarningFor(int action) { }
        @Override public void showFieldWarnings() { }
        @Override public void clearWarnings() { }
        @Override public void showDuplicateIndividual(boolean hasDuplicate) { }
        @Override public void setBpReferralId(String bpReferralId) { }
        @Override public void setReferral(String referralId) { }
        @Override public void showReferredBy() { }
        @Override public void showBusinessId() { }
        @Override public void hideBusinessIdInputDelayed() { }
        @Override public void setSubtitle(String text) { }
        @Override public void setWebSite(String webSite) { }
        @Override public void setZipCode(String zipCode) { }
        @Override public void setCity(String city) { }
        @Override public void setState(String state) { }
        @Override public void setHumanAddress(String humanAddress) { }
        @Override public void setTaxId(String taxId) { }
        @Override public void setTitle(String text) { }
        @Override public void setEntityName(String name) { }
        @Override public void setPhoneNumber(String phoneNumber) { }
        @Override public void setPhone(int flagResId, String dialCode, String countryShortCode) { }
        @Override public void setCountryName(String name) { }
        @Override public void hideCountrySection() { }
        @Override public void setTimezone(String formatTimezone) { }
        @Override public void setDisplayText(String text) { }
        @Override public void setAuthorityType(String authorityTypeLabel) { }
        @Override public void setLegalEntityTypeLabel(String legalEntityTypeLabel) { }
        @Override public void setSalesProfileTypeLabel(String salesProfileTypeLabel) { }
        @Override public void setLogoLabelVisibility(boolean visible) { }
        @Override public void showLocalImage(String localPath) { }
        @Override public void showBpImage(ImageRequest imageRequest) { }
        @Override public void setGradientBackgrounds() { }
        @Override public void showAuthorityPicker() { }
        @Override public void showImagePickerDialog() { }
        @Override public void onPermissionResult(PermissionRequest permissionDTO) { }
        @Override public void openCountryPicker(List<String> items, boolean hidePhoneDetails, int requestCode) { }
        @Override public void openLanguages(List<String> preloadedLanguages) { }
        @Override public void openRepresentative(BusinessProfile bpDTO, Person representative, BusinessPartnerForm matrixFields) { }
        @Override public void openOtherUser(Person representative) { }
        @Override public void openShareHolders(BusinessProfile bpDTO, BusinessPartnerForm matrixFields) { }
        @Override public void openSupportingDocuments(BusinessProfile bpDTO, BusinessPartnerForm matrixFields) { }
        @Override public void openDirectors(BusinessProfile bpDTO, BusinessPartnerForm matrixFields) { }
        @Override public void finishWithResult(BusinessProfile data) { }
        @Override public void onDataReset() { }
    }
}
