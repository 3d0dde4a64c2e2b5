/*
 * Lists the calls the documents presenter makes on its screen. These cover showing and refreshing
 * the list, edit mode and selection state, the empty state, the verification sections' visibility,
 * opening files and the camera, permission requests, loading and errors, and returning the chosen
 * documents.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The supporting documents screen (BPSupportingDocumentsActivity) as SupportingDocsPresenter drives it.
 */
public interface DocumentsView {
    void showDocuments(List<DocumentItem> documents);

    void refreshList();

    void updateSelection();

    void setEditMode(boolean editing);

    void setSelectAllState(boolean editing, boolean anyChecked);

    void setEmptyState(boolean empty);

    void showEmptyState();

    void setButtonEnabled(boolean enabled);

    void setCompanyVerificationVisible(boolean visible);

    void setRepresentativeVerificationVisible(boolean visible);

    void setAdditionalVerificationVisible(boolean visible);

    void showDocumentOptions(DocumentItem document);

    void openFile(Uri uri);

    void openCamera(int requestCode);

    void requestPermission(PermissionRequest request);

    /**
     * The chosen documents come back as ContentDTO values, not as the DocumentItem rows the list
     * shows.
     */
    void returnDocuments(List<ContentDTO> documents);

    void showLoading();

    void hideLoading();

    void showError(String message);
}
