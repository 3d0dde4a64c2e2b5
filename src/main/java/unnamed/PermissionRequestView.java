package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * The permission screen as its presenter drives it: the rationale and settings dialogs, and
 * finishing with or without a result.
 */
public interface PermissionRequestView {

    void showPermissionDialog(List<Integer> icons, String message);

    void showForegroundLocationDialog(String caption);

    void showBackgroundLocationDialog();

    void showBackgroundLocationRationaleDialog();

    void showGoToSettingsDialog(String caption);

    void showPermissionDeniedDialog(String caption);

    void finishWithResult(Intent resultIntent);

    void finish();
}
