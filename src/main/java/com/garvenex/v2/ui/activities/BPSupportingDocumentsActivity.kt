/*
 * Acts as the screen for SupportingDocsPresenter. Button clicks and picker, camera and permission
 * results go to the presenter, and the presenter answers through the DocumentsView methods below,
 * each of which runs on the UI thread. The documents list is created here and handed to the
 * presenter, and the select-all box changes the same list in place. The presenter must exist
 * before any click or list tap reaches it, so onCreate builds it first and calls
 * loadSupportingDocs last.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import unnamed.BaseActivity
import unnamed.BusinessPartnerForm
import unnamed.BusinessProfile
import unnamed.ChatMedia
import unnamed.ComponentProvider
import unnamed.ContentDTO
import unnamed.DocumentItem
import unnamed.DocumentsAdapter
import unnamed.DocumentsView
import unnamed.MediaType
import unnamed.PermissionRequest
import unnamed.ScreenDTO
import unnamed.SupportingDocsPresenter
import java.util.EnumSet

/**
 * The supporting documents of a business profile (BPFormActivity opens it with "bpdto" and
 * "matrixFields", request 645): the stored and newly picked documents (camera, gallery, PDF), an
 * edit mode to select and remove them, and Done, which uploads the new files of a saved profile
 * and hands the list back as "items".
 */
class BPSupportingDocumentsActivity : BaseActivity(), DocumentsView {

