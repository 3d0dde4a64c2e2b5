/*
 * Lets the screen only report events while the presenter decides what to do with them. The events
 * are lifecycle calls (setScreen, onViewReady, onDestroy), taps on the form's buttons and
 * sections, and permission answers. They also include the values coming back from pickers and
 * sub-screens: country, language, time zone, logo, photos, shareholders, supporting documents,
 * directors and representative.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * What the business profile form (BPFormActivity, and SalesProfileFormActivity over it) asks of
 * its presenter, LegalEntityPresenter.
 */
public interface BPFormPresenter {
    void setScreen(ScreenDTO screenDTO);

    void onViewReady();

    boolean isSalesProfile();

    void cancel();

    void onNextClicked();

    void onRepresentativeClicked();

    void loadLegalTypes();

    void onSummaryClicked();

    void onProfileConfirm();

    void onBack();

    void onPreviewClicked();

    void delete();

    /**
     * Both permission answers arrive in one call, one flag per permission.
     */
    void onPermissionsRequested(boolean cameraPermissionGranted, boolean storagePermissionGranted);

    void onPhotoPickRequested();

    void onCountryPickRequested();

    void onLogoPicked(List<Uri> paths);

    /**
     * noOwnersMore25 is a boxed Boolean, so it can arrive as null as well as true or false.
     */
    void onShareHoldersChanged(List<ShareHolderDTO> shareHolders, Boolean noOwnersMore25);

    void onSupportingDocsChanged(List<ContentDTO> contentDTOS);

    void setDirectors(List<BpDirectorDto> directors);

    void onCountryIdSelected(int id);

    void onCountrySelected(int id);

    void onLanguageSelected(LanguageVm languageVm);

    void onTimeZoneSelected(String timeZoneId);

    void setRepresentative(Person representative);

    void onLegalTypeSelected(int position);

    void onLegalAuthorityChanged(int position);

    void onActiveChanged(boolean active);

    void onCameraContentsPicked(List<ChatMedia> contents);

    void setSalesProfileType(int position);

    void onAmbassadorWarningConfirmed();

    void onDestroy();
}
