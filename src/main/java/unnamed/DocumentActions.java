package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * What the supporting documents screen asks of its presenter, SupportingDocsPresenter.
 */
public interface DocumentActions {
    void setEditing(boolean editing);

    boolean isEditing();

    void onDocumentClicked(DocumentItem document);

    /** A document picked from its options to start selecting: edit mode with it checked. */
    void onDocumentAdded(DocumentItem document);

    void onMediaAdded(List<ChatMedia> medias);

    void onUrisPicked(List<Uri> paths);

    void onCameraPermission(boolean permitted, boolean granted, int requester);

    void onFilesPicked(List<Uri> paths);

    void loadSupportingDocs();

    void delete();

    void done();

    void onDestroy();
}
