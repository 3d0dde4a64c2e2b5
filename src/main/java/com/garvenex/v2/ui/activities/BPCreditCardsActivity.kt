/*
 * Shows a business profile's saved payment cards in a refreshable, endlessly scrolling list and
 * lets the user pick a card, add one, or switch post-pay on and off, then returns the choice to
 * the caller as an activity result. A CardsPresenter loads and edits the list and drives the
 * screen through the CreditCardsView callbacks. A BusinessProfileViewModel runs the post-pay steps
 * and reports them through four LiveData streams observed here. Turning post-pay on goes code
 * dialog, approve, approvalState, verifyPin, pinState; turning it off goes warning dialog,
 * activate, activateState. The post-pay toggle button, not the postPayApproved field, is what
 * finishWithResult reads when it builds the result.
 */
package com.garvenex.v2.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.stripe.android.model.PaymentMethod
import com.garvenex.android.R
import com.garvenex.v2.widget.WifiesteroWidget
import com.garvenex.widget.CircleCheckButton
import unnamed.BaseActivity
import unnamed.BusinessProfile
import unnamed.BusinessProfileRepository
import unnamed.BusinessProfileViewModel
import unnamed.CardsAdapter
import unnamed.CardsPresenter
import unnamed.DialogButtonType
import unnamed.DialogPostPayApprovalBinding
import unnamed.CreditCardsView
import unnamed.PaymentCard
import unnamed.PaymentResult
import unnamed.Resource
import unnamed.ResourceUtils
import unnamed.SortableItem2
import unnamed.ViewModelFactoryImpl
import unnamed.GarveNexUtils
import unnamed.GarvenexDialogData
import unnamed.GarvenexDialogFragment
import unnamed.showSnackbar

