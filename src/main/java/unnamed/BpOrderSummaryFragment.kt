/*
 * Shows an order summary screen and lets the user pick a card and pay. The factory packs the
 * order, business profile, plan ids, branch operations and optional start results into the
 * arguments. onViewCreated reads them back to build a CheckoutSummaryPresenter and ask it to show
 * the summary, and the presenter then drives the screen through the view callbacks. Most callbacks
 * run their UI change on the host activity's UI thread and do nothing once no activity is
 * attached. The card picker opens BPCreditCardsActivity with request code 23, and that result
 * reaches the presenter through onActivityResult, so the host must implement Listener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.BPCreditCardsActivity

class BpOrderSummaryFragment : BindingFragment<FragmentBpOrderSummaryBinding>(), ProductDetailsListView {

    companion object Factory {
        /**
         * The bundle keys written here must match the reads in onViewCreated, or the presenter
         * sees nulls and defaults.
         */
        fun newInstance(
            bpOrderDTO: BPOrderDTO,
            successDTOs: List<GetStartResultDTO>,
            bpDTO: BusinessProfile,
            fromProduct: Boolean,
            planIds: ArrayList<String>?,
            branchOperationsByPlan: BranchOperations?,
        ): BpOrderSummaryFragment = BpOrderSummaryFragment().also { fragment ->
            val args = Bundle().also { bundle ->
                bundle.putParcelable("items", bpOrderDTO)
                bundle.putParcelable("bpdto", bpDTO)
                bundle.putBoolean("fromProduct", fromProduct)
                bundle.putStringArrayList("planIds", planIds)
                bundle.putParcelable("branchOperationsByPlan", branchOperationsByPlan)
                // An empty list is never stored, so onViewCreated then reads null for "item_2" and
                // passes that null to the presenter.
                if (successDTOs.isNotEmpty()) bundle.putParcelableArrayList("item_2", ArrayList(successDTOs))
            }
            fragment.arguments = args
        }
    }

    /**
     * Assigned only in onViewCreated and only when both the order and the profile arguments exist;
     * the click handlers, onActivityResult and onDestroy all use it.
     */
    internal lateinit var presenter: CheckoutSummaryPresenter
    var listener: Listener? = null

    /**
     * View cache keyed by id, emptied whenever the view hierarchy is destroyed.
     */
    private val views: MutableMap<Int, View?> = mutableMapOf()

    private val adapter = OrderSummaryAdapter()

    // The binding is inflated through its generated static inflate method, looked up by name
    private val viewBinding: FragmentBpOrderSummaryBinding by lazy {
        // Because inflate is static it is invoked with a null receiver, and lazy keeps the
        // resulting binding for the life of this fragment instance.
        FragmentBpOrderSummaryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentBpOrderSummaryBinding
    }

    override fun getBinding(): FragmentBpOrderSummaryBinding = viewBinding

    override fun clearViewCache() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pb = binding.bpSummaryLoading.loading
        GarveNexUtils.tintProgressBarWithColor(pb, R.color.aquamarine)

        binding.cancelButton.setOnClickListener { handleBack(it) }
        binding.btnBpDone.setOnClickListener { onPayClicked(it) }
        binding.vwCreditCardPicker.setOnClickListener { onRetryClicked(it) }

        binding.recyclerOrderSummary.setLayoutManager(LinearLayoutManager(getContext()))
        binding.recyclerOrderSummary.setAdapter(adapter)

        val items = arguments?.getParcelable<BPOrderDTO>("items")
        val successDTO = arguments?.getParcelableArrayList<GetStartResultDTO>("item_2")
        val bpDTO = arguments?.getParcelable<BusinessProfile>("bpdto")
        // Missing flags and plan ids fall back to false and an empty list, but a missing order or
        // profile skips presenter creation entirely.
        val fromProduct = arguments?.getBoolean("fromProduct") ?: false
        val planIds = arguments?.getStringArrayList("planIds") ?: emptyList()
        val branchOperationsByPlan =
            arguments?.getParcelable<BranchOperations>("branchOperationsByPlan")

        if (items != null && bpDTO != null) {
            presenter = CheckoutSummaryPresenter(
                this,
                items,
                successDTO,
                bpDTO,
                fromProduct,
                planIds,
                branchOperationsByPlan,
            )
            presenter.showSummary()
        }
    }

    /**
     * Pay and cancel are always switched on or off together.
     */
    override fun setActionEnabled(enabled: Boolean) {
        val activity = this.getActivity() ?: return
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so the presenter may call these methods from any thread.
        activity.runOnUiThread {
            binding.btnBpDone.setEnabled(enabled)
            binding.cancelButton.setEnabled(enabled)
        }
    }

    override fun showItems(list: List<BpOrder>) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            adapter.setItems(list)
        }
    }

    /**
     * Fills the summary rows from the Attachment: subtitle goes to the total, url to the subtotal
     * and description to the taxes. When isEnabled is true, the card row shows the approved text
     * and the logo is hidden. Otherwise the card template is filled with the NameFormatter output
     * for title and with type, and the logo is shown.
     */
    override fun showError(vm: Attachment) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.txtTotalValue.setText(vm.subtitle)
            binding.txtOrderSummarySubTotalValue.setText(vm.url)
            binding.txtOrderSummaryTaxesValue.setText(vm.description)
            if (vm.isEnabled) {
                binding.txtCreditCardEnding.setText(ResourceUtils.getString(R.string.post_pay_approved))
                val v = binding.imgCardLogo
                v.hide()
            } else {
                val code = vm.title
                val no = vm.type
                val tpl = getString(R.string.msg_card_ending_in)
                val formatted = String.format(tpl, NameFormatter.format(code), no)
                binding.txtCreditCardEnding.setText(formatted)
                val v = binding.imgCardLogo
                v.show()
            }
            vm.cardIcon
            // The logo is loaded only in the card case. If the activity is gone, the block ends;
            // if loading the resource throws, setImageDrawable is skipped and the current image
            // stays.
            if (!vm.isEnabled) {
                try {
                    val ctx = this.getActivity() ?: return@runOnUiThread
                    val drawable = ContextCompat.getDrawable(ctx, vm.cardIcon)
                    binding.imgCardLogo.setImageDrawable(drawable)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Hands a non-null card string to the host listener; null is ignored.
     */
    override fun showErrorMessage(selectedCard: String?) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            selectedCard?.let { listener?.onCardSelected(it) }
        }
    }

    override fun hideLoading() {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.bpSummaryLoading.loading.visibility = View.GONE
        }
    }

    override fun showLoading() {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.bpSummaryLoading.loading.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the no-charge text and hides the card picker with INVISIBLE, so the picker keeps its
     * layout space.
     */
    override fun hideKeyboard() {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.txtVwNoChargeCredCard.visibility = View.VISIBLE
            binding.vwCreditCardPicker.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 23 with RESULT_OK is handled. A returned PaymentCard under "item" goes to
        // the presenter when present, and the post-pay flag is always forwarded, defaulting to
        // false when data or the extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            val selectedCard = data?.let { it.getParcelableExtra<PaymentCard>("item") }
            selectedCard?.let { presenter.onCreditCardSelected(it) }
            val postPay = data?.getBooleanExtra("postPayApproved", false) ?: false
            presenter.onPostPayChanged(postPay)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement Listener fails at attach time.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun setLoading(isPostpay: Boolean) {
        // Calls the listener directly on the current thread, unlike the view callbacks that switch
        // to the UI thread.
        val l = listener ?: return
        l.onSummaryUpdated(isPostpay)
    }

    /**
     * The picker is always hidden. The post-pay label changes only for a non-null value: true
     * shows it, false removes it from layout, and null leaves it as it is.
     */
    override fun setVisible(isPostPay: Boolean?) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.vwCreditCardPicker.visibility = View.INVISIBLE
            if (isPostPay != null) {
                binding.txtVwPostPayApproved.visibility = if (isPostPay) View.VISIBLE else View.GONE
            }
        }
    }

    override fun showResults(
        creditCardDTOS: List<PaymentCard>,
        bpDTO: BusinessProfile,
        selectedCardId: String?,
        fromProduct: Boolean,
    ) {
        // fromProduct travels as the postPayApproved extra. FLAG_ACTIVITY_CLEAR_TOP reuses a
        // running instance in the task and closes the activities above it.
        val intent = Intent(this.getActivity(), BPCreditCardsActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("bpdto", bpDTO)
            putExtra("type", 0)
            putExtra("postPayApproved", fromProduct)
            putExtra("isFromOderSummary", true)
            putExtra("cardId", selectedCardId)
        }

        val activity = this.getActivity() ?: return
        // Code 23 is the same request code onActivityResult checks.
        activity.startActivityForResult(intent, 23)
    }

    private fun handleBack(v: View) {
        val activity = this.getActivity() ?: return
        // Cancel behaves like the system back action of the host activity.
        activity.onBackPressed()
    }

    private fun onPayClicked(v: View) {
        presenter.submit()
    }

    private fun onRetryClicked(v: View) {
        presenter.showCards()
    }

    /**
     * Callbacks the host receives: summary updates carrying the post-pay flag, and selected card
     * strings.
     */
    interface Listener {
        fun onSummaryUpdated(isPostpay: Boolean)
        fun onCardSelected(card: String)
    }
}
