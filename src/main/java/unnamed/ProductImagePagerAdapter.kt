package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The pictures of a product (ProductDetailsFragment's pager): one ImageItem page per picture.
 */
internal class ProductImagePagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int,
    private val images: List<ImageItem>
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getCount(): Int = images.size

    override fun getItem(position: Int): Fragment = images[position]
}
