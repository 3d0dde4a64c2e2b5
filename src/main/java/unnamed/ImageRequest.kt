package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What ImageLoader2 loads: an image url and the size (in dp) that it is shown at. The size is also
 * the cache signature, so one url shown at two sizes is fetched once per size.
 */
@Parcelize
data class ImageRequest(
    val url: String,
    val width: Int,
    val height: Int,
    val aspectRatio: Float = 0f,
    val contentType: String? = null,
    val tag: String? = null
) : Parcelable {

    /** The picture form (PictureInfo's callers): the size first, then the url. */
    constructor(width: Int, height: Int, url: String, aspectRatio: Float, contentType: String?) :
        this(url, width, height, aspectRatio, contentType)

    /** The packaged drawable of a resource request (buildSquareResourceRequest), else -1. */
    fun getResource(): Int =
        if (url.startsWith(RESOURCE_URI)) url.removePrefix(RESOURCE_URI).toIntOrNull() ?: -1 else -1

    companion object {
        /** Packaged drawables load through their android.resource uri. */
        private const val RESOURCE_URI = "android.resource://com.garvenex.android/"

        /** A square of size by size. */
        @JvmStatic
        fun buildSquareRequest(size: Int, url: String?): ImageRequest =
            ImageRequest(url ?: "", size, size, 1f)

        /** A packaged drawable shown as a square of size by size. */
        @JvmStatic
        fun buildSquareResourceRequest(size: Int, drawableRes: Int): ImageRequest =
            ImageRequest(RESOURCE_URI + drawableRes, size, size, 1f)

        /** size wide, and as high as the image's width to height ratio makes it (square when unknown). */
        @JvmStatic
        @JvmOverloads
        fun buildAspectRatioSquareRequest(size: Int, url: String?, aspectRatio: Float, tag: String? = null): ImageRequest {
            val height = if (aspectRatio > 0f) Math.round(size / aspectRatio) else size
            return ImageRequest(url ?: "", size, height, aspectRatio, null, tag)
        }

        /**
         * The largest size of the image's width to height ratio that fits in width by height (the
         * screen); the whole box when the ratio is unknown.
         */
        @JvmStatic
        @JvmOverloads
        fun buildFullScreenRequest(width: Int, height: Int, url: String?, aspectRatio: Float, contentType: String? = null): ImageRequest {
            var w = width
            var h = height
            if (aspectRatio > 0f) {
                h = Math.round(width / aspectRatio)
                if (height > 0 && h > height) {
                    h = height
                    w = Math.round(height * aspectRatio)
                }
            }
            return ImageRequest(url ?: "", w, h, aspectRatio, contentType)
        }
    }
}
