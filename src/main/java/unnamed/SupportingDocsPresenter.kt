/*
 * Presents a business profile's supporting documents through one shared mutable list of
 * DocumentItem. Load, picker, camera and media callbacks add to that list, and delete and done
 * read from it. An editing flag switches clicks between opening or offering options for a document
 * and toggling its check. Most changes end in refreshState, which redraws the list and updates the
 * verification prompts. done turns the items into ContentDTO, uploads new local files when the
 * profile id allows it, and hands the whole list back to the view.
 */
package unnamed

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

class SupportingDocsPresenter(
    var view: DocumentsView?,
    val documents: MutableList<DocumentItem>?,
    val bpDto: BusinessProfile,
    val screenDTO: ScreenDTO,
    val verification: BusinessPartnerForm?
) : BasePresenter6(), DocumentActions {
    /**
     * Pre-incremented in createDocument, so the first item gets id 1 and ids stay unique among
     * items this presenter creates.
     */
    private var nextId: Long = 0
    /**
     * Read by createDocument and onDocumentClicked, so it must be set before items are created or
     * clicked in selection mode.
     */
    private var editing: Boolean = false

    /**
     * The order matters: checkboxes are set or cleared first, so updateSelectionState sees the
     * final checks. On exit every check is false, so select-all is reported as not selected.
     */
    override fun setEditing(editing: Boolean) {
        this.editing = editing
        view?.setEditMode(editing)

        if (editing) {
            showCheckboxes()
        } else {
            hideCheckboxes()
        }

        updateSelectionState()
        refreshState()
    }

    override fun isEditing(): Boolean {
        return editing
    }

    /**
     * Shows only items whose selectedAt is null. A null or empty result shows the empty state, and
     * that list, possibly null, is still passed to showDocuments.
     */
    private fun showCheckboxes() {
        val remaining = documents
            ?.filter { it.selectedAt == null }
            ?.toMutableList()

        when {
            remaining.isNullOrEmpty() -> view?.showEmptyState()
            else -> {
                view?.updateSelection()
                remaining.forEach {
                    it.checkboxVisibility = View.VISIBLE
                }
            }
        }
        view?.showDocuments(remaining)
    }

    /**
     * Clears every check as well as hiding the boxes, so leaving edit mode discards the selection.
     */
    private fun hideCheckboxes() {
        documents?.forEach {
            it.isChecked = false
            it.checkboxVisibility = View.INVISIBLE
        }
        view?.showDocuments(documents)
        view?.updateSelection()
    }

    private fun updateSelectionState() {
        view?.setSelectAllState(editing, documents?.any { it.isChecked } == true)
    }

    /**
     * In edit mode a click only toggles the check. Otherwise PDFs open directly and other files
     * get an options view. The list is refreshed in all three cases.
     */
    override fun onDocumentClicked(document: DocumentItem) {
        when {
            editing -> {
                document.isChecked = !document.isChecked
                updateSelectionState()
            }
            document.isPdf() -> openDocument(document)
            else -> view?.showDocumentOptions(document)
        }
        refreshState()
    }

    /**
     * Pre-checks the item only when selectedAt is null, then always enters edit mode.
     */
    override fun onDocumentAdded(document: DocumentItem) {
        if (document.selectedAt == null) {
            document.isChecked = true
        }
        setEditing(true)
    }

    /**
     * A null list counts as empty, so the verification prompts can show even without a list.
     */
    private fun refreshState() {
        view?.refreshList()
        val isEmpty = documents?.isEmpty() ?: true
        view?.setEmptyState(isEmpty)
        updateButtonStates(isEmpty)
    }

    /**
     * A null list is ignored without a refresh. Each media path becomes an image item with the
     * profile placeholder icon.
     */
    override fun onMediaAdded(medias: List<ChatMedia>?) {
        if (medias != null) {
            medias.forEach {
                val doc = createDocument(null, it.localPath, true, R.drawable.placeholder_small_profile)
                documents?.add(doc)
            }
            refreshState()
        }
    }

    override fun onUrisPicked(paths: List<Uri>) {
        for (uri in paths) {
            val doc = createDocument(
                null,
                uri.toString(),
                true,
                R.drawable.placeholder_small_profile
            )
            documents?.add(doc)
        }
        refreshState()
    }

    /**
     * The camera opens only when both flags are true. Any other combination builds a permission
     * request under the key "camera_request_photo".
     */
    override fun onCameraPermission(permitted: Boolean, granted: Boolean, requester: Int) {
        if (permitted && granted) {
            view?.openCamera(requester)
        } else {
            val request = PermissionRequestBuilder()
                .createRequest(permitted, granted, "camera_request_photo")
            view?.requestPermission(request)
        }
    }

    /**
     * Picked files are treated as non-images with the PDF icon. The helper's display name is used
     * only if createDocument finds no readable file name.
     */
    override fun onFilesPicked(paths: List<Uri>?) {
        if (paths != null) {
            paths.forEach {
                val doc = createDocument(
                    null,
                    it.toString(),
                    false,
                    R.drawable.pdf_file_icon,
                    FileHelper.INSTANCE.getDisplayName(it)
                )
                documents?.add(doc)
            }
            refreshState()
        }
    }

    @SuppressLint("DefaultLocale")
    override fun loadSupportingDocs() {
        // Stored docs with a local path are typed by that path alone. For example, "scan.PDF"
        // lowercases to contain ".pdf", so it gets the PDF icon and image false. Other docs get a
        // full-screen image request, with a null aspect ratio passed as 0f, and count as PDF by
        // url or contentType.
        bpDto.supportingDocs.forEach {
            val localPath = it.localPath
            val document = when {
                localPath != null -> {
                    val doc = createDocument(
                        null,
                        localPath,
                        !localPath.lowercase().contains(".pdf".lowercase()),
                        if (localPath.lowercase().contains(".pdf".lowercase()))
                            R.drawable.pdf_file_icon
                        else R.drawable.placeholder_small_profile,
                        it.description
                    )
                    doc
                }
                else -> {
                    val request = ImageRequest.buildFullScreenRequest(
                        screenDTO.width, screenDTO.height,
                        it.url, it.aspectRatio ?: 0f
                    )
                    val isPdf =
                        it.url?.lowercase()?.contains(".pdf".lowercase()) == true || it.contentType == "pdf"
                    val doc = createDocument(
                        request,
                        it.localPath,
                        !isPdf,
                        if (isPdf)
                            R.drawable.pdf_file_icon
                        else R.drawable.placeholder_small_profile,
                        it.description
                    )
                    doc
                }
            }
            // Linking the stored ContentDTO lets done recognise the item as already saved and lets
            // openDocument download it by url.
            document.contentDTO = it
            documents?.add(document)
        }
        refreshState()
    }

    override fun delete() {
        // Leaving edit mode afterwards clears the checks on the items that remain.
        documents?.removeAll { it.isChecked }
        setEditing(false)
    }

    /**
     * With a null or empty list nothing happens, and the view gets no returned documents.
     */
    override fun done() {
        if (!documents.isNullOrEmpty()) {
            view?.showLoading()
            val docs = documents.map {
                // For a stored item this is the same ContentDTO object, so its localPath and
                // contentType are overwritten in place. Only items without one get a fresh object.
                val doc = it.contentDTO ?: ContentDTO()
                val isPdf = it.isPdf()
                doc.localPath = it.localPath
                doc.contentType = if (isPdf) "pdf" else "img"
                doc
            }.toMutableList()
            // Only new items with a local path are uploaded; if none qualify, or the profile id is
            // empty or "-1", the list is returned without a save call.
            val uris = docs.filter { doc ->
                doc.localPath != null && documents.none { it.contentDTO === doc }
            }.toMutableList()
            if (!uris.isNullOrEmpty() &&
                bpDto.id.isNotEmpty() && bpDto.id != "-1"
            ) {
                // Disabled for the duration of the save. Only onError turns it back on.
                view?.setButtonEnabled(false)
                BusinessProfileRepository.INSTANCE
                    .saveContents(bpDto.id, uris.map { it.toContentItem() }, bpDto.isSalesProfile,
                        object : BpCallback<List<ContentItem>> {
                            override fun onComplete(result: List<ContentItem>) {
                                view?.hideLoading()
                                // Adds the new items uploaded above, not the result from the callback,
                                // to the profile's supporting docs.
                                bpDto.supportingDocs = bpDto.supportingDocs + uris
                                notifyDocuments(docs)
                            }

                            // The list is not returned on error, so the user can retry done.
                            override fun onError(error: String) {
                                view?.hideLoading()
                                view?.showError(error)
                                view?.setButtonEnabled(true)
                            }
                        })
            } else {
                notifyDocuments(docs)
            }
        }
    }

    /**
     * Each prompt shows only when the list is empty and at least one of its matching form fields
     * is non-null.
     */
    private fun updateButtonStates(empty: Boolean) {
        view?.setCompanyVerificationVisible(
            verification?.suppDocCompanyVeri != null && empty
        )
        view?.setRepresentativeVerificationVisible(
            (verification?.suppDocRepresentativeVeri != null
                    || verification?.suppDocIndividualVeri != null) && empty
        )
        view?.setAdditionalVerificationVisible(
            (verification?.suppDocRepresentativeAdditionalVeri != null
                    || verification?.suppDocIndividualAdditionalVeri != null) && empty
        )
    }

    private fun notifyDocuments(docs: List<ContentDTO>) {
        view?.returnDocuments(docs)
    }

    fun createDocument(
        request: ImageRequest?,
        localPath: String?,
        image: Boolean,
        iconRes: Int,
        fileName: String? = null
    ): DocumentItem {
        val document = DocumentItem()
        document.id = ++nextId
        document.localPath = localPath
        document.image = image
        document.iconRes = iconRes
        document.imageRequest = request
        // Items built with an image request start with a hidden checkbox even in edit mode.
        document.checkboxVisibility =
            if (editing && request == null) View.VISIBLE else View.INVISIBLE
        // A name from a resolvable existing file takes precedence over the fileName argument,
        // which is only a fallback.
        if (localPath != null) {
            val uri = Uri.parse(localPath)
            val file = FileHelper.INSTANCE.resolveUriToFile(uri)
            if (file != null && file.exists()) {
                document.fileName = file.name
            }
        }
        if (fileName != null &&
            document.fileName == null
        ) {
            document.fileName = fileName
        }
        return document
    }

    @SuppressLint("DefaultLocale")
    private fun DocumentItem.isPdf(): Boolean {
        return (localPath?.lowercase()?.contains(".pdf".lowercase()) == true
                || contentDTO?.contentType == "pdf")
    }

    private fun openDocument(document: DocumentItem) {
        when {
            // Without a url the item opens from its own local path, or else from its ContentDTO's.
            // Otherwise the file is downloaded and the downloaded path is opened.
            document.contentDTO?.url.isNullOrEmpty() -> {
                view?.openFile(Uri.parse(document.localPath ?: document.contentDTO?.localPath))
            }
            else -> {
                view?.showLoading()
                // The subscription is passed to addDisposable, and results are delivered through
                // null-safe view calls.
                addDisposable(
                    UseCaseExecutor
                        .execute(DownloadTask(document.contentDTO!!.toContentItem()))
                        .subscribe({
                            view?.apply {
                                hideLoading()
                                openFile(
                                    Uri.parse(it.localPath)
                                )
                            }
                        }, {
                            view?.hideLoading()
                            showGenericError()
                        })
                )
            }
        }
    }

    private fun showGenericError() {
        view?.showError(GarveNexApplication.getInstance()
                .getString(R.string.msg_error_generic))
    }

    /** The stored or picked document as the upload and download calls take it (ContentItem). */
    private fun ContentDTO.toContentItem(): ContentItem = ContentItem().also {
        it.setId(id)
        it.url = url
        it.contentType = contentType
        it.localPath = localPath
    }

    /**
     * Clearing view after super lets late save or download callbacks do nothing, through their
     * null-safe calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
    }
}
