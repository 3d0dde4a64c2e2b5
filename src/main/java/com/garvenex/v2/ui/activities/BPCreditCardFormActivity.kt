/*
 * Collects either card details or a post-pay code for the business profile passed in the "bpdto"
 * extra, and finishes with RESULT_OK once a Stripe setup intent is confirmed or the post-pay path
 * completes. Valid card input goes to the presenter, and the params it produces pass through
 * paymentViewModel. A created payment method then leads to createSetupIntent, then to Stripe's
 * next action, then to onActivityResult, and finally to confirmSetupIntent. Each step reports back
 * through observed LiveData, whose handlers toggle progress, show messages or finish. The binding
 * and dialog fields are set only when the post-pay dialog is shown, and the handlers that touch
 * them assume it exists. isStepsFlow decides whether post-pay controls appear and is sent as the
 * inverse isValid flag.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import butterknife.OnClick
import com.stripe.android.ApiResultCallback
import com.stripe.android.SetupIntentResult
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.garvenex.android.R
import kotlinx.android.synthetic.main.activity_bp_credit_card_form.*
import unnamed.AddPaymentMethodResponse
import unnamed.GarveNexUtils
import unnamed.BaseActivity
import unnamed.BpCreditCardPresenter
import unnamed.BusinessProfile
import unnamed.BusinessProfileViewModel
import unnamed.DialogPostPayApprovalBinding
import unnamed.PaymentCard
import unnamed.PaymentMethodCreateView
import unnamed.PaymentMethodViewModel
import unnamed.PaymentResult
import unnamed.Resource
import unnamed.StripeOptionsProvider
import unnamed.ViewModelFactoryImpl
import unnamed.asDrawable
import unnamed.asString
import unnamed.hide
import unnamed.isTextWithOnlyLettersAndSpaces
import unnamed.show

/**
 * Acts as the presenter's view, so progress, messages and payment params reach the screen through
 * the overridden callbacks, and it is the single click listener for the done button.
 */
class BPCreditCardFormActivity : BaseActivity(), PaymentMethodCreateView, View.OnClickListener {
    /**
     * Assigned in initViews during onCreate, so onDestroy can rely on it being initialized.
     */
    private lateinit var mPresenter: BpCreditCardPresenter
    /**
     * Both are lateinit and assigned only by showPostPayDialog, so any handler that reads binding
     * or dialog needs the dialog to have been opened first.
     */
    private lateinit var binding: DialogPostPayApprovalBinding
    private lateinit var dialog: Dialog

    /**
     * Falls back to false when the intent or the "steps" extra is missing.
     */
    private val isStepsFlow by lazy { intent?.getBooleanExtra("steps", false) ?: false }
    private val paymentViewModel: PaymentMethodViewModel by viewModels()

    @Suppress("DEPRECATION")
    private val bpDTO: BusinessProfile by lazy { intent.getParcelableExtra<BusinessProfile>("bpdto")!! }
    /**
     * The factory hands bpDTO to the view model's constructor, and viewModels() keeps that
     * instance across configuration changes.
     */
    private val cardFormViewModel: BusinessProfileViewModel by viewModels { ViewModelFactoryImpl { BusinessProfileViewModel(bpDTO) } }

