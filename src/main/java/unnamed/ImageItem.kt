/*
 * Fragment that shows one image taken from its arguments. `newInstance` stores the request under
 * the "picture" key, `picture` reads it back lazily, and `onViewCreated` passes it to
 * `ImageLoader2` for the carousel image view.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.garvenex.android.databinding.FragmentImageCaroselBinding

internal class ImageItem : BindingFragment2<FragmentImageCaroselBinding>() {

    /**
     * Inflated on first access and then reused by this fragment instance for every later
     * `getBinding` call.
     */
    private val bindingDelegate: FragmentImageCaroselBinding by lazy {
        FragmentImageCaroselBinding.inflate(layoutInflater)
    }
    private val pictureDelegate: ImageRequest? by lazy {
        // Is null when the fragment was created without arguments or without the "picture" entry.
        arguments?.getParcelable("picture")
    }

    override fun getBinding(): FragmentImageCaroselBinding {
        return bindingDelegate
    }

    val picture: ImageRequest?
        get() {
            return pictureDelegate
        }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Passes the possibly-null request straight to the loader.
        ImageLoader2.INSTANCE.loadRequest(binding.imgVwCarousel, picture, null, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(imageRequestDTO: ImageRequest): ImageItem {
            val fragment = ImageItem()
            val bundle = Bundle()
            // The key must match the one read in `pictureDelegate`.
            bundle.putParcelable("picture", imageRequestDTO)
            fragment.arguments = bundle
            return fragment
        }
    }
}
