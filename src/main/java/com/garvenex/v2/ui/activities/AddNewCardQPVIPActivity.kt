/*
 * Collects card details in a card input widget and turns them into a payment method through
 * PaymentMethodViewModel, which is then returned to the calling screen. Tapping done builds create
 * params with the cardholder name as the billing name and asks the view model to create the
 * method. A successful create then requests a detach using that method's id and type. Only a
 * successful detach reads viewModel.paymentMethod and finishes with it as the result. Both steps
 * share one loading overlay and show failures as a snackbar, while watchers mirror the typed
 * values into display labels.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.stripe.android.model.PaymentMethod
import com.garvenex.android.R
import unnamed.AddNewCardQpVipBinding
import unnamed.BaseBindingActivity
import unnamed.GarveNexUtils
import unnamed.PaymentMethodViewModel
import unnamed.Resource
import unnamed.Resource.Failure
import unnamed.Resource.Loading
import unnamed.Resource.Success

class AddNewCardQPVIPActivity: BaseBindingActivity<AddNewCardQpVipBinding>(),
    View.OnClickListener {

    /**
     * Both starters open this screen for a result under request code 600, so callers must match
     * 600 when the result comes back. CLEAR_TOP drops any activities above an existing instance.
     */
    companion object Launcher {
        fun start(context: Activity) = with(Intent(context, AddNewCardQPVIPActivity::class.java)) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivityForResult(this, 600)
        }
        /**
         * When started from a fragment, the result is delivered to that fragment's
         * onActivityResult.
         */
        fun startFromFragment(context: Fragment) = with(Intent(context.requireContext(), AddNewCardQPVIPActivity::class.java)) {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivityForResult(this, 600)
        }
    }

    private val viewModel: PaymentMethodViewModel by viewModels()

    // The binding is inflated through its static factory, looked up by name
    override val binding: AddNewCardQpVipBinding by lazy {
        AddNewCardQpVipBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as AddNewCardQpVipBinding
    }

    private fun setupCardInput() = with(binding) {
        with(cardInputWidget) {
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Copies the cardholder name into the display label on every change.
                    binding.cardHolderNameText.text = s
                }

                override fun afterTextChanged(s: Editable?) {}
            }

            // These watchers copy the card number and expiry fields into the hint and expiry
            // labels after each edit.
            val cardHintNameWatcher = createTextWatcher(cardNumberHint)
            val expHintWatcher = createTextWatcher(expirationText)

            setCardNumberTextWatcher(cardHintNameWatcher)
            setExpiryDateTextWatcher(expHintWatcher)
            cardHolderNameInput.addTextChangedListener(textWatcher)

            // Postal code is switched off, so the widget does not collect one.
            postalCodeRequired = false
            usZipCodeRequired = false
            postalCodeEnabled = false
        }
    }

    /**
     * Copies whatever the watched field holds into the given TextView once an edit completes; the
     * other two callbacks do nothing.
     */
    private class TextViewWatcher(private val view: TextView): TextWatcher {
        override fun afterTextChanged(s: Editable) {
            view.text = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No-op
        }

    }

    private fun createTextWatcher(view: TextView): TextViewWatcher {
        return TextViewWatcher(view)
    }

    private fun setClickListeners() {
        binding.doneButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }


    //region Presentation Logic
    private fun submitCard() {
        // Stores the typed name on the widget's card params, but only when the widget has card
        // params.
        binding.cardInputWidget.cardParams?.name = binding.cardHolderNameInput.text.toString()
        // The widget yields null create params when the card entry can't be turned into params. In
        // that case nothing is sent and no feedback is shown. Otherwise the billing details are
        // replaced with ones that hold only the cardholder name.
        val cardData = binding.cardInputWidget.paymentMethodCreateParams?.copy(
                billingDetails = PaymentMethod.BillingDetails(
                    name = binding.cardHolderNameInput.text.toString()
                )
            )
        cardData?.let {
            viewModel.createPaymentMethod(it)
        }
    }

    /**
     * Runs after a successful create. The detach is requested only when the method, its id and its
     * type are all non-null; otherwise the flow stops and no result is returned.
     */
    private fun handlePaymentMethod(method: PaymentMethod?) {
        if (method != null) {
            method.id?.let { id ->
                method.type?.let { type ->
                    viewModel.detachPaymentMethod(id, type.code)
                }
            }
        }
    }

    /**
     * Runs after a successful detach. If no paymentMethod is stored, the activity stays open and
     * no result is set; otherwise the caller reads the method from the "payment" extra.
     */
    private fun returnPaymentMethod() {
        viewModel.paymentMethod?.let { method ->
            val data = Intent()
            data.putExtra("payment", method)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    //endregion

    private fun observeViewModel() {
        // The create result drives the detach, and the detach status drives finishing, so these
        // two observers form a single chain.
        viewModel.paymentMethodResult.observe(this, ::handleState)
        viewModel.detachStatus.observe(this, ::handleStateAndFinish)
    }

    private fun handleState(state: Resource<*>) {
        when (state) {
            is Success -> {
                // Because the cast is to a nullable type, a null element passes through to the
                // null check, while an element of any other type throws here.
                handlePaymentMethod(state.element as PaymentMethod?)
            }
            is Loading -> {
                // This overlay is shared with the detach status, so whichever state arrives last
                // decides whether it is visible.
                binding.loadingBinding.relLayLoadingContainer.isVisible = state.loading
            }
            is Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.root, state.throwable.message, null)
            }
        }
    }

    private fun handleStateAndFinish(state: Resource<*>) {
        when (state) {
            is Success -> {
                returnPaymentMethod()
            }
            is Loading -> {
                binding.loadingBinding.relLayLoadingContainer.isVisible = state.loading
            }
            is Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.root, state.throwable.message, null)
            }
        }
    }

    /**
     * Done submits the card. Cancel closes without setting a result, so the caller receives
     * RESULT_CANCELED.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_done_bp_job -> submitCard()
            R.id.btn_cancel_bp_job -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCardInput()
        setClickListeners()
        observeViewModel()
    }
}