    @OnClick
    override fun onClick(v: View?) {
        // Only the done button is routed here; any other id, or a null view, falls through without
        // action.
        when (v?.id) {
            R.id.btn_done_cred_card -> {

                GarveNexUtils.hideKeyboard(this)

                // Each value is trimmed, so a field holding only spaces counts as empty; address2,
                // state and zipcode are not part of this check. For example, if only address2 is
                // filled, the result is still true.
                val isNothingFilled = etxt_toUser.text.toString().trim().isEmpty()
                        && etxt_card_no.text.toString().trim().isEmpty()
                        && etxt_expiry_date.text.toString().trim().isEmpty()
                        && etxt_cvv.text.toString().trim().isEmpty()
                        && etxt_address1.text.toString().trim().isEmpty()
                        && etxt_city.text.toString().trim().isEmpty()
                        && etxt_country.text.toString().trim().isEmpty()

                // The post-pay path needs the box checked and every listed field blank. A checked
                // box with any field filled falls through to card validation instead.
                if (check_post_pay.isChecked && isNothingFilled) {
                    // The extra is read again rather than using bpDTO; if it is null, no request
                    // is made. The setup intent is created without a payment method or a name on
                    // the card.
                    intent.getParcelableExtra<BusinessProfile>("bpdto")?.let { item ->
                        paymentViewModel.createSetupIntent(
                            paymentMethodId = null,
                            businessProfileId = item.id,
                            nameOnCard = null,
                            isValid = !isStepsFlow,
                            checkActive = check_post_pay.isChecked,
                            signUpToken = cardFormViewModel.selectedCode
                        )
                    }
                } else {
                    // The first failing check wins, so one click flags only one field, in the
                    // order name, number, expiry, CVC, address1, city, country. Unlike
                    // isNothingFilled, these empty checks do not trim.
                    when {
                        etxt_toUser.text.toString().isEmpty() -> {
                            etxt_toUser.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        !etxt_toUser.text.toString().isTextWithOnlyLettersAndSpaces() -> {
                            etxt_toUser.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_only_letters)
                        }
                        etxt_card_no.text.toString().isEmpty() -> {
                            etxt_card_no.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        // Validity and brand come from the card number field itself, which the CVC
                        // check below depends on.
                        !etxt_card_no.isCardNumberValid -> {
                            etxt_card_no.error = this@BPCreditCardFormActivity.getString(R.string.lbl_invalid_card_number)
                        }
                        etxt_expiry_date.text.toString().isEmpty() -> {
                            etxt_expiry_date.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        !etxt_expiry_date.isDateValid -> {
                            etxt_expiry_date.error = this@BPCreditCardFormActivity.getString(R.string.lbl_invalid_format)
                        }
                        etxt_cvv.text.toString().isEmpty() -> {
                            etxt_cvv.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        // cvcLength is the set of lengths allowed for the brand detected from the
                        // number. For example, if that set is {3}, a four-character CVC fails
                        // here.
                        !etxt_card_no.cardBrand.cvcLength.contains(etxt_cvv.text.toString().length) -> {
                            etxt_cvv.error = this@BPCreditCardFormActivity.getString(R.string.lbl_invalid)
                        }
                        etxt_address1.text.toString().isEmpty() -> {
                            etxt_address1.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        etxt_city.text.toString().isEmpty() -> {
                            etxt_city.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        etxt_country.text.toString().isEmpty() -> {
                            etxt_country.error = this@BPCreditCardFormActivity.getString(R.string.msg_error_empty_field)
                        }
                        else -> {
                            // Only reached when every check passes; address2, state and zipcode
                            // are forwarded without checks and may be empty.
                            mPresenter.addCreditCard(
                                etxt_toUser.text.toString(),
                                etxt_card_no.text.toString(),
                                etxt_expiry_date.text.toString(),
                                etxt_cvv.text.toString(),
                                etxt_address1.text.toString(),
                                etxt_address2.text.toString(),
                                etxt_city.text.toString(),
                                etxt_state.text.toString(),
                                etxt_zipcode.text.toString(),
                                etxt_country.text.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before initViews, because the synthetic view properties resolve
        // against it.
        setContentView(R.layout.activity_bp_credit_card_form)
        initViews()
        observeViewModels()
    }

    override fun onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mPresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * The message becomes the text of the country field rather than an error display;
     * runOnUiThread lets the presenter call this from any thread.
     */
    override fun showErrorMessage(message: String) {
        runOnUiThread {
            updateCountryName(message)
        }
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            showSnackbarMessage(message)
        }
    }

    /**
     * Only false has an effect: it locks the form by showing the no-permission layout and the
     * blocking overlay and hiding both buttons. Nothing here reverses it, and unlike the other
     * callbacks it does not switch to the UI thread.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if (!isVisible) {
            lay_credit_card_no_edit_permission.show()
            btn_done_cred_card.hide()
            btn_cancel_cred_card.hide()
            credit_card_form_blocking.show()
        }
    }

    override fun showLoading() {
        runOnUiThread {
            showProgress()
        }
    }

    override fun hideLoading() {
        runOnUiThread {
            hideProgress()
        }
    }

    /**
     * Passes presenter-built params to the view model; the outcome arrives through
     * paymentMethodResult and handleCardResult.
     */
    override fun createPaymentMethod(params: PaymentMethodCreateParams) {
        paymentViewModel.createPaymentMethod(params)
    }

    private fun initViews() {
        // progressBar is treated as a container, and the bars inside it are tinted.
        GarveNexUtils.tintChildProgressBars(progressBar as ViewGroup, R.color.aquamarine)

        // Fails immediately if "bpdto" is missing, since the non-null assertion throws.
        val item = intent.getParcelableExtra<BusinessProfile>("bpdto")!!

        setSupportActionBar(toolbar)

        // The card watcher drives validity icons, the CVC length limit and the preview, while the
        // mirror watchers copy name and expiry into preview labels.
        etxt_card_no.addTextChangedListener(createCardNumberWatcher())
        etxt_toUser.addTextChangedListener(createTextMirrorWatcher(txt_card_holder_name))
        etxt_expiry_date.addTextChangedListener(createTextMirrorWatcher(txt_card_expiration))

        mPresenter = BpCreditCardPresenter(item, this)
        // onStart is called right after construction, before any LiveData observer is attached.
        mPresenter.onStart()

        btn_done_cred_card.setOnClickListener(this)
        btn_cancel_cred_card.setOnClickListener(::onBackClicked)
        etxt_country.setOnClickListener(::onCountryClicked)
        check_post_pay_clickable_area.setOnClickListener(::onPostPayToggled)

        // Outside the steps flow the post-pay checkbox, its tap area and its label are all hidden.
        check_post_pay_clickable_area.visibility = if (isStepsFlow) VISIBLE else GONE
        check_post_pay.visibility = if (isStepsFlow) VISIBLE else GONE
        txt_post_pay.visibility = if (!isStepsFlow) GONE else VISIBLE
    }

    /**
     * Observers are tied to this activity's lifecycle, so handlers run only while it is active,
     * and each receives the latest value when observation begins.
     */
    private fun observeViewModels() {
        with(paymentViewModel) {
            paymentMethodResult.observe(this@BPCreditCardFormActivity) {
                handleCardResult(it)
            }
            setupIntentStatus.observe(this@BPCreditCardFormActivity) {
                handleFinishState(it)
            }
            setupIntentResult.observe(this@BPCreditCardFormActivity) {
                handleSetupIntentState(it)
            }
            confirmStatus.observe(this@BPCreditCardFormActivity) {
                handleCloseState(it)
            }
        }

        // Accessing cardFormViewModel here first creates it, which in turn reads bpDTO.
        with(cardFormViewModel) {
            approvalState.observe(this@BPCreditCardFormActivity) {
                handleCardSaveState(it)
            }
            updateState.observe(this@BPCreditCardFormActivity) {
                handlePostPayState(it)
            }
            statusState.observe(this@BPCreditCardFormActivity) {
                handleVerifyState(it)
            }
            billingState.observe(this@BPCreditCardFormActivity) {
                handlePostPayToggleState(it)
            }
            activateState.observe(this@BPCreditCardFormActivity) {
                handleToggleResetState(it)
            }
        }
    }

    private fun updateCountryName(message: String) {
        etxt_country.text = message
    }

    private fun showSnackbarMessage(message: String) {
        showSnackbar(layout_root, message)
    }

    private fun showProgress() {
        progressBar.visibility = VISIBLE
    }

    private fun hideProgress() {
        progressBar.visibility = GONE
    }

    /**
     * An error message is shown inside the post-pay dialog. On success, the result value and the
     * profile id go to updateValue, and nothing happens if the extra is missing.
     */
    private fun handleCardSave(item: PaymentResult) {
        when (item.isError) {
            true -> {
                item.errorMessage?.let { message ->
                    showSnackbar(binding.root, message)
                }
            }
            else -> {
                intent.getParcelableExtra<BusinessProfile>("bpdto")?.let {
                    cardFormViewModel.updateValue(item.value, it.id)
                }
            }
        }
    }

    /**
     * Loading toggles the page progress bar, and Success passes the possibly null payment method
     * on to handlePaymentMethod.
     */
    private fun handleCardResult(state: Resource<PaymentMethod?>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { showMessage(it) }
            }
            is Resource.Loading -> {
                if (state.loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            is Resource.Success -> {
                handlePaymentMethod(state.element)
            }
        }
    }

    private fun handleNextAction(item: AddPaymentMethodResponse) {
        // Without a client secret nothing happens. Otherwise Stripe starts the next action for the
        // setup intent, and its result returns through onActivityResult in the branch for request
        // codes other than 145.
        item.clientSecret?.let { key ->
            StripeOptionsProvider().createStripe().handleNextActionForSetupIntent(this, key)
        }
    }

    /**
     * Each call inflates a fresh binding and dialog and replaces the fields. Because the dialog is
     * not cancelable, only its two buttons can close it.
     */
    private fun showPostPayDialog() {
        binding = DialogPostPayApprovalBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(binding.root)

            // Sizing the window is done after setContentView so the dialog spans the screen width.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.btnCancel.setOnClickListener(::onDialogDismissClicked)
            binding.btnDone.setOnClickListener(::onApplyPostPayCodeClicked)

            // Typing clears the invalid-code error that handlePostPayState may have set.
            binding.etxtPostPayCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.postPayCodeContainer.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            show()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onCountryClicked(view: View) {
        openCountryPicker()
    }

    /**
     * A checked box is unchecked and the stored code is cleared at once. An unchecked box only
     * opens the dialog, and the box becomes checked later through the view model state handlers.
     */
    private fun onPostPayToggled(view: View) {
        when (check_post_pay.isChecked) {
            true -> {
                check_post_pay.isChecked = false
                cardFormViewModel.clearSelection()
            }
            else -> {
                showPostPayDialog()
            }
        }
    }

    private fun onDialogDismissClicked(view: View) {
        dialog.dismiss()
    }

    private fun onApplyPostPayCodeClicked(view: View) {
        // The code is trimmed and sent with no local check, so an empty code is still submitted.
        val postPayCode = binding.etxtPostPayCode.text.toString().trim()
        cardFormViewModel.approve(postPayCode)
    }

    private fun handlePostPayToggleState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { message ->
                    showSnackbar(layout_root, message)
                }
            }
            is Resource.Loading -> {
                if (state.loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            is Resource.Success -> {
                // The checkbox mirrors the returned boolean.
                check_post_pay.isChecked = state.element
            }
        }
    }

    private fun handleToggleResetState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { message ->
                    showSnackbar(layout_root, message)
                }
            }
            is Resource.Loading -> {
                if (state.loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            is Resource.Success -> {
                // The result is inverted, so true unchecks the box, and the selected code is then
                // cleared.
                check_post_pay.isChecked = !state.element
                cardFormViewModel.clearSelection()
            }
        }
    }

    /**
     * Loading toggles the spinner inside the dialog. Success with true dismisses the dialog, while
     * false shows the invalid-code error, and in both cases the checkbox takes the result.
     */
    private fun handlePostPayState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { message ->
                    showSnackbar(binding.root, message)
                }
            }
            is Resource.Loading -> {
                // The dialog layout has to contain verifyPostPayLoading, or the non-null assertion
                // throws.
                binding.root.findViewById<View>(R.id.verifyPostPayLoading)!!.apply {
                    visibility = if (state.loading) VISIBLE else GONE
                }
            }
            is Resource.Success -> {
                when (state.element) {
                    true -> dialog.dismiss()
                    else -> binding.postPayCodeContainer.error = R.string.post_pay_approved_invalid_code_msg.asString()
                }
                check_post_pay.isChecked = state.element
            }
        }
    }

    private fun handleVerifyState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { message ->
                    showSnackbar(binding.root, message)
                }
            }
            is Resource.Loading -> {
                binding.root.findViewById<View>(R.id.verifyPostPayLoading)!!.apply {
                    visibility = if (state.loading) VISIBLE else GONE
                }
            }
            is Resource.Success -> {
                // Finishes regardless of the boolean value carried by Success.
                finishWithItem(null)
            }
        }
    }

    private fun handleSetupIntentState(state: Resource<AddPaymentMethodResponse?>) {
        when (state) {
            is Resource.Success -> {
                // A null response leaves the screen as it is, with no next action.
                state.element?.let { handleNextAction(it) }
            }
            is Resource.Failure -> {
                state.throwable.message?.let { showMessage(it) }
            }
            is Resource.Loading -> {
                if (state.loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    private fun handleFinishState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { showMessage(it) }
            }
            is Resource.Loading -> {
                if (state.loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            is Resource.Success -> {
                // Ends the card flow once the setup intent status succeeds, whatever boolean it
                // carries.
                finishWithItem(null)
            }
        }
    }

    private fun handleCloseState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { showMessage(it) }
            }
            is Resource.Loading -> {
                if (state.loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            is Resource.Success -> finishWithItem(null)
        }
    }

    private fun handleCardSaveState(state: Resource<PaymentResult>) {
        when (state) {
            is Resource.Failure -> {
                state.throwable.message?.let { showMessage(it) }
            }
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                handleCardSave(state.element)
            }
        }
    }

    private fun openCountryPicker() {
        // Request code 145 identifies this picker in onActivityResult; the colours are passed as
        // resource ids, not resolved values.
        Intent(this, AreaCodePickerActivity::class.java).apply {
            putExtra("hide_phone_details", true)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("toolbar_color_key", R.color.settings_color)
            putExtra("status_bar_color_key", R.color.settings_color_dark)
        }.also { intent ->
            startActivityForResult(intent, 145)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Only RESULT_OK with non-null data is handled, and every other outcome is silently
            // ignored.
            resultCode == Activity.RESULT_OK -> {

                if (data == null) {
                    return
                }

                when {
                    requestCode == 145 -> {
                        // -1 marks a missing id and is still passed to selectCardBrand.
                        val countryId = data.getIntExtra("COUNTRY_ID_EXTRA", -1)
                        etxt_country.requestFocus()
                        mPresenter.selectCardBrand(countryId)
                    }
                    else -> {

                        // Handle result of stripe SetupIntent
                        val stripe = StripeOptionsProvider().createStripe()
                        // Any request code other than 145 is handed to Stripe as a possible
                        // setup-intent result.
                        stripe.onSetupResult(requestCode, data, object : ApiResultCallback<SetupIntentResult> {
                            override fun onSuccess(result: SetupIntentResult) {
                                val setupIntent = result.intent
                                val status = setupIntent.status
                                val setupIntentId = result.intent.id

                                // Succeeded with an id leads to confirmation;
                                // RequiresPaymentMethod shows Stripe's last error or a generic
                                // message; any other status is ignored.
                                if (status == StripeIntent.Status.Succeeded && setupIntentId != null) {
                                    runOnUiThread {
                                        intent.getParcelableExtra<BusinessProfile>("bpdto")?.let { bpDto ->
                                            paymentViewModel.confirmSetupIntent(bpDto.id, setupIntentId)
                                        }
                                    }
                                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                                    showMessage(setupIntent.lastSetupError?.message ?: R.string.msg_error_generic.asString())
                                }
                            }

                            override fun onError(e: Exception) {
                                e.message?.let { showMessage(it) }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * A null method or id ends this quietly. The name on the card is the fixed text "Card" rather
     * than the typed holder name.
     */
    private fun handlePaymentMethod(paymentMethod: PaymentMethod?) {
        val paymentMethodId = paymentMethod?.id ?: return

        intent.getParcelableExtra<BusinessProfile>("bpdto")?.let { bpDto ->
            paymentViewModel.createSetupIntent(
                paymentMethodId = paymentMethodId,
                businessProfileId = bpDto.id,
                nameOnCard = "Card",
                isValid = !isStepsFlow,
                checkActive = check_post_pay.isChecked,
                signUpToken = cardFormViewModel.selectedCode
            )
        }
    }

    /**
     * Every caller shown passes null, so the "item" extra is present but null.
     */
    override fun finishWithItem(item: PaymentCard?) {
        Intent().apply {
            putExtra("item", item)
            setResult(Activity.RESULT_OK, this)
        }.also {
            finish()
        }
    }

    // Limits the CVC input to the maximum length of the detected card brand
    private fun updateCvcFilter() {
        // This replaces every filter on the CVC field; it is called only when the card number is
        // valid.
        etxt_cvv.filters = arrayOf(InputFilter.LengthFilter(etxt_card_no.cardBrand.maxCvcLength))
    }

    private fun createTextMirrorWatcher(view: TextView) = TextMirrorWatcher(view)

    private fun createCardNumberWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable) {

                // A non-empty number shows a checkmark or an error icon at the end of the field.
                // Once the number is valid, the CVC limit is updated too.
                if (p0.isNotEmpty()) {

                    etxt_card_no.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                    val isValid = etxt_card_no.isCardNumberValid
                    val rID = if (isValid) R.drawable.text_validated_checkmark else R.drawable.error_alert
                    val dImg = ContextCompat.getDrawable(context, rID)

                    etxt_card_no.setCompoundDrawablesWithIntrinsicBounds(null, null, dImg, null)
                    if (isValid) {
                        updateCvcFilter()
                    }

                    val nID = etxt_card_no.cardBrand.icon
                    // The brand image is replaced only for a recognized brand, so an unrecognized
                    // number keeps the previous brand image.
                    if (nID != CardBrand.Unknown.icon) {
                        card_img_type.background = nID.asDrawable()
                    }
                } else {
                    // Clearing the field removes both the validity icon and the brand image.
                    etxt_card_no.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    card_img_type.background = null
                }

                // The preview shows the raw field text in every case.
                card_text_dup.text = p0.toString()
            }
        }
    }
}
