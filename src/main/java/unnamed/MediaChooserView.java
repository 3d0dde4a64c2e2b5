package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The media chooser screen as its helper sees it.
 */
public interface MediaChooserView {
    /** Asks the user to confirm a selection of this many files. */
    void showFileCount(int numberOfFiles);

    void onFilesSelected(List<Uri> selectedFilesPaths);
}
