package unnamed

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.ui.platform.ClipboardManager as ClipboardAccess
import androidx.compose.ui.text.AnnotatedString

class ClipboardHelper(context: Context) : ClipboardAccess {

    // Access the clipboard service of the Android platform
    private val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // Converts our AnnotatedString to a CharSequence for storing as clipboard data
    fun AnnotatedString.toCharSequence() = this.text

    // Converts a CharSequence to an AnnotatedString
    fun CharSequence?.toAnnotatedString() = this?.toString()?.let { AnnotatedString(it) }

    override fun getText(): AnnotatedString? {
        // If there is no primary clip there is nothing to read
        if (!clipboardManager.hasPrimaryClip()) return null
        // Only the first item of the clip is read
        return clipboardManager.primaryClip!!.getItemAt(0).text.toAnnotatedString()
    }

    override fun setText(annotatedString: AnnotatedString) {
        // Stores plain text in a new clip with the MIME type of "text/plain"
        val clip = ClipData.newPlainText("plain text", annotatedString.toCharSequence())

        // Set the clipboard's primary clip.
        clipboardManager.setPrimaryClip(clip)
    }

    /**
     * Returns false when there is no clip description, so it is safe to call on an empty
     * clipboard.
     */
    fun hasPlainText(): Boolean {
        return clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ?: false
    }
}
