/*
 * Shows a swipeable pager of people who liked the user, backed by a PeopleAtPlaceViewModel that is
 * built from the place id, query params and initial list that launch() puts into the intent.
 * onCreate sets up the pager before it subscribes to the view model. The peopleState updates show
 * errors, toggle the loading view or replace the whole page list, while getPeople() results are
 * appended as extra pages. Reaching the last page asks the view model for the next page. When a
 * fragment reports a selected person, the user is either routed to a notification-permission
 * screen or a relationship is sent.
 */
package com.garvenex.v2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.garvenex.android.R
import kotlin.math.abs
import unnamed.ActivityPeopleWhoLikedMeBinding
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.VersionUtil
import unnamed.QueryParams
import unnamed.UserProfile2
import unnamed.PeopleAtPlaceViewModel
import unnamed.PeopleWhoLikedMePopupItemFragment
import unnamed.PeopleWhoLikedMePagerAdapter
import unnamed.PersonViewModel
import unnamed.EventFactory
import unnamed.Resource
import unnamed.SessionManager
import unnamed.ViewModelFactoryImpl as ViewModelFactory

class PeopleWhoLikedMePopupActivity : BaseBindingActivity<ActivityPeopleWhoLikedMeBinding>(),
    PeopleWhoLikedMePopupItemFragment.PeopleWhoLikedMeListener {

    override val binding: ActivityPeopleWhoLikedMeBinding by lazy {
        ActivityPeopleWhoLikedMeBinding.inflate(layoutInflater)
    }

    private val placeIdProvider: String by lazy {
        // A missing extra becomes an empty id rather than null.
        intent?.getStringExtra("placeid") ?: ""
    }

    private val queryParamsProvider: QueryParams? by lazy {
        intent?.getParcelableExtra(PARAMS)
    }

    private val peopleAtPlaceProvider: ArrayList<UserProfile2>? by lazy {
        intent?.getParcelableArrayListExtra(PEOPLE_AT_PLACE_KEY)
    }

    /**
     * The factory reads the three lazy intent extras only when the view model is first created, so
     * they are read once for that instance.
     */
    private val viewModel: PeopleAtPlaceViewModel by viewModels {
        ViewModelFactory {
            PeopleAtPlaceViewModel(
                placeIdProvider,
                queryParamsProvider,
                peopleAtPlaceProvider
            )
        }
    }

    private val adapterProvider: PeopleWhoLikedMePagerAdapter by lazy {
        PeopleWhoLikedMePagerAdapter(supportFragmentManager)
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun launch(
            context: Activity,
            placeId: String,
            peopleWhoLikedMeQueryParams: QueryParams,
            peopleAtPlaceDTOS: ArrayList<UserProfile2>
        ) {
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing instance of this activity in the task has
            // the activities above it cleared instead of gaining a duplicate on top.
            val navigator =
                Intent(context, PeopleWhoLikedMePopupActivity::class.java).apply {
                    flags = FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("placeid", placeId)
                    putExtra(PARAMS, peopleWhoLikedMeQueryParams)
                    putParcelableArrayListExtra(PEOPLE_AT_PLACE_KEY, peopleAtPlaceDTOS)
                }
            context.startActivity(navigator)
            @Suppress("DEPRECATION")
            context.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_in_left
            )
        }

        /**
         * These keys are shared by launch() and the lazy readers above, so renaming one side alone
         * makes the extras come back null.
         */
        private const val PEOPLE_AT_PLACE_KEY: String = "peopleAtPlaceListKey"
        private const val PARAMS = "PARAMS"
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide-out animation replaces the default exit transition.
        overridePendingTransition(
            R.anim.slide_out_left,
            R.anim.slide_out_rigth
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This order is required: appendPages returns early while the pager has no adapter, so the
        // adapter must be set before the observers fire.
        setupViewPager()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.peopleState.observe(this) { handleState(it) }
        viewModel.getPeople().observe(this) { appendPages(it) }
    }

    /**
     * Keeps the user on the page that was last before the append. For example, with 5 pages the
     * target index is 4; after 3 people are added there are 8 pages and the pager returns to index
     * 4 without animation. Reassigning the adapter is what resets the position, hence the saved
     * index.
     */
    private fun appendPages(list: List<PersonViewModel>) {
        // Store the index of the last page, and position pager on this page when all steps complete
        val desiredlastPagerIndex = (binding.pager.adapter?.count ?: return) - 1
        // Store the list of existing pages
        val existingPages = adapterProvider.pages
        // Reset the adapter of course will start from first page
        binding.pager.adapter = adapterProvider
        // Add the additional pages to the list of pages
        existingPages.addAll(list)
        // Set the pager pages
        adapterProvider.pages = existingPages
        // Now select the page we want the pager to be on
        binding.pager.setCurrentItem(desiredlastPagerIndex, false)
    }

    /**
     * A failure with a null message shows the text "null", because toString() is applied to the
     * nullable message.
     */
    private fun handleState(state: Resource<out Collection<PersonViewModel>>) {
        when (state) {
            is Resource.Failure -> showSnackbar(state.throwable.message.toString())
            is Resource.Loading -> setLoading(state.loading)
            is Resource.Success -> setPeopleList(state.element.toMutableList())
        }
    }

    /**
     * Replaces every page, unlike appendPages, which adds to the existing ones.
     */
    private fun setPeopleList(list: MutableList<PersonViewModel>) {
        adapterProvider.pages = list
    }

    private fun showSnackbar(string: String) {
        GarveNexUtils.showSnackbarWithCallback(binding.root, string, null)
    }

    private fun setLoading(boolean: Boolean) {
        binding.loadingPeopleAtPlace.root.visibility =
            if (boolean) View.VISIBLE else View.GONE
    }

    private fun setupViewPager() {
       binding.pager.apply {

            adapter = adapterProvider
            setSwipeEnabled(true)

            // The negative margin is 15% of the screen width, e.g. 1080 px gives -162, so
            // neighbouring pages overlap and peek in from the sides.
            val widthPixels = this@PeopleWhoLikedMePopupActivity.resources.displayMetrics.widthPixels
            pageMargin = (widthPixels * -0.15).toInt()
            setPageTransformer(
                false
            ) { page: View, position: Float ->
                val scaleFactor = 0.3f
                // The scale is 1 - |0.3 × position|: the centred page (0) stays at 1.0 and a
                // neighbour at ±1 shrinks to 0.7.
                page.scaleX = 1 - abs(scaleFactor * position)
                page.scaleY = 1 - abs(scaleFactor * position)
            }

            // Up to 100 pages on each side stay created, so swiping back does not rebuild
            // fragments.
            offscreenPageLimit = 100
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    /* Nothing to do */
                }

                override fun onPageSelected(position: Int) {
                    // Paging is triggered only on arriving at the last page; appendPages then
                    // keeps the user there while new pages appear after it.
                    if (isLastPageSelected) {
                        viewModel.loadNextPage()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    /* Nothing to do */
                }
            })

        }
    }

    /**
     * With no adapter or zero pages this compares against -1, so it is false.
     */
    private val isLastPageSelected: Boolean
        get() = binding.pager.currentItem == (binding.pager.adapter?.count ?: 0) - 1

    override fun onPersonSelected(userId: String) {
        // All three must hold: permission not granted, Android 13 (TIRAMISU) or later, and a
        // logged-in session. In that case no relationship is sent for this tap.
        if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)
            && VersionUtil.isAtLeast(TIRAMISU)
            && SessionManager.getInstance().isLoggedIn()
        ) {
            PermissionActivity.start(
                this,
                EventFactory.create(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            )
        } else {

            viewModel.sendRelationship(userId)
        }
    }
}
