/*
 * Shows one product passed in through the fragment arguments and keeps the screen in step with two
 * view models. After the view is created, setupViews wires the lists, refresh control and buttons,
 * and observeViewModels maps each Resource state onto the views. Success renders content, Loading
 * drives the refresh spinner, and Failure shows a message or the unavailable state. The last known
 * rating of the user is cached in userRating so the rating dialog can pre-fill it. Back presses
 * and saved ratings are reported to the host activity, captured as the listener in
 * onActivityCreated.
 */
package unnamed

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.garvenex.android.R
import com.garvenex.v2.dtos.NetworkException

class ProductDetailsFragment : BindingFragment2<FragmentProductDetailsBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated once on first access through the fragment's layoutInflater and then reused, so
     * getBinding always returns this same instance.
     */
    private val bindingDelegate: FragmentProductDetailsBinding by lazy {
        FragmentProductDetailsBinding.inflate(layoutInflater)
    }

    override fun getBinding(): FragmentProductDetailsBinding = bindingDelegate

    /**
     * The product stored by newInstance under the PLACE key; it is null when the arguments lack
     * that key, and addToCart then does nothing.
     */
    private val product by lazy { arguments?.getParcelable<ProfileModel?>(PLACE) }

    /**
     * The factory lambda builds ProductAtPlaceViewModel from the argument product and yields null
     * when there is no product; viewModels keeps the instance for this fragment.
     */
    private val productDetailsViewModel: ProductAtPlaceViewModel by lazy {
        viewModels<ProductAtPlaceViewModel> {
            ViewModelFactoryImpl {
                product?.let {
                    ProductAtPlaceViewModel(it)
                }
            }
        }.value
    }

    /**
     * A second view model, made with the default factory, that takes the request from addToCart
     * and publishes its result as shareLink.
     */
    private val productAtPlaceViewModel: ShareEntityViewModel by lazy {
        viewModels<ShareEntityViewModel>().value
    }

    private val carouselAdapter: CarouselAdapter by lazy {
        CarouselAdapter()
    }

    private val productListAdapter: ProductListAdapter by lazy {
        ProductListAdapter()
    }

    /**
     * The user's rating, set from loaded product data or a successful update; while it is null the
     * rating dialog hides its delete button.
     */
    private var userRating: UserRating? = null
    /**
     * Indicator items for the image carousel; assigned only when the product has images, which is
     * also the only case where the page listener that reads it is attached.
     */
    private lateinit var carouselVMS: List<CarouselVm>

    private lateinit var productDetailsFragmentListener: ProductDetailsFragmentListener

    companion object {
        /**
         * Argument key under which newInstance stores the product.
         */
        private const val PLACE = "product"

        @JvmStatic
        fun newInstance(productAtPlaceVM: ProfileModel) = ProductDetailsFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(PLACE, productAtPlaceVM)
            arguments = bundle
        }
    }

    private fun createPageChangeListener() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        // Marks the new page selected and clears its direct neighbours only. For example, moving
        // to page 2 of five clears pages 1 and 3, while the first and last pages have a single
        // neighbour to clear.
        override fun onPageSelected(position: Int) {
            carouselVMS[position].selected = true
            when (position) {
                0 -> carouselVMS[position + 1].selected = false
                carouselVMS.size - 1 -> carouselVMS[position - 1].selected = false
                else -> {
                    carouselVMS[position + 1].selected = false
                    carouselVMS[position - 1].selected = false
                }
            }
            carouselAdapter.submitList(carouselVMS)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    private fun setupViews() {
        binding.apply {
            rvProductIndicatorList.adapter = carouselAdapter
            rcDetailsList.adapter = productListAdapter
            // The spinner cycles through pink and white over the card background colour.
            refreshLayProductDetails.setColorSchemeResources(
                R.color.pink, R.color.white, R.color.white
            )
            refreshLayProductDetails.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
            // Pull-to-refresh calls onRefresh on this fragment, which reloads the product.
            refreshLayProductDetails.setOnRefreshListener(this@ProductDetailsFragment)
            txtRateProduct.setOnClickListener {
                showRatingDialog()
            }
            btnBackProductDetails.setOnClickListener {
                productDetailsFragmentListener.onBackClicked()
            }
            // The share area calls addToCart, which sends the content action request.
            vwShareClickableArea.setOnClickListener {
                addToCart()
            }
        }
    }

    override fun onRefresh() {
        // The result comes back through productAtPlaceState, which both toggles the spinner and
        // re-renders the product.
        productDetailsViewModel.loadProductAtPlace()
    }

    /**
     * Sends nothing unless both the argument product and a current user exist. Otherwise it sends
     * an ITEM action with the item, user, place and branch ids, and the shareLink observer handles
     * the result.
     */
    private fun addToCart() {
        product?.let { item ->
            ProfilePictureManager.INSTANCE.currentUser?.let { user ->
                productAtPlaceViewModel.shareEntityByLink(
                    ContentActionRequest(
                        ActionType.ITEM.action,
                        item.itemId,
                        user.id,
                        item.placeId,
                        item.branch.id
                    )
                )
            }
        }
    }

    private fun showRatingDialog() {
        // Skipped when the fragment has no context. The dialog has no title and cannot be
        // cancelled by back or an outside tap, so only its three buttons close it.
        context?.let { context ->
            val dialogBinding = ProductRatingsDialogBinding.inflate(LayoutInflater.from(context))
            val dialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(dialogBinding.root)
            }
            dialogBinding.apply {
                // The header is formatted with whatever product name the screen currently shows.
                productRatingsHeader.text =
                    ResourceUtils.getFormattedString(R.string.how_did_you_like_product, binding.txtProductName.text)
                // Pre-fills the bar with the cached rating; with no cached rating there is nothing
                // to delete, so the delete button is hidden.
                userRating?.let {
                    rateAProductRatingbar.rating = it.rating.toFloat()
                } ?: btnDeleteProductRating.hide()
                btnDeleteProductRating.setOnClickListener {
                    dialog.dismiss()
                    productDetailsViewModel.removeCurrentItem()
                }
                rateAProductCancelButton.setOnClickListener {
                    dialog.dismiss()
                }
                // Submits the bar's value at tap time; the outcome arrives through updateState.
                btnProductRatings.setOnClickListener {
                    submitRating(rateAProductRatingbar.rating)
                    dialog.dismiss()
                }
            }
            dialog.show()
        }
    }

    /**
     * Hides content and price and shows the unavailable image and text; showProduct reverses each
     * of these four changes.
     */
    private fun showUnavailable() {
        binding.run {
            layProductContent.gone()
            txtVwProductPrice.gone()
            imgVwProductUnavailable.show()
            txtVwProductUnavailable.show()
        }
    }

    /**
     * Caches the new rating for the next dialog and shows it on the rating bar, unlike
     * showProduct, which ends by showing the average rating on the same bar.
     */
    private fun onRatingUpdated(newRating: UserRating) {
        userRating = newRating
        binding.vwRatingBarProduct.rating = userRating?.rating?.toFloat() ?: 0f
        productDetailsFragmentListener.onRatingSaved()
    }

    /**
     * Runs on every successful load, including refreshes, so it must undo any earlier
     * showUnavailable before filling the fields.
     */
    private fun showProduct(productDetailsVm: ProductDetailsVM) {
        binding.run {
            layProductContent.show()
            txtVwProductPrice.show()
            imgVwProductUnavailable.gone()
            txtVwProductUnavailable.gone()

            // Only a non-null rating replaces the cache, so a load without one keeps the previous
            // value.
            productDetailsVm.userRating?.let {
                userRating = it
                vwRatingBarProduct.rating = it.rating.toFloat()
            }
            // Null images leave the carousel as it was; an empty list shows a tinted placeholder
            // instead.
            productDetailsVm.images?.let { images ->
                if (images.isNotEmpty()) {
                    carouselVMS = productDetailsVm.carouselVMS
                    emptyImgProductDetails.hide()
                    // The pager adapter uses the child fragment manager, so its page fragments
                    // belong to this fragment.
                    vwPagerProductImg.adapter =
                        ProductImagePagerAdapter(
                            childFragmentManager,
                            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                            images
                        )
                    vwPagerProductImg.addOnPageChangeListener(createPageChangeListener())
                    // Asks the parent to stop intercepting touches so that horizontal swipes reach
                    // the pager; returning false still lets the pager handle the event.
                    vwPagerProductImg.setOnTouchListener { v, _ ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    carouselAdapter.submitList(carouselVMS)
                } else {
                    emptyImgProductDetails.backgroundTintList =
                        ColorStateList.valueOf(ResourceUtils.getColor(R.color.mango))
                    emptyImgProductDetails.show()
                    emptyImgProductDetails.setImageResource(R.drawable.ic_empty_product_item)
                }
            }
            productListAdapter.submitList(productDetailsVm.productDetailsList)
            txtProductName.text = productDetailsVm.name
            // This bar may have just received the user's rating above, but it ends up showing the
            // average rating.
            vwRatingBarProduct.rating = productDetailsVm.averageRatings.toFloat()
            txtVwProductDescription.text = productDetailsVm.description
            txtLblProductAvailabilityTime.text = productDetailsVm.time
            txtLblProductAvailabilityDay.text = productDetailsVm.days
            txtVwProductPrice.text = productDetailsVm.price
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener is kept only when the host activity implements
        // ProductDetailsFragmentListener, and the back button and rating updates call it.
        if (activity is ProductDetailsFragmentListener) {
            productDetailsFragmentListener = activity as ProductDetailsFragmentListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
        // and are registered again on the next onViewCreated.
        observeViewModels()
    }

    private fun submitRating(rating: Float) {
        productDetailsViewModel.updateOrAddItem(rating)
    }

    private fun observeViewModels() {
        productDetailsViewModel.productAtPlaceState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> showProduct(it.element)
                is Resource.Loading -> binding.refreshLayProductDetails.isRefreshing = it.loading
                is Resource.Failure -> {
                    (it.throwable as? NetworkException)?.apply {
                        // A NetworkException shows its message only if its code is not a known
                        // business error and the response code is not NOT_FOUND. Any failure, of
                        // any type, then shows the unavailable state.
                        if (!BusinessErrorCode.Companion().isKnownErrorCode(code)
                            && responseCode != BackendErrorCode.NOT_FOUND.code
                        ) {
                            GarveNexUtils.showSnackbarWithCallback(binding.contentLayout, message, null)
                        }
                    }

                    showUnavailable()
                }
            }
        })
        // Rating saves and deletions report here; Success carries the new UserRating.
        productDetailsViewModel.updateState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> onRatingUpdated(it.element)
                is Resource.Loading -> binding.refreshLayProductDetails.isRefreshing = it.loading
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.contentLayout,
                    it.throwable.message,
                    null
                )
            }
        })

        // A successful request yields text that is handed to shareText.
        productAtPlaceViewModel.shareLink.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Success -> shareText(it.element)
                is Resource.Loading -> binding.refreshLayProductDetails.isRefreshing = it.loading
                is Resource.Failure -> GarveNexUtils.showSnackbarWithCallback(
                    binding.contentLayout,
                    it.throwable.message,
                    null
                )
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host activity: onBackClicked for the back button, onRatingSaved after a
     * successful rating update.
     */
    interface ProductDetailsFragmentListener {
        fun onBackClicked()
        fun onRatingSaved()
    }
}