class BPCreditCardsActivity : BaseActivity(), CreditCardsView, CardsAdapter.CardsAdapterListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the code-entry dialog's views and is assigned only in showAddCardDialog, so
     * handleVerifyState and handleVerificationResult touch it only after that dialog has been
     * built, or the lateinit access throws.
     */
    private lateinit var binding: DialogPostPayApprovalBinding

    /**
     * Required extra: the !! throws if the intent has no "bpdto". The first read happens when the
     * view model is created in observeViewModel.
     */
    private val bpDto: BusinessProfile by lazy {
        intent.getParcelableExtra<BusinessProfile?>("bpdto")!!
    }
    /**
     * Callers must put the flag under this exact key. When true, the flag hides the footer and
     * lets handleCheckState show the post-pay row.
     */
    private val isFromOrderSummary: Boolean by lazy {
        intent.getBooleanExtra("isFromOderSummary", false)
    }
    private val isFromSocial: Boolean by lazy {
        intent.getBooleanExtra("isFromSocial", false)
    }
    /**
     * Passed to the presenter unchanged; it is null when the extra is absent.
     */
    private val cardId: String? by lazy {
        intent.getStringExtra("cardId")
    }

    /**
     * Mirrors the post-pay toggle. setupViews seeds it from the "postPayApproved" extra, and each
     * view-model result then overwrites it.
     */
    private var postPayApproved = false
    private lateinit var presenter: CardsPresenter
    private lateinit var adapter: CardsAdapter

    /**
     * The factory builds the view model from bpDto, so resolving viewModel also forces the intent
     * extra to be read.
     */
    private val viewModel: BusinessProfileViewModel by viewModels {
        ViewModelFactoryImpl { BusinessProfileViewModel(bpDto) }
    }

    private lateinit var dialog: Dialog
    /**
     * Copy of isFromSocial made in initPresenter; it stays false until then.
     */
    private var fromSocialFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bp_credit_cards)
        // setupViews must run before initPresenter. It creates the adapter that the view callbacks
        // use and seeds postPayApproved, which is passed into the presenter's constructor.
        observeViewModel()
        setupViews()
        initPresenter()
    }

    private fun observeViewModel() {
        viewModel.activateState.observe(this) {
            handleCardsUiState(it as Resource<*>)
        }

        viewModel.approvalState.observe(this) {
            handleCardsEventState(it as Resource<*>)
        }

        viewModel.pinState.observe(this) {
            handleVerifyState(it)
        }

        viewModel.billingState.observe(this) {
            handleCheckState(it)
        }
    }

    /**
     * Handles billingState. On success the Boolean sets the flag and the toggle. The post-pay row
     * is shown only when that Boolean is true and the screen came from the order summary, so true
     * with isFromOrderSummary false still hides the row. A failure with a null message shows
     * nothing.
     */
    private fun handleCheckState(state: Resource<*>) {
        when (state) {
            is Resource.Success<*> -> {
                val image = findViewById<ImageView>(R.id.img_vw_check)!!
                image.visibility = if (postPayApproved) View.VISIBLE else View.GONE
                postPayApproved = state.element as Boolean
                val toggle: CircleCheckButton = findViewById(R.id.post_pay_check_button)!!
                toggle.isChecked = state.element as Boolean
                val row = findViewById<ConstraintLayout>(R.id.post_pay_item)!!
                row.visibility = if (state.element as Boolean && isFromOrderSummary) View.VISIBLE else View.GONE
            }

            is Resource.Loading<*> -> {
                val loading = findViewById<View>(R.id.bp_cred_cards_loading)!!
                loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }

            is Resource.Failure<*> -> {
                state.throwable.message?.let {
                    val snackBar = findViewById<ConstraintLayout>(R.id.credit_cards_root_view)!!
                    showSnackbar(snackBar, it)
                }
            }

            else -> {}
        }
    }


    /**
     * Handles activateState, which fires after the remove warning is confirmed. A successful
     * Boolean is inverted: true leaves post-pay unchecked, and false leaves it checked.
     */
    private fun handleCardsUiState(state: Resource<*>) {
        when (state) {
            is Resource.Success<*> -> {
                postPayApproved = !(state.element as Boolean)
                val toggle: CircleCheckButton = findViewById(R.id.post_pay_check_button)!!
                toggle.isChecked = !(state.element as Boolean)
            }

            is Resource.Loading<*> -> {
                val loading = findViewById<View>(R.id.bp_cred_cards_loading)!!
                loading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            }

            is Resource.Failure<*> -> {
                state.throwable.message?.let {
                    val snackBar = findViewById<ConstraintLayout>(R.id.credit_cards_root_view)!!
                    showSnackbar(snackBar, it)
                }
            }

            else -> {}
        }
    }

    /**
     * Handles approvalState from the code dialog. A success carries a PaymentResult that goes on
     * to PIN verification, and a failure shows its message on the window. Loading states are
     * ignored here.
     */
    private fun handleCardsEventState(state: Resource<*>) {
        when (state) {
            is Resource.Success<*> -> {
                handleVerificationResult(state.element as PaymentResult)
            }

            is Resource.Failure<*> -> {
                state.throwable.message?.let { showError(it) }
            }

            else -> {}
        }
    }

    /**
     * Last step of enabling post-pay. A success copies the Boolean into the flag and the toggle
     * and closes the dialog whatever the value. Loading and errors are shown inside the dialog
     * through binding.
     */
    private fun handleVerifyState(state: Resource<Boolean>) {
        when (state) {
            is Resource.Success<Boolean> -> {
                postPayApproved = state.element
                val toggle: CircleCheckButton = findViewById(R.id.post_pay_check_button)!!
                toggle.isChecked = state.element
                dialog.dismiss()
            }

            is Resource.Loading<Boolean> -> {
                binding.verifyPostPayLoading.root.isVisible = state.isLoading
            }

            is Resource.Failure<Boolean> -> {
                state.throwable.message?.let {
                    showSnackbar(binding.root, it)
                }
            }

            else -> {}
        }
    }

    private fun initPresenter() {
        // Reads the profile again from the intent instead of using bpDto. Both come from the same
        // "bpdto" extra, and this read also throws if it is missing.
        val bpDTO = intent.getParcelableExtra<BusinessProfile>("bpdto")!!
        val selectionMode = intent.getBooleanExtra("selection_mode", false)
        // Cards handed over by the caller; an absent extra gives an empty list.
        val creditCardVMs = intent.getParcelableArrayListExtra<PaymentCard>("items") ?: emptyList()
        fromSocialFlag = isFromSocial

        presenter = CardsPresenter(bpDTO, creditCardVMs, selectionMode, this, fromSocialFlag, postPayApproved, cardId)
        presenter.start()
    }

    private fun setupViews() {
        // Tint progress bars
        val progressContainer = findViewById<ViewGroup>(R.id.bp_cred_cards_loading)!!
        GarveNexUtils.tintChildProgressBars(
            progressContainer,
            R.color.aquamarine
        )

        // Toolbar setup
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // RecyclerView setup
        adapter = CardsAdapter(this)
        // Read here so that initPresenter, which runs next, can pass this value to the presenter.
        postPayApproved = intent.getBooleanExtra("postPayApproved", false)
        val postPayApprovedViewButton = findViewById<CircleCheckButton>(R.id.post_pay_check_button)!!
        postPayApprovedViewButton.isChecked = postPayApproved

        val layoutManager = LinearLayoutManager(getContext())
        val recyclerView = findViewById<RecyclerView>(R.id.credit_cards_recycler_view)!!
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Each scroll that reaches the end of the list asks the presenter for another page.
        recyclerView.addOnScrollListener(InfiniteScrollListener(layoutManager, this))

        // Swipe refresh setup
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        swipeRefresh.setColorSchemeResources(*GarveNexUtils.getProgressColors())
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.places_card_bg)
        swipeRefresh.setOnRefreshListener(this)

        // FAB setup
        val fab = findViewById<FloatingActionButton>(R.id.fab_add_card)!!
        fab.setOnClickListener { v -> onAddCardClicked(v) }

        // Post pay toggle row
        val postPayToggleRow = findViewById<View>(R.id.post_pay_toggle)!!
        postPayToggleRow.setOnClickListener { v -> onPostPayToggleClicked(v) }

        val postPayLayout = findViewById<ConstraintLayout>(R.id.rel_lay_footer)!!
        // The footer holding the post-pay toggle is hidden in the order-summary and social flows.
        postPayLayout.visibility = if (isFromOrderSummary || isFromSocial) View.GONE else View.VISIBLE
        val postPayRow = findViewById<ConstraintLayout>(R.id.post_pay_item)!!
        // Tapping the post-pay row closes the screen with no card chosen.
        postPayRow.setOnClickListener { v -> onPostPayRowClicked(v) }
    }

    /**
     * Builds a fresh dialog and binding on every call, replacing the previous ones, so later
     * pinState updates act on the newest dialog. Back or an outside tap cannot dismiss it; only
     * Cancel or a successful verification closes it.
     */
    private fun showAddCardDialog() {
        binding =
            DialogPostPayApprovalBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnCancel.setOnClickListener { v -> onDialogDismissClicked(v) }
        binding.btnDone.setOnClickListener { v -> onVerifyCodeClicked(v) }
        binding.etxtPostPayCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, s1: Int, s2: Int, s3: Int) {
                //No Operation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any earlier error on the code field as soon as the user edits it.
                binding.postPayCodeContainer.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        dialog.show()
    }

    /**
     * Puts a card returned from the payment form at the top of the list without reloading. The new
     * item becomes the default, with totalCount 0 and maxCount 8. Every existing item is reset to
     * totalCount 8, maxCount 0 and not default, so only the new card stays default.
     */
    private fun addPaymentMethodCard(paymentMethod: PaymentMethod) {
        val paymentCard = PaymentCard()
        var nameOnCard = ResourceUtils.getString(R.string.lbl_unknown)
        val vm = SortableItem2()

        // If the payment method has no card, an item with default fields is still inserted.
        paymentMethod.card?.let { card ->
            vm.title = "**** **** **** ${card.last4}"
            // Falls back to the localized unknown label when the billing details carry no name.
            vm.subtitle = paymentMethod.billingDetails?.name ?: nameOnCard
            vm.description = "${card.expiryMonth}/${card.expiryYear}"
            vm.position = BusinessProfileRepository.INSTANCE.getCardIconRes(card.brand.code)

            paymentCard.apply {
                brand = card.brand.code
                expiryMonth = card.expiryMonth?.toLong()
                expiryYear = card.expiryYear?.toLong()
                id = paymentMethod.id
                last4Numbers = card.last4
                default = true
                expirationDate = "${card.expiryMonth}/${card.expiryYear}"
                name = paymentMethod.billingDetails?.name ?: nameOnCard
            }

            vm.key = paymentCard
            vm.totalCount = 0
            vm.maxCount = 8
            vm.selected = false
        }

        // When adapter.items is null, no reset happens here and the insertion below is skipped as
        // well.
        adapter.items?.forEach { existing ->
            existing.totalCount = 8
            existing.maxCount = 0
            existing.key.default = false
        }

        adapter.items?.add(0, vm)
        adapter.notifyDataSetChanged()
    }

    private fun showRemoveWarningDialog() {
        val title = ResourceUtils.getString(R.string.remove_post_pay_warning_title)
        val message = ResourceUtils.getString(R.string.remove_post_pay_warning_msg)

        // Builds the data for the post-pay removal warning, with the "no" and "yes" button labels.
        val data = GarvenexDialogData(
            message,
            DialogButtonType.YES,
            null,
            title,
            ResourceUtils.getString(R.string.btn_no_capital),
            ResourceUtils.getString(R.string.btn_yes),
            null
        )

        // Only the listener passed last is non-null, and it starts deactivation through
        // onRemoveConfirmed.
        GarvenexDialogFragment.newInstanceWithListeners(data, null, null, { view ->
            onRemoveConfirmed(view)
        }).show(supportFragmentManager, "GarvenexDialogFragment")
    }

    private fun onDialogDismissClicked(view: View) {
        dialog.dismiss()
    }

    private fun onVerifyCodeClicked(view: View) {
        // The code is trimmed before sending, so surrounding spaces do not count. The outcome
        // arrives through approvalState.
        val enteredCode = binding.etxtPostPayCode.text.toString().trim()
        viewModel.approve(enteredCode)
    }

    /**
     * On success, the result's value and the profile id go to verifyPin, whose answer comes back
     * through pinState. If the extra is missing, nothing is sent. Errors are shown inside the
     * dialog.
     */
    private fun handleVerificationResult(result: PaymentResult) {
        if (result.isError()) {
            result.message?.let { showSnackbar(binding.root, it) }
        } else {
            val bpDTO = intent.getParcelableExtra<BusinessProfile>("bpdto")
            bpDTO?.let {
                viewModel.verifyPin(result.value, it.id)
            }
        }
    }

    /**
     * Checked means post-pay is on. Turning it off needs at least one card, otherwise a snackbar
     * asks for one, and then a confirmation. Turning it on opens the code dialog. This handler
     * never changes the toggle; only later view-model results do.
     */
    private fun onPostPayToggleClicked(view: View) {
        val postPayCheckButton = findViewById<CircleCheckButton>(R.id.post_pay_check_button)!!
        if (postPayCheckButton.isChecked) {
            val size = adapter.items?.size ?: 0
            if (size < 1) {
                val snackBarView = findViewById<ConstraintLayout>(R.id.credit_cards_root_view)!!
                showSnackbar(snackBarView, R.string.add_at_list_one_credit_card)
            } else {
                showRemoveWarningDialog()
            }
        } else {
            showAddCardDialog()
        }
    }

    /**
     * finishWithResult reads the returned post-pay flag from the toggle, not from the field set
     * here.
     */
    private fun onPostPayRowClicked(clickedView: View) {
        postPayApproved = true
        finishWithResult(null)
    }

    private fun onAddCardClicked(view: View) {
        presenter.onAddCardClicked()
    }

    private fun onRemoveConfirmed(view: View) {
        val bpDTO = intent.getParcelableExtra<BusinessProfile>("bpdto")!!
        viewModel.activate(bpDTO.id)
    }

    /**
     * The view callbacks are wrapped in runOnUiThread, so the presenter can call them from any
     * thread.
     */
    override fun showRecyclerView() {
        runOnUiThread { findViewById<RecyclerView>(R.id.credit_cards_recycler_view)!!.visibility = View.VISIBLE }
    }

    override fun hideRecyclerView() {
        runOnUiThread { findViewById<RecyclerView>(R.id.credit_cards_recycler_view)!!.visibility = View.GONE }
    }

    override fun showWifiesteroWidget() {
        runOnUiThread { findViewById<WifiesteroWidget>(R.id.wifiestero_widget)!!.visibility = View.VISIBLE }
    }

    override fun hideWifiesteroWidget() {
        runOnUiThread { findViewById<WifiesteroWidget>(R.id.wifiestero_widget)!!.visibility = View.GONE }
    }

    override fun showLoadingView() {
        runOnUiThread { findViewById<View>(R.id.bp_cred_cards_loading)!!.visibility = View.VISIBLE }
    }

    override fun hideLoadingView() {
        runOnUiThread { findViewById<View>(R.id.bp_cred_cards_loading)!!.visibility = View.GONE }
    }

    override fun showRefreshing() {
        runOnUiThread { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isRefreshing = true }
    }

    override fun hideRefreshing() {
        runOnUiThread { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isRefreshing = false }
    }

    override fun hideFloatingButton() {
        runOnUiThread { findViewById<FloatingActionButton>(R.id.fab_add_card)!!.hide() }
    }

    override fun addCards(vms: List<SortableItem2>) {
        runOnUiThread { addItemsToAdapter(vms) }
    }

    override fun replaceCards(vms: List<SortableItem2>) {
        runOnUiThread { replaceAdapterItems(vms) }
    }

    private fun addItemsToAdapter(vms: List<SortableItem2>) {
        adapter.addItems(vms as MutableList<SortableItem2>)
        adapter.notifyDataSetChanged()
    }

    private fun replaceAdapterItems(vms: List<SortableItem2>) {
        adapter.setItems(vms)
        adapter.notifyDataSetChanged()
    }

    private fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Lets the presenter read the adapter's current list; it is null when the adapter holds none.
     */
    override fun getItems(): List<SortableItem2>? {
        return adapter.items
    }

    /**
     * Choosing a card ends the screen with that card, which also makes the returned post-pay flag
     * false.
     */
    override fun onCardSelected(creditCardDTO: PaymentCard) {
        finishWithResult(creditCardDTO)
    }

    override fun onCardSetDefault(creditCardVM: SortableItem2) {
        presenter.onCardSetDefault(creditCardVM)
    }

    override fun onCardEdit(creditCardVM: SortableItem2) {
        presenter.onCardEdit(creditCardVM)
    }

    override fun onCardDelete(creditCardVM: SortableItem2) {
        presenter.onCardDelete(creditCardVM)
    }

    override fun refreshAdapterItems() {
        runOnUiThread { refreshAdapter() }
    }

    /**
     * In the social flow the spinner is just stopped and nothing is reloaded; otherwise the
     * presenter reloads with false.
     */
    override fun onRefresh() {
        if (fromSocialFlag) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.isRefreshing = false
        } else {
            presenter.loadCards(false)
        }
    }

    override fun openAddNewCard() {
        AddNewCardQPVIPActivity.start(this)
    }

    override fun openAddCardForm(bpDTO: BusinessProfile) {
        val intent = Intent(this, BPCreditCardFormActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("bpdto", bpDTO)
            putExtra("steps", false)
        }
        // onActivityResult matches request code 6 and reloads the list.
        startActivityForResult(intent, 6)
    }

    override fun onBackPressed() {
        // Returns the first selected item's card, or null when none is selected. finishWithResult
        // calls finish before super.onBackPressed runs.
        val selectedItem = adapter.items?.firstOrNull { it.selected }?.key
        finishWithResult(selectedItem)
        super.onBackPressed()
    }

    /**
     * Builds the caller's result. "item" is the chosen card or null. "postPayApproved" is true
     * only when the toggle is checked and no card was chosen, so toggle on with a null card gives
     * true and toggle on with a card gives false. In the social flow, "items" also carries every
     * card in the list.
     */
    private fun finishWithResult(card: PaymentCard?) {
        val result = Intent().apply {
            putExtra("item", card)
            if (fromSocialFlag) {
                val items = adapter.items?.map { it.key } as ArrayList<PaymentCard>
                putParcelableArrayListExtra("items", items)
            }
            putExtra(
                "postPayApproved",
                findViewById<CircleCheckButton>(R.id.post_pay_check_button)!!.isChecked && card == null
            )
        }
        setResult(RESULT_OK, result)
        finish()
    }

    override fun showError(message: String?) {
        showSnackbar(window?.decorView, message)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Code 600 adds a returned payment method locally, code 6
        // reloads from the presenter, and other codes are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                600 -> handlePaymentResult(data)
                6 -> {
                    findViewById<ImageView>(R.id.img_vw_check)!!.visibility = View.GONE
                    presenter.loadCards(isFromOrderSummary)
                }
            }
        }
    }

    private fun handlePaymentResult(data: Intent?) {
        // Nothing is added when data or its "payment" extra is missing.
        val paymentMethod = data?.getParcelableExtra<PaymentMethod>("payment")
        paymentMethod?.let { addPaymentMethodCard(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * On every scroll event that isListAtEnd judges to be at the end, asks the presenter for the
     * next page.
     */
    private inner class InfiniteScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val activity: BPCreditCardsActivity
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (GarveNexUtils.isListAtEnd(dy, layoutManager)) {
                activity.presenter.loadMore()
            }
        }
    }
}
