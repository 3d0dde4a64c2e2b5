package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import com.garvenex.v2.ui.activities.BPCreditCardsActivity

class BpOrderSummaryFragment : BaseBindingFragment<FragmentBpOrderSummaryBinding>(), BpOrderSummaryView {

    companion object Factory {
        fun newInstance(
            bpOrderDTO: PlanSubscriptionDto,
            successDTOs: List<GetStartResultDTO>,
            bpDTO: BpDto,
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
                // The list is stored only when it is non-empty, so an empty list reaches the
                // presenter as null rather than as an empty list.
                if (successDTOs.isNotEmpty()) bundle.putParcelableArrayList("item_2", ArrayList(successDTOs))
            }
            fragment.arguments = args
        }
    }

    lateinit var presenter: BpOrderSummaryPresenter
    var listener: Listener? = null

    private val views: MutableMap<Int, View?> = mutableMapOf()

    private val adapter = CardsAdapter()

    // The binding is inflated through its generated static inflate method, looked up by name
    override val binding: FragmentBpOrderSummaryBinding by lazy {
        FragmentBpOrderSummaryBinding::class.java
            .getMethod("c", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentBpOrderSummaryBinding
    }

    override fun clearViewCache() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view cache is cleared together with the view, so references to destroyed views are
        // not kept after onDestroyView.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pb = binding.loadingBinding.progressBar
        GarveNexUtils.tintProgressBarWithColor(pb, R.color.aquamarine)

        binding.cancelButton.setOnClickListener { handleBack(it) }
        binding.doneButton.setOnClickListener { onPayClicked(it) }
        binding.creditCardPicker.setOnClickListener { onRetryClicked(it) }

        binding.orderSummaryRecycler.setLayoutManager(LinearLayoutManager(getContext()))
        binding.orderSummaryRecycler.setAdapter(adapter)

        val items = arguments?.getParcelable<PlanSubscriptionDto>("items")
        val successDTO = arguments?.getParcelableArrayList<GetStartResultDTO>("item_2")
        val bpDTO = arguments?.getParcelable<BpDto>("bpdto")
        // Missing arguments fall back to false and an empty plan list.
        val fromProduct = arguments?.getBoolean("fromProduct") ?: false
        val planIds = arguments?.getStringArrayList("planIds") ?: emptyList()
        val branchOperationsByPlan =
            arguments?.getParcelable<BranchOperations>("branchOperationsByPlan")

        // The presenter is created and started only when both required parcels are present.
        // Otherwise no summary is loaded, and the later calls to presenter find it uninitialized.
        if (items != null && bpDTO != null) {
            presenter = BpOrderSummaryPresenter(
                this,
                items,
                successDTO,
                bpDTO,
                fromProduct,
                planIds,
                branchOperationsByPlan,
            )
            presenter.start()
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Presenter callbacks may arrive off the main thread, so each view update is posted to the
        // UI thread. Once the fragment is detached, the update is dropped.
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.doneButton.setEnabled(enabled)
            binding.cancelButton.setEnabled(enabled)
        }
    }

    override fun showCards(list: List<BpOrder>) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            adapter.setItems(list)
        }
    }

    override fun showSummary(vm: Attachment) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.totalValue.setText(vm.total)
            binding.subTotalValue.setText(vm.url)
            binding.taxesValue.setText(vm.description)
            // When post-pay is approved, the card logo is hidden and no icon is loaded. Otherwise
            // the text is built from the formatted title and the last digits of the card, and the
            // logo is shown.
            if (vm.isPostPayApproved) {
                binding.creditCardEndingText.setText(ResourceUtils.getString(R.string.post_pay_approved))
                val v = binding.imgCardLogo
                ViewUtils.hide(v)
            } else {
                val code = vm.title
                val no = vm.cardNumberEnding
                val tpl = getString(R.string.msg_card_ending_in)
                val formatted = String.format(tpl, NameFormatter.format(code), no)
                binding.creditCardEndingText.setText(formatted)
                val v = binding.imgCardLogo
                ViewUtils.show(v)
            }
            vm.cardIcon
            if (!vm.isPostPayApproved) {
                // If the icon lookup fails, the exception is swallowed and the view keeps whatever
                // image it had before.
                try {
                    // The activity is checked again here because the runnable runs later, and the
                    // fragment may have detached in the meantime.
                    val ctx = this.getActivity() ?: return@runOnUiThread
                    val drawable = DrawableUtils.getDrawable(ctx, vm.cardIcon)
                    binding.imgCardLogo.setImageDrawable(drawable)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun notifySelected(selectedCard: String?) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            // A null selection is never forwarded. Nothing is delivered when no listener is
            // attached.
            selectedCard?.let { listener?.onCardSelected(it) }
        }
    }

    override fun hideProgress() {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.loadingBinding.progressBar.visibility = View.GONE
        }
    }

    override fun showProgress() {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.loadingBinding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun showNoCardMessage() {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            binding.txtVwNoChargeCredCard.visibility = View.VISIBLE
            binding.creditCardPicker.visibility = View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This request code has to match the one passed to startActivityForResult in
        // openCreditCards.
        if (resultCode == Activity.RESULT_OK && requestCode == 23) {
            val selectedCard = data?.let { it.getParcelableExtra<PaymentCard>("item") }
            selectedCard?.let { presenter.onCardSelected(it) }
            // The post-pay flag is applied even when no card came back. A missing extra or missing
            // data counts as false.
            val postPay = data?.getBooleanExtra("postPayApproved", false) ?: false
            presenter.setPostPayApproved(postPay)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Listener. Attaching this fragment anywhere else throws
        // at once.
        if (context is Listener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * The presenter is torn down before the fragment's own destruction.
     */
    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onSummaryUpdated(isPostpay: Boolean) {
        // Without an attached listener, the update is silently dropped.
        val l = listener ?: return
        l.onSummaryUpdated(isPostpay)
    }

    override fun updatePostPayApproved(isPostPay: Boolean?) {
        val activity = this.getActivity() ?: return
        activity.runOnUiThread {
            // The picker is hidden in every case. A null flag leaves the post-pay label's
            // visibility unchanged.
            binding.creditCardPicker.visibility = View.INVISIBLE
            if (isPostPay != null) {
                binding.txtVwPostPayApproved.visibility = if (isPostPay) View.VISIBLE else View.GONE
            }
        }
    }

    override fun openCreditCards(
        creditCardDTOS: List<PaymentCard>,
        bpDTO: BpDto,
        selectedCardId: String?,
        fromProduct: Boolean,
    ) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing card screen in the task instead of stacking a
        // new one. The fromProduct value is passed under the post-pay key.
        val intent = Intent(this.getActivity(), BPCreditCardsActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("bpdto", bpDTO)
            putExtra("type", 0)
            putExtra("postPayApproved", fromProduct)
            putExtra("isFromOderSummary", true)
            putExtra("cardId", selectedCardId)
        }

        // If there is no activity, the intent is built but never launched.
        val activity = this.getActivity() ?: return
        activity.startActivityForResult(intent, 23)
    }

    private fun handleBack(v: View) {
        val activity = this.getActivity() ?: return
        activity.onBackPressed()
    }

    private fun onPayClicked(v: View) {
        presenter.onPayClicked()
    }

    private fun onRetryClicked(v: View) {
        presenter.onCardPickerClicked()
    }

    interface Listener {
        fun onSummaryUpdated(isPostpay: Boolean)
        fun onCardSelected(card: String)
    }
}
