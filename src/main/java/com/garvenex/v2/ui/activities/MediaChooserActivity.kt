/*
 * Launches the system document picker and returns the chosen content URIs to whoever started this
 * activity. The companion's start functions build the launch intent through createIntent, which
 * packs the confirmation flag, multi-select flag, MIME types and maximum count as extras. onCreate
 * turns the multi-select and MIME extras into an ACTION_OPEN_DOCUMENT request. onActivityResult
 * passes the picker's data and the maximum count to the helper, which is built with this activity
 * as its MediaChooserView. The chosen URIs leave through onFilesSelected, and callers read them
 * back with getResultFiles.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.CustomDialog
import unnamed.LocaleProvider
import unnamed.MediaChooserBinding
import unnamed.MediaChooserHelper
import unnamed.MediaChooserView
import unnamed.MediaType
import unnamed.showSnackbar
import unnamed.stringArrayExtra
import java.util.ArrayList

/**
 * Opens the system document picker when it is first created (not when re-created with the picker
 * still open) and has no picking UI of its own; the result comes back to the caller as a list of
 * content URIs.
 */
class MediaChooserActivity : BaseBindingActivity<MediaChooserBinding>(), MediaChooserView {

    override val binding by bindings<MediaChooserBinding>()

    /**
     * Built on first use, so the intent is read only then; a missing flag or a missing extras
     * bundle both mean no confirmation.
     */
    private val helper by lazy {
        val intent = this.intent
        val extras = intent?.extras
        val showConfirmation = extras?.getBoolean(SHOW_CONFIRMATION_EXTRA, false)
        MediaChooserHelper(this, showConfirmation ?: false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode != REQUEST_CODE) return

        // Any result code other than OK or CANCELED keeps this activity open and only shows a
        // generic error snackbar.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val extras = intent?.extras
                // A missing count, or no extras at all, gives -1, the same default that
                // startPickerWithOptions and startPickerFromFragment pass.
                val results = extras?.getInt(MAX_COUNT_EXTRA, -1)
                val maxCount = results ?: -1
                helper.handleResult(data!!, maxCount)
            }
            Activity.RESULT_CANCELED -> finishWithCancel()
            else -> showSnackbar(binding.container, R.string.msg_error_generic)
        }
    }

    private fun finishWithCancel() {
        // The launching intent is returned as the result data; when it was built by createIntent
        // it holds no EXTRA_RESULTS, so getResultFiles on it gives an empty list.
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the picker launched earlier is not started again; its result still
        // arrives through onActivityResult.
        if (savedInstanceState != null) return

        Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            val extras = intent?.extras
            val multipleExtra = extras?.getBoolean(SELECT_MULTIPLE_EXTRA, true)
            // Multi-select defaults to true when the flag or the whole extras bundle is missing.
            val boolean = multipleExtra ?: true
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, boolean)
            val formatsExtra = this@MediaChooserActivity.stringArrayExtra(FILE_FORMATS_EXTRA)
            putExtra(Intent.EXTRA_MIME_TYPES, formatsExtra)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "*/*"
            // Restricts the picker to documents that can be opened as streams.
            addCategory(Intent.CATEGORY_OPENABLE)
        }.also {
            startActivityForResult(it, REQUEST_CODE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because helper is lazy, touching it here constructs it if nothing has used it yet.
        helper.onDestroy()
    }

    override fun showFileCount(numberOfFiles: Int) {
        // getQuantityText picks the plural form for numberOfFiles, and the format string receives
        // the number and that word as its two arguments.
        val filesQuantity = resources.getQuantityText(R.plurals.lbl_n_files, numberOfFiles)
        val value = getString(R.string.msg_info_files_selected)
        val message = String.format(LocaleProvider.currentLocale(), value, numberOfFiles, filesQuantity)

        // The positive button hands confirmation back to the helper; cancel only dismisses the
        // dialog, so the activity stays open with no result set.
        CustomDialog.Builder(this)
                .setPositiveButtonText(getString(R.string.btn_yes))
                .setNegativeButtonText(getString(R.string.btn_cancel))
                .setTitle(getString(R.string.btn_select))
                .setMessage(message)
                .build()
                .apply {
                    setOnPositiveClickListener { helper.confirmSelection() }
                    setOnNegativeClickListener { dismiss() }
                }
    }

    override fun onFilesSelected(selectedFilesPaths: List<Uri>) {
        Intent().apply {
            // Copied into an ArrayList because putParcelableArrayListExtra takes one;
            // getResultFiles reads it back under the same key.
            putParcelableArrayListExtra(EXTRA_RESULTS, ArrayList(selectedFilesPaths))
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    companion object Launcher {
        /**
         * Used only for the picker launched from onCreate; the caller's own requestCode is
         * separate.
         */
        private const val REQUEST_CODE = 0x333

        private const val SHOW_CONFIRMATION_EXTRA = "show_confirmation_extra"
        private const val SELECT_MULTIPLE_EXTRA = "select_multiple_extra"
        private const val FILE_FORMATS_EXTRA = "file_formats_extra"
        private const val MAX_COUNT_EXTRA = "max_count_extra"

        private const val EXTRA_RESULTS = "extra_results"

        @JvmStatic
        fun startPicker(context: Activity, requestCode: Int, maxCount: Int, fileFormats: Set<MediaType>) {
            startPickerWithOptions(context, requestCode, maxCount, fileFormats = fileFormats)
        }

        @JvmStatic
        fun startPickerWithConfirmation(context: Activity, requestCode: Int, maxCount: Int,
                                        showConfirmation: Boolean, fileFormats: Set<MediaType>) {
            startPickerWithOptions(context, requestCode, maxCount, showConfirmation,
                    fileFormats = fileFormats)
        }

        /**
         * Common path for the activity-based launchers, with defaults of -1 for the count, no
         * confirmation and multi-select on.
         */
        @JvmStatic
        fun startPickerWithOptions(context: Activity, requestCode: Int, maxCount: Int = -1,
                                   showConfirmation: Boolean = false, selectMultiple: Boolean = true,
                                   fileFormats: Set<MediaType>) {
            createIntent(context, maxCount, showConfirmation, selectMultiple, fileFormats)
                    .also { context.startActivityForResult(it, requestCode) }
        }

        @JvmStatic
        fun startPickerFromFragment(fragment: Fragment, requestCode: Int, maxCount: Int = -1,
                                    showConfirmation: Boolean = false, selectMultiple: Boolean = true,
                                    fileFormats: Set<MediaType>) {
            // The activity is used only to build the intent; the fragment starts it so the result
            // is delivered to that fragment's onActivityResult.
            val activity = fragment.requireActivity()

            createIntent(activity, maxCount, showConfirmation, selectMultiple, fileFormats)
                    .also { fragment.startActivityForResult(it, requestCode) }
        }

        @JvmStatic
        fun getResultFiles(data: Intent): List<Uri> =
            data.getParcelableArrayListExtra<Uri>(EXTRA_RESULTS) ?: emptyList()

        fun createIntent(activity: Activity, maxCount: Int, showConfirmation: Boolean,
                         selectMultiple: Boolean, fileFormats: Set<MediaType>) =
            Intent(activity, MediaChooserActivity::class.java).apply {
                putExtra(SHOW_CONFIRMATION_EXTRA, showConfirmation)
                putExtra(SELECT_MULTIPLE_EXTRA, selectMultiple)
                // Stored as a string array of each MediaType's type, which onCreate passes on as
                // EXTRA_MIME_TYPES.
                val array = fileFormats.map { it.type }.toTypedArray()
                putExtra(FILE_FORMATS_EXTRA, array)
                putExtra(MAX_COUNT_EXTRA, maxCount)
            }
    }
}
