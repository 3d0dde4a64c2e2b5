package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import unnamed.ActivityUserProfileWizardBinding
import unnamed.BaseBindingActivity
import unnamed.PageScaleTransformer
import unnamed.UserProfileViewModel
import unnamed.GarveNexUtils
import unnamed.WizardPagerAdapter
import unnamed.WizardValidationResult

/**
 * Profile wizard whose steps are pages of a [ViewPager] backed by
 * [WizardPagerAdapter], with its state held by [UserProfileViewModel].
 *
 * The activity listens to two streams of the view model:
 *  1. [UserProfileViewModel.swipeEnabled] to allow or block swiping between steps.
 *  2. [UserProfileViewModel.validationResult] to forward results to the adapter.
 */
class UserProfileWizardActivity : BaseBindingActivity<ActivityUserProfileWizardBinding>() {

    override val binding: ActivityUserProfileWizardBinding by lazy {
        ActivityUserProfileWizardBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<UserProfileViewModel>()
    private val pagerAdapter by lazy { WizardPagerAdapter(supportFragmentManager) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeSwipeState()
        // The pager is wired only when the adapter neither has exactly two pages nor reports
        // itself finished; otherwise the wizard is skipped and closed.
        if (pagerAdapter.count != 2 && !pagerAdapter.isFinished()) {
            with(binding.viewPager) {
                adapter = pagerAdapter
                // Three offscreen pages keep neighbouring steps alive, so their state survives
                // swiping back and forth.
                offscreenPageLimit = 3

                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) = Unit

                    override fun onPageSelected(position: Int) {
                        // Only the first and last steps hide the keyboard; the 300 ms delay lets
                        // the page settle before hiding it.
                        if (position == 0 || position == pagerAdapter.count - 1)
                            binding.viewPager.postDelayed({
                                GarveNexUtils.hideKeyboard(this@UserProfileWizardActivity)
                            }, 300)
                    }

                    override fun onPageScrollStateChanged(state: Int) = Unit

                })

                // A negative margin of 24% of screen width makes adjacent pages overlap, e.g. 1080
                // px wide gives -259 px.
                pageMargin = (resources.displayMetrics.widthPixels * -0.24).toInt()
                setPageTransformer(false, PageScaleTransformer(this@UserProfileWizardActivity))
            }
        } else {
            // Nothing to show: let the view model know and close the wizard
            viewModel.onWizardSkipped()
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // The observer of the last resume is removed first, so only one observer listens.
        viewModel.validationResult().removeObservers(this)
        viewModel.validationResult().observe(this) {
            handleFormState(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on so the adapter's pages can react to them.
        pagerAdapter.onActivityResult(requestCode, resultCode, data)
    }

    private fun observeSwipeState() {
        viewModel.swipeEnabled().observe(this) { canSwipe ->
            applySwipeEnabled(canSwipe)
        }
    }

    /** Applies the swipe-enable flag to the [ViewPager]. */
    private fun applySwipeEnabled(
        enabled: Boolean
    ) {
        binding.viewPager.swipeEnabled = enabled
    }

    /**
     * Forwards a complete [WizardValidationResult] to the page adapter and
     * then tells the view model it has been handled.
     */
    private fun handleFormState(
        result: WizardValidationResult
    ) {
        // Incomplete results are ignored and not marked handled, so they stay pending.
        if (!result.isComplete())
            return
        with(pagerAdapter) {
            if (!result.text().isNullOrEmpty()) onTextProvided()
            if (!result.items().isNullOrEmpty()) onItemsProvided()
        }

        // Marks the result handled only after the adapter has been notified.
        viewModel.onValidationHandled()
    }

}
