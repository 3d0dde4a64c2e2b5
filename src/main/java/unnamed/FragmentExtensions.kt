package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garvenex.android.R

/** Offers the text to the apps that share text (the system chooser), as BaseActivity.shareLink does. */
fun Fragment.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    startActivity(Intent.createChooser(intent, getString(R.string.garvenex_app_name)))
}
