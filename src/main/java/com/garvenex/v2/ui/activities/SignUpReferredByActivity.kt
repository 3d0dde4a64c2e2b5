/*
 * Lets a user enter the referral code of whoever referred them. The work is split with a
 * SendReferredByPresenter: the activity forwards input to it and implements ReferredByView so the
 * presenter can call back. The presenter first prefills the field through setReferredBy and later
 * drives the loading overlay and error snackbars. After a successful send, a confirmation snackbar
 * is shown, and only when it is dismissed does the screen move to HomeActivity and finish. The
 * presenter is created in onCreate and released in onDestroy.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.snackbar.Snackbar
import com.garvenex.android.R
import unnamed.ActivitySignUpReferredByBinding
import unnamed.GarveNexUtils
import unnamed.BaseBindingActivity
import unnamed.SendReferredByContract
import unnamed.ReferredByView
import unnamed.SendReferredByPresenter

class SignUpReferredByActivity : BaseBindingActivity<ActivitySignUpReferredByBinding>(), ReferredByView {

    companion object {
        @JvmStatic
        fun start(context: Activity, isCreatingAccount: Boolean) {
            val intent = Intent(context, SignUpReferredByActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("is_creating_account", isCreatingAccount)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Null until initPresenter runs; the safe calls turn any earlier input into a no-op.
     */
    private var presenter: SendReferredByContract? = null

    // The binding is created reflectively through the generated class's static factory method
    override val binding: ActivitySignUpReferredByBinding by lazy {
        ActivitySignUpReferredByBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySignUpReferredByBinding
    }

    override fun onReferralSent() {
        // Navigation waits for the snackbar to go away, and any dismiss event, timeout or swipe,
        // triggers navigateHome.
        showSnackbar(binding.contentScroll, getString(R.string.lbl_referral_created), object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                navigateHome()
            }
        })
    }

    /**
     * The presenter may pass a null message, which is handed to showSnackbar as is.
     */
    override fun showError(message: String?) {
        showSnackbar(binding.contentScroll, message)
    }

    override fun showEmptyReferralError() {
        showSnackbar(binding.contentScroll, R.string.msg_empty_referral_code)
    }

    private fun initPresenter() {
        presenter = SendReferredByPresenter(this)
        // Prefilling is asynchronous from the activity's view; a code, if found, arrives through
        // setReferredBy.
        presenter?.prefillReferral()
    }

    private fun setupListeners() {
        // Tints the loading overlay's progress bars orange before it is ever shown.
        GarveNexUtils.tintChildProgressBars(binding.referredLoading.relLayLoadingContainer, R.color.orange)
        binding.getStarted.setOnClickListener {
            // The raw field text is sent, so empty input reaches the presenter, which reports it
            // through showEmptyReferralError.
            presenter?.submitReferral(binding.referredIdInput.text.toString())
        }
        binding.referredIdInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                presenter?.submitReferral(binding.referredIdInput.text.toString())
            }
            // Returning false lets the keyboard still perform its default handling of the action
            // after the submit.
            return@setOnEditorActionListener false
        }
    }

    private fun navigateHome() {
        val intent = Intent(this, HomeActivity::class.java).apply {
            // If HomeActivity is already in the task, the activities above it are cleared and that
            // instance receives the intent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("friends_synchronization", true)
            // Defaults to true when this screen was opened without the extra.
            putExtra("is_creating_account", this@SignUpReferredByActivity.intent.getBooleanExtra("is_creating_account", true))
        }
        startActivity(intent)
        finish()
    }

    override fun hideLoading() {
        binding.referredLoading.relLayLoadingContainer.visibility = View.GONE
    }

    override fun showLoading() {
        binding.referredLoading.relLayLoadingContainer.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached before the presenter exists; clicks in between do nothing because
        // of the nullable presenter.
        setupListeners()
        initPresenter()
    }

    override fun setReferredBy(referralCode: String) {
        binding.referredIdInput.setText(referralCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its work; the field is not cleared afterwards.
        presenter?.onDestroy()

    }

}
