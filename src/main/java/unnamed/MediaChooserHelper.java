package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the files that the system picker returns: at most maxCount of them (all when it is -1),
 * handed to the view at once or after the user confirms the count.
 */
public final class MediaChooserHelper {
    public MediaChooserView view;
    public final boolean showConfirmation;
    public final List<Uri> selected = new ArrayList<>();

    public MediaChooserHelper(MediaChooserView view, boolean showConfirmation) {
        this.view = view;
        this.showConfirmation = showConfirmation;
    }

    public void handleResult(Intent data, int maxCount) {
        selected.clear();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                selected.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            selected.add(data.getData());
        }
        if (maxCount > 0 && selected.size() > maxCount) {
            selected.subList(maxCount, selected.size()).clear();
        }
        if (showConfirmation) {
            view.showFileCount(selected.size());
        } else {
            confirmSelection();
        }
    }

    public void confirmSelection() {
        if (view != null) {
            view.onFilesSelected(new ArrayList<>(selected));
        }
    }

    public void onDestroy() {
        view = null;
    }
}
