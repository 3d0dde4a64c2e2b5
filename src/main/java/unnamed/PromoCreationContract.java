package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The promotion form's presenter (PromoFormFragment's). run loads the form; the getters give the
 * form's value range bounds; onCameraPermission takes the camera and storage permission states
 * together.
 */
public interface PromoCreationContract extends Task2, PresenterLifecycle {

    void onPhotosSelected(List<? extends Uri> uris);

    void onRefresh();

    void submitPromo(PromoCreationVm model);

    void onImagesSelected(List<? extends ChatMedia> contents);

    void onCameraPermission(boolean cameraPermitted, boolean storagePermitted);

    boolean isCreating();

    String getMinPercentageValue();

    String getMinAbsoluteValue();

    String getMaxAbsoluteValue();

    boolean hasPicture();

    String getMaxPercentageValue();

    void openLocationSelector();

    void onLocationsSelected(SelectableOperations operations);
}
