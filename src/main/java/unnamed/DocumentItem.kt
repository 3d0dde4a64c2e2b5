package unnamed

import android.view.View

/**
 * One supporting document in the supporting documents screen (SupportingDocsPresenter's rows): a
 * picked file (localPath) or a stored one (imageRequest, contentDTO), shown as its image or as
 * iconRes with its file name; checkboxVisibility / isChecked are the edit mode's selection.
 */
class DocumentItem {
    var id: Long = 0
    var localPath: String? = null
    var image: Boolean = false
    var iconRes: Int = 0
    var imageRequest: ImageRequest? = null
    var checkboxVisibility: Int = View.INVISIBLE
    var isChecked: Boolean = false
    var selectedAt: Long? = null
    var fileName: String? = null
    var contentDTO: ContentDTO? = null
}