    private lateinit var presenter: SupportingDocsPresenter
    /**
     * The click callback reads the lateinit presenter, so a tap before onCreate assigns it would
     * throw UninitializedPropertyAccessException.
     */
    private val adapter = DocumentsAdapter { presenter.onDocumentClicked(it) }
    private val documents = ArrayList<DocumentItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_supporting_documents)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyToolbarStyle(toolbar)

        val list = findViewById<RecyclerView>(R.id.recycler_documents)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter

        // A missing "bpdto" extra fails here with a NullPointerException; "matrixFields" may be
        // absent and is passed on as null.
        val profile = intent.getParcelableExtra<BusinessProfile>("bpdto")!!
        val matrix = intent.getParcelableExtra<BusinessPartnerForm?>("matrixFields")
        presenter = SupportingDocsPresenter(
            this, documents, profile,
            ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this)), matrix
        )

        findViewById<View>(R.id.btn_docs_camera)!!.setOnClickListener {
            // The presenter gets both permission states and decides whether to open the camera or
            // ask for permission first.
            presenter.onCameraPermission(
                checkPermission(Manifest.permission.CAMERA),
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                CAMERA_RC
            )
        }
        findViewById<View>(R.id.btn_docs_gallery)!!.setOnClickListener {
            // Gallery picks come back under GALLERY_RC to onUrisPicked, and PDF picks under PDF_RC
            // to onFilesPicked, so the two request codes must stay distinct.
            MediaChooserActivity.startPickerWithOptions(this, GALLERY_RC, -1, false, true, MediaType.images())
        }
        findViewById<View>(R.id.btn_docs_pdf)!!.setOnClickListener {
            MediaChooserActivity.startPickerWithOptions(this, PDF_RC, -1, false, true, EnumSet.of(MediaType.PDF))
        }
        findViewById<View>(R.id.btn_docs_edit)!!.setOnClickListener { presenter.setEditing(!presenter.isEditing()) }
        findViewById<View>(R.id.btn_docs_delete)!!.setOnClickListener { presenter.delete() }
        // Uses the box's state after the click, so a first click on an unchecked box checks every
        // selectable document.
        findViewById<CheckBox>(R.id.check_docs_select_all)!!.setOnClickListener { selectAll((it as CheckBox).isChecked) }
        findViewById<View>(R.id.btn_docs_done)!!.setOnClickListener { presenter.done() }

        // Runs after every listener is set, so the first results from the presenter find a
        // finished screen.
        presenter.loadSupportingDocs()
    }

    /** Checks or unchecks every document that shows a selection box, then updates the list. */
    private fun selectAll(checked: Boolean) {
        documents.filter { it.checkboxVisibility == View.VISIBLE }.forEach { it.isChecked = checked }
        // Changing an item's isChecked does not tell the adapter, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    override fun showDocuments(documents: List<DocumentItem>?) {
        // Every view callback wraps its work in runOnUiThread, so the presenter may call from any
        // thread and views are still touched only on the UI thread.
        runOnUiThread { adapter.setItems(documents) }
    }

    override fun refreshList() {
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    override fun updateSelection() {
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    override fun setEditMode(editing: Boolean) {
        runOnUiThread {
            val visibility = if (editing) View.VISIBLE else View.GONE
            findViewById<View>(R.id.btn_docs_delete)!!.visibility = visibility
            findViewById<View>(R.id.check_docs_select_all)!!.visibility = visibility
            findViewById<Button>(R.id.btn_docs_edit)!!.setText(if (editing) R.string.lbl_docs_cancel_edit else R.string.lbl_docs_edit)
        }
    }

    override fun setSelectAllState(editing: Boolean, anyChecked: Boolean) {
        runOnUiThread {
            // The box shows checked only while editing with something checked; for example
            // editing=false, anyChecked=true leaves the box unchecked but the delete button
            // enabled.
            findViewById<CheckBox>(R.id.check_docs_select_all)!!.isChecked = editing && anyChecked
            findViewById<View>(R.id.btn_docs_delete)!!.isEnabled = anyChecked
        }
    }

    override fun setEmptyState(empty: Boolean) {
        runOnUiThread { findViewById<View>(R.id.txt_docs_empty)!!.visibility = if (empty) View.VISIBLE else View.GONE }
    }

    override fun showEmptyState() {
        // Only ever shows the empty text; hiding it goes through setEmptyState(false).
        setEmptyState(true)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        runOnUiThread { findViewById<View>(R.id.btn_docs_done)!!.isEnabled = enabled }
    }

    override fun setCompanyVerificationVisible(visible: Boolean) {
        setHintVisible(R.id.txt_docs_company_verification, visible)
    }

    override fun setRepresentativeVerificationVisible(visible: Boolean) {
        setHintVisible(R.id.txt_docs_representative_verification, visible)
    }

    override fun setAdditionalVerificationVisible(visible: Boolean) {
        setHintVisible(R.id.txt_docs_additional_verification, visible)
    }

    private fun setHintVisible(id: Int, visible: Boolean) {
        runOnUiThread { findViewById<TextView>(id)!!.visibility = if (visible) View.VISIBLE else View.GONE }
    }

    /** A picture's options: open it, or start selecting with it. */
    override fun showDocumentOptions(document: DocumentItem) {
        runOnUiThread {
            AlertDialog.Builder(this)
                .setItems(arrayOf(getString(R.string.lbl_docs_open), getString(R.string.lbl_docs_select))) { _, which ->
                    when (which) {
                        // Index 0 is the first label, "open". It prefers the local file over the
                        // stored content's url, and when neither exists nothing happens.
                        0 -> (document.localPath ?: document.contentDTO?.url)?.let { openFile(Uri.parse(it)) }
                        // Index 1, "select", hands the document to the presenter's
                        // onDocumentAdded.
                        1 -> presenter.onDocumentAdded(document)
                    }
                }
                .create()
                .show()
        }
    }

    override fun openFile(uri: Uri) {
        runOnUiThread {
            val type = if (uri.toString().lowercase().contains(".pdf")) "application/pdf" else "image/*"
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // With no app able to view the type, the user gets a generic error toast instead
                // of a crash.
                showError(getString(R.string.msg_error_generic))
            }
        }
    }

    override fun openCamera(requestCode: Int) {
        CameraActivity.launch(this, true, true, true, true, false, 1)
    }

    override fun requestPermission(request: PermissionRequest) {
        // Hands the request to the base activity's handlePermissionResult.
        handlePermissionResult(request)
    }

    override fun returnDocuments(documents: List<ContentDTO>) {
        runOnUiThread {
            // The extra needs an ArrayList, so the list is copied into one; the caller reads it
            // back under "items".
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("items", ArrayList(documents)))
            finish()
        }
    }

    override fun showLoading() {
        runOnUiThread { findViewById<View>(R.id.lay_docs_progress)!!.visibility = View.VISIBLE }
    }

    override fun hideLoading() {
        runOnUiThread { findViewById<View>(R.id.lay_docs_progress)!!.visibility = View.GONE }
    }

    override fun showError(message: String?) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_LONG).show() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result is dropped for every request code.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            GALLERY_RC -> presenter.onUrisPicked(MediaChooserActivity.getResultFiles(data))
            PDF_RC -> presenter.onFilesPicked(MediaChooserActivity.getResultFiles(data))
            // Camera results arrive as ChatMedia under "contents".
            CAMERA_RC -> presenter.onMediaAdded(data.getParcelableArrayListExtra<ChatMedia>("contents"))
            PERMISSION_RC -> data.extras?.getParcelable<PermissionRequest>("permission_code")?.let {
                // Only a granted result of type "camera_request_photo" retries the camera, passing
                // both permissions as held.
                if (it.isPermissionResult && it.permissionType == "camera_request_photo") {
                    presenter.onCameraPermission(true, true, CAMERA_RC)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // The presenter is shut down before the activity's own teardown.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * onActivityResult routes results by these codes, so each must differ from the others.
     */
    companion object {
        private const val GALLERY_RC = 7
        private const val PDF_RC = 8
        private const val CAMERA_RC = 130
        private const val PERMISSION_RC = 2000
    }
}
