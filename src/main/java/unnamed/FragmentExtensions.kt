package unnamed

import androidx.fragment.app.Fragment

/** Offers the text to the apps that share text, through the host screen's shareLink (as BasePlaceFragment does). */
fun Fragment.shareText(text: String) {
    (requireActivity() as BaseActivity).shareLink(text)
}

/** Shows the message in a snackbar over the fragment's view (as CommentsFragment shows its messages). */
fun Fragment.showMessage(message: String) {
    view?.let { GarveNexUtils.showSnackbarWithCallback(it, message, null) }
}
