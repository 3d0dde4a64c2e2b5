/*
 * Extension helpers for an Activity that hide the soft keyboard and show snackbars. Every snackbar
 * variant passes through showSnackbarWithCallback, which posts the work to the UI thread before
 * handing it to GarveNexUtils.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

fun Activity.hideKeyboard() {
    val view = this.currentFocus
    // With no focused view the window token is null, but the hide call is still made. An Exception
    // thrown by it is logged, not propagated.
    val windowToken = view?.windowToken
    val activityManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        activityManager.hideSoftInputFromWindow(windowToken, 0)
    }catch (e:Exception){
        Logger.error(e.message, e)
    }

}

fun Activity.showSnackbar(view: View, stringResource: Int) {
    showSnackbarWithCallback(view, getString(stringResource), null)
}

fun Activity.showSnackbarMessage(view: View, message: String) {
    showSnackbarWithCallback(view, message, null)
}

fun Activity.showSnackbarWithCallback(view: View, message: String, callback: Snackbar.Callback?) {
    // Callers on any thread end up showing the snackbar on the UI thread.
    this.runOnUiThread { showSnackbarOnUiThread(view, message, callback) }
}

private fun showSnackbarOnUiThread(rootview: View, message: String, callback: Snackbar.Callback?) {
    GarveNexUtils.showSnackbarWithCallback(rootview, message, callback)
}

fun Activity.stringArrayExtra(key: String): Array<String>? = intent?.getStringArrayExtra(key)
