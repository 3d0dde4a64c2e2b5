/*
 * Drives SupportingDocsPresenter through a view that keeps only the documents handed back by
 * returnDocuments. Picked pictures and PDFs are added to a shared document list, each tagged with
 * a content type. Done returns them straight to the form when the profile has no id. With a saved
 * profile, Done uploads to a MockWebServer, and the body must name only the newly picked file, not
 * the one already stored. Selecting a document and deleting it removes just that entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The supporting documents of a business profile (SupportingDocsPresenter): picked pictures and
 * PDFs go back to the form as the profile's documents; selected ones can be removed.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportingDocsPresenterTest {

    /**
     * JUnit builds a new instance for each test, so each starts with a fresh view and an empty
     * document list that the presenter fills.
     */
    private final DocsView view = new DocsView();
    private final List<DocumentItem> documents = new ArrayList<>();

    private SupportingDocsPresenter presenter() {
        // A profile not saved yet (empty id): Done hands the documents back without uploading.
        return new SupportingDocsPresenter(view, documents, new BusinessProfile(), new ScreenDTO(1080, 1920), null);
    }

    /**
     * Creates an empty file in the temp directory so the Uri points at a file that exists; a file
     * left by an earlier test is reused.
     */
    private static Uri file(String name) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        file.createNewFile();
        return Uri.fromFile(file);
    }

    @Test
    public void pickedFilesGoBackAsTheProfileDocuments() throws Exception {
        SupportingDocsPresenter presenter = presenter();
        // A picture comes in through onUrisPicked and a PDF through onFilesPicked, giving content
        // types "img" and "pdf".
        presenter.onUrisPicked(Collections.singletonList(file("id-card.jpg")));
        presenter.onFilesPicked(Collections.singletonList(file("deed.pdf")));

        presenter.done();

        // The returned list keeps the pick order: the picture first, then the PDF.
        assertEquals(2, view.returned.size());
        assertEquals("img", view.returned.get(0).getContentType());
        assertEquals("pdf", view.returned.get(1).getContentType());
        assertEquals("deed.pdf", documents.get(1).getFileName());
    }

    @Test
    public void selectedDocumentIsRemoved() throws Exception {
        SupportingDocsPresenter presenter = presenter();
        presenter.onUrisPicked(Collections.singletonList(file("id-card.jpg")));
        presenter.onFilesPicked(Collections.singletonList(file("deed.pdf")));

        // Marks the picture as selected, so delete removes it and leaves the PDF.
        presenter.onDocumentAdded(documents.get(0));
        presenter.delete();

        assertEquals(1, documents.size());
        assertEquals("deed.pdf", documents.get(0).getFileName());
        // done was never called, so nothing was handed back.
        assertNull(view.returned);
    }

    @Test
    public void doneUploadsOnlyTheNewDocumentOfASavedProfile() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // A document the profile already has, stored as a local path to an existing file.
        ContentDTO stored = new ContentDTO();
        stored.setLocalPath(file("stored-deed.pdf").toString());
        stored.setContentType("pdf");
        BusinessProfile profile = new BusinessProfile();
        profile.setId("bp-1");
        profile.setSupportingDocs(new ArrayList<>(Collections.singletonList(stored)));
        SupportingDocsPresenter presenter = new SupportingDocsPresenter(view, documents, profile, new ScreenDTO(1080, 1920), null);
        // Loaded before the pick so the stored document is in the list ahead of the new one.
        presenter.loadSupportingDocs();
        presenter.onFilesPicked(Collections.singletonList(file("new-deed.pdf")));

        presenter.done();

        // Waits up to 10 seconds for the upload; the body must name the new file and not the
        // stored one.
        RecordedRequest upload = server.takeRequest(10, TimeUnit.SECONDS);
        String body = upload.getBody().readUtf8();
        assertTrue(body, body.contains("new-deed.pdf"));
        assertFalse(body, body.contains("stored-deed.pdf"));
        server.shutdown();
    }

    private static final class DocsView implements DocumentsView {
        List<ContentDTO> returned;

        @Override public void returnDocuments(List<ContentDTO> documents) { returned = documents; }
        @Override public void showDocuments(List<DocumentItem> documents) { }
        @Override public void refreshList() { }
        @Override public void updateSelection() { }
        @Override public void setEditMode(boolean editing) { }
        @Override public void setSelectAllState(boolean editing, boolean anyChecked) { }
        @Override public void setEmptyState(boolean empty) { }
        @Override public void showEmptyState() { }
        @Override public void setButtonEnabled(boolean enabled) { }
        @Override public void setCompanyVerificationVisible(boolean visible) { }
        @Override public void setRepresentativeVerificationVisible(boolean visible) { }
        @Override public void setAdditionalVerificationVisible(boolean visible) { }
        @Override public void showDocumentOptions(DocumentItem document) { }
        @Override public void openFile(Uri uri) { }
        @Override public void openCamera(int requestCode) { }
        @Override public void requestPermission(PermissionRequest request) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError(String message) { }
    }
}
