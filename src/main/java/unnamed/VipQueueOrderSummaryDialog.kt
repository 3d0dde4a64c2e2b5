/*
 * Shows a full-screen order summary dialog built from its arguments and lets the user pick a saved
 * card or add a new one. Saved cards come back from BPCreditCardsActivity under request 601, and
 * results under 600 are treated as new cards. Both paths update the card views and the shared
 * cardList. Done calls viewModel.proceed(). The outcome arrives through three LiveData observers
 * that show messages, dismiss the dialog or report completion. Completion and dismissal go to a
 * listener taken from the host activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.stripe.android.model.PaymentMethod
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.AddNewCardQPVIPActivity
import com.garvenex.v2.ui.activities.BPCreditCardsActivity

class VipQueueOrderSummaryDialog : BindingFragment<FragmentBpOrderSummaryBinding>(), View.OnClickListener {
    /**
     * The argument fields are read lazily from the keys that newInstance writes. Each is null when
     * the arguments or the key are missing.
     */
    private val vipQueueOrderSummaryVM by lazy { arguments?.getParcelable<VipQueueOrderSummary>(ARG_VIP_ORDER_SUMMARY_VM) }
    private val lineProceedDto by lazy { arguments?.getParcelable<VipLineProceedDTO>(ARG_VIP_LINE_PROCEED_DTO) }
    /**
     * Holds the cards known to the dialog. It is set in onViewCreated and replaced by each card
     * result.
     */
    lateinit var cardList: ArrayList<PaymentCard>
    private val bpDto by lazy { arguments?.getParcelable<BusinessProfile>(ARG_BP_DTO) }
    private val isUpdate by lazy { arguments?.getBoolean(ARG_IS_UPDATE, false) }
    private val adapter: OrderSummaryAdapter = OrderSummaryAdapter()

    interface VipQueueOrderSummaryDialogListener {
        fun onSummaryDismissed()
        fun onOrderCompleted(
            response: ProceedAddUserToVipResponse,
            isUpdate: Boolean?
        )
    }

    /**
     * The binding is inflated once per fragment instance and returned on every getBinding call.
     */
    private val viewBinding: FragmentBpOrderSummaryBinding by lazy { FragmentBpOrderSummaryBinding.inflate(layoutInflater) }

    override fun getBinding(): FragmentBpOrderSummaryBinding = viewBinding

    // No view model is created while the line proceed data is missing
    private val viewModel: VipLinePaymentViewModel by viewModels {
        ViewModelFactoryImpl {
            // bpDto and isUpdate go to the view model as read from the arguments, so either may be
            // null.
            lineProceedDto?.let {
                VipLinePaymentViewModel(
                    it,
                    bpDto,
                    isUpdate
                )
            }
        }
    }
    /**
     * This is assigned only when the host activity implements the interface. Without that, the
     * lateinit field stays unset, and completeWithResult or notifyListenerAndDismiss would throw
     * on reading it.
     */
    private lateinit var vipQueueOrderSummaryDialogListener: VipQueueOrderSummaryDialogListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        if (activity is VipQueueOrderSummaryDialogListener) {
            vipQueueOrderSummaryDialogListener = activity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, results without data and any other request code are ignored.
        if (Activity.RESULT_OK == resultCode && null != data) {
            when (requestCode) {
                600 -> {
                    onAddNewCardResult(data)
                }
                601 -> {
                    onCardSelectedResult(data)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The arrow and the card text both open the saved-card list.
            R.id.img_arrow,
            R.id.txt_credit_card_ending -> openCreditCards()
            R.id.btn_vip_queue_add_new_card -> openAddNewCard()
            R.id.btn_bp_done -> onDoneClicked()
            R.id.btn_cancel -> dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog window exists by then. The null-safe
        // chain leaves it alone when there is no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cardList must be set before bindOrderSummary and the listeners run, since
        // openCreditCards sends it on.
        cardList = vipQueueOrderSummaryVM?.orderSummary?.items as ArrayList<PaymentCard>
        bindOrderSummary()
        setClickListeners()
        observeViewModel()
    }

    private fun completeWithResult(qvipResponse: ProceedAddUserToVipResponse) {
        vipQueueOrderSummaryDialogListener.onOrderCompleted(qvipResponse, isUpdate)
        dismiss()
    }

    private fun onAddNewCardResult(data: Intent) {
        // A new card is applied only while the add-card button is visible. Once a card is shown,
        // new-card results are dropped.
        if (binding.addNewCardButton.isVisible) {
            val paymentMethod = data.getParcelableExtra<PaymentMethod>("payment")
            paymentMethod?.let { saveNewCard(it) }
        }
    }

    private fun onCardSelectedResult(data: Intent) {
        val paymentCard: PaymentCard? = data.getParcelableExtra("item")
        paymentCard?.let {
            // Only the card id reaches the view model; brand and last four digits are used for
            // display alone.
            viewModel.setCardId(it.id)
            showCardSummary(it.brand, it.last4Numbers)
        }
        val cardListSelected: ArrayList<PaymentCard>? = data.getParcelableArrayListExtra("items")
        // cardList is replaced by the returned "items" list even when no "item" came back. It
        // becomes empty if the extra is absent.
        cardList = cardListSelected ?: arrayListOf()
    }

    private fun onDoneClicked() {
        viewModel.proceed()
    }

    /**
     * setCardViewsVisible(false) shows the logo, text and arrow and hides the add button. The text
     * and logo are filled only when the method has a card.
     */
    fun showPaymentMethod(method: PaymentMethod) {
        viewModel.selectPaymentMethod(method)
        setCardViewsVisible(false)
        method.card?.let {
            binding.txtCreditCardEnding.text = String.format(getString(R.string.msg_card_ending_in),
                NameFormatter.format(it.brand.displayName), it.last4)
            binding.txtCreditCardEnding.show()
            binding.addNewCardButton.hide()
            activity?.let { activity ->
                binding.imgCardLogo.setImageDrawable(DrawableHelper.getDrawable(activity, it.brand.icon))
                binding.imgCardLogo.show()
            }
        }
    }

    private fun openCreditCards() {
        // Nothing opens when bpDto is null. The current cardList goes out under "items", and the
        // same key is read back in onCardSelectedResult.
        bpDto?.let {
            Intent(activity, BPCreditCardsActivity::class.java).also { intent ->
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("bpdto", it)
                intent.putExtra("isFromSocial", true)
                intent.putExtra("items", this.cardList)
                intent.putExtra("type", 0)
                intent.putExtra("isFromOderSummary", true)
                @Suppress("DEPRECATION")
                startActivityForResult(intent, 601)
            }
        }
    }

    /**
     * The visibility of the card views is not changed here, so callers rely on their current
     * state.
     */
    private fun showCardSummary(brand: String, number: String) {
        binding.txtCreditCardEnding.text = String.format(getString(R.string.msg_card_ending_in),
            NameFormatter.format(brand), number)
        activity?.let { activity ->
            binding.imgCardLogo.setImageDrawable(
                DrawableHelper.getDrawable(
                    activity,
                    BusinessProfileRepository.INSTANCE.getCardIconRes(brand)
                )
            )
        }
    }

    private fun setClickListeners() {
        binding.addNewCardButton.setOnClickListener(this)
        binding.btnBpDone.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.txtCreditCardEnding.setOnClickListener(this)
        binding.imgArrow.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.getMessageLiveData().observe(viewLifecycleOwner, ::onMessageChanged)
        viewModel.captureLiveData.observe(
            viewLifecycleOwner,
            ::onDismissRequested
        )
        viewModel.getResultLiveData().observe(
            viewLifecycleOwner,
            ::onPaymentStateChanged
        )
    }

    private fun bindOrderSummary() {
        binding.recyclerOrderSummary.layoutManager = LinearLayoutManager(context)
        binding.recyclerOrderSummary.adapter = adapter
        vipQueueOrderSummaryVM?.itemList?.let { adapter.setItems(it) }

        // The first card of the summary items is preselected. For example, items [card A, card B]
        // shows card A, while null or empty items switch to the add-card state.
        val cardsList = vipQueueOrderSummaryVM?.orderSummary?.items
        val selectedCard: PaymentCard? =
            if (vipQueueOrderSummaryVM != null && cardsList != null && cardsList.isNotEmpty()) cardsList[0] else null

        // The summary's subtitle, url and description fill the total, subtotal and taxes texts.
        // When orderSummary is null, none of these views are touched.
        vipQueueOrderSummaryVM?.orderSummary?.let {
            binding.txtTotalValue.text = it.subtitle
            binding.txtOrderSummarySubTotalValue.text = it.url
            binding.txtOrderSummaryTaxesValue.text = it.description
            if (selectedCard != null) {
                showCardSummary(selectedCard.brand, selectedCard.last4Numbers)
            } else {
                setCardViewsVisible(true)
            }
        }
    }

    private fun openAddNewCard() {
        AddNewCardQPVIPActivity.startFromFragment(this)
    }

    private fun saveNewCard(paymentMethod: PaymentMethod) {
        // This converts the payment method's card into a PaymentCard. The name falls back to the
        // unknown label, and the expiry is joined unpadded, so month 7 and year 2030 give
        // "7/2030".
        paymentMethod.card?.let { card ->
            val pyCard = PaymentCard()
            val str = ResourceUtils.getString(R.string.lbl_unknown)

            pyCard.brand = card.brand.code
            pyCard.expiryMonth = card.expiryMonth?.toLong()
            pyCard.expiryYear = card.expiryYear?.toLong()
            pyCard.id = paymentMethod.id
            pyCard.last4Numbers = card.last4
            pyCard.setDefault(false)
            pyCard.expirationDate = "${card.expiryMonth}/${card.expiryYear}"
            pyCard.name = paymentMethod.billingDetails?.name ?: str

            // cardList becomes a single-item list holding only the new card, dropping earlier
            // entries.
            cardList = arrayListOf<PaymentCard>().also {
                it.add(pyCard)
            }
            showPaymentMethod(paymentMethod)
        }
    }

    /**
     * The flag is inverted for the card views. true shows only the add-card button, and false
     * shows the logo, text and arrow.
     */
    private fun setCardViewsVisible(visible: Boolean) {
        binding.imgCardLogo.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.txtCreditCardEnding.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.imgArrow.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.addNewCardButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun notifyListenerAndDismiss() {
        vipQueueOrderSummaryDialogListener.onSummaryDismissed()
        dismiss()
    }

    private fun onMessageChanged(message: String) {
        // After a non-empty message is shown, it is reset to "". That way a re-delivered value is
        // not shown again, and the "" it triggers is skipped here.
        if (message.isNotEmpty()) {
            GarveNexUtils.showSnackbarWithCallback(binding.bpSummaryLayout, message, null)
            viewModel.showMessage("")
        }
    }

    private fun onDismissRequested(dismiss: Boolean) {
        // Capture state is reset to false after dismissing, so a later delivery of the value does
        // not dismiss or notify again.
        if (dismiss) {
            notifyListenerAndDismiss()
            viewModel.setCaptureState(false)
        }
    }

    private fun onPaymentStateChanged(data: Resource<*>) {
        when (data) {
            is Resource.Success -> {
                // Success is expected to carry a ProceedAddUserToVipResponse. The cast throws for
                // any other element type.
                completeWithResult((data.element as ProceedAddUserToVipResponse))
            }
            is Resource.Failure -> {
                GarveNexUtils.showSnackbarWithCallback(binding.bpSummaryLayout, data.throwable.message, null)
            }
            is Resource.Loading -> binding.bpSummaryLoading.loading.isVisible = data.loading
        }
    }

    /**
     * The argument keys are shared by newInstance and the lazy readers, so they must stay in step.
     * bpDTO may be stored as null.
     */
    companion object {
        private const val ARG_VIP_ORDER_SUMMARY_VM = "vipQueueOrderSummaryVM"
        private const val ARG_VIP_LINE_PROCEED_DTO = "vipLineProceedDTO"
        private const val ARG_BP_DTO = "bpDTO"
        private const val ARG_IS_UPDATE = "isUpdate"

        fun newInstance(
            vipQueueOrderSummaryVM: VipQueueOrderSummary,
            vipLineProceedDTO: VipLineProceedDTO,
            bpDTO: BusinessProfile?,
            isUpdate: Boolean
        ) = VipQueueOrderSummaryDialog().also { fragment ->
            fragment.arguments = bundleOf(
                ARG_VIP_ORDER_SUMMARY_VM to vipQueueOrderSummaryVM,
                ARG_VIP_LINE_PROCEED_DTO to vipLineProceedDTO,
                ARG_BP_DTO to bpDTO,
                ARG_IS_UPDATE to isUpdate
            )
        }
    }
}
