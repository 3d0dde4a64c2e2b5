/*
 * Lets the user choose a financial type and a start and end date, then returns them as a
 * FinancialsFilter through setResult. The button state and the result are driven by
 * DateFilterViewModel through LiveData observers. Type buttons call setFilterType, and the
 * filterType observer re-checks the buttons. Done sends the date texts to the view model. The
 * dateRange observer stores the filter, the valid observer returns it, and the error observer
 * shows a snackbar.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.BpFinancialsFilterBinding
import unnamed.DateFilterViewModel
import unnamed.FinancialType
import unnamed.FinancialsFilter
import unnamed.ResourceUtils
import unnamed.TimeHelper
import unnamed.GarveNexUtils

class BPFinancialsFilterActivity : BaseBindingActivity<BpFinancialsFilterBinding>(),
        View.OnClickListener {
    companion object {
        /**
         * The filter extra is added only when a filter is non-null. Request code 7365 is what
         * BPFinancialsEmptyActivity.onActivityResult checks for.
         */
        fun start(context: Activity, filter: FinancialsFilter? = null) {
            val intent = Intent(context, BPFinancialsFilterActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                filter?.let { putExtra("bp_financials_filter", it) }
            }
            context.startActivityForResult(intent, 7365)
        }
    }

    /**
     * This is null when no filter was passed. In that case the type falls back to ALL and both
     * date fields stay blank.
     */
    val filterArg: FinancialsFilter? by lazy {
        intent.getParcelableExtra<FinancialsFilter>("bp_financials_filter")
    }

    // The binding's static factory is looked up by reflection
    override val binding: BpFinancialsFilterBinding by lazy {
        BpFinancialsFilterBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as BpFinancialsFilterBinding
    }

    /**
     * Holds the latest value from dateRange. It stays null until the view model emits, and
     * returnResult sends it as it is.
     */
    var filter: FinancialsFilter? = null

    val viewModel: DateFilterViewModel by viewModels()

    /**
     * A null type checks the All button. This method only checks a button and never unchecks the
     * others, so callers reset the buttons first.
     */
    fun selectFinancialType(type: FinancialType?) {
        when (type) {
            FinancialType.PAYOUT -> binding.btnFilterPayouts.run { isChecked = true }
            FinancialType.INVOICE -> binding.btnFilterInvoices.run { isChecked = true }
            FinancialType.CREDITNOTE -> binding.btnFilterCreditNotes.run { isChecked = true }
            FinancialType.ALL, null -> binding.btnFilterAll.run { isChecked = true }
        }
    }

    fun clearInputs() {
        binding.run {
            txtVwStartDate.text = ""
            txtVwEndDate.text = ""
        }
    }

    fun bindClicks() {
        binding.txtVwStartDate.setOnClickListener(this)
        binding.txtVwEndDate.setOnClickListener(this)
        binding.btnFilterAll.setOnClickListener(this)
        binding.btnFilterPayouts.setOnClickListener(this)
        binding.btnFilterInvoices.setOnClickListener(this)
        binding.btnFilterCreditNotes.setOnClickListener(this)
        binding.filterFooter.cancelButton.setOnClickListener(this)
        binding.filterFooter.doneButton.setOnClickListener(this)
        binding.filterFooter.clearButton.setOnClickListener(this)
    }

    /**
     * Each date is converted with toLong, treated as epoch millis, and formatted with
     * personal_info_date_format. A missing date leaves its field unchanged.
     */
    fun populateDates() {
        filterArg?.startDate?.let { date ->
            binding.txtVwStartDate.text = TimeHelper.INSTANCE.formatEpochMillisDefault(
                    date.toLong(),
                    ResourceUtils.getString(R.string.personal_info_date_format)
            )
        }
        filterArg?.endDate?.let { date ->
            binding.txtVwEndDate.text = TimeHelper.INSTANCE.formatEpochMillisDefault(
                    date.toLong(),
                    ResourceUtils.getString(R.string.personal_info_date_format)
            )
        }
    }

    /**
     * Method references are observed with this activity as lifecycle owner, so updates arrive only
     * while the screen is active.
     */
    fun observeViewModel() {
        viewModel.filterType.observe(this, ::onFinancialTypeChanged)
        viewModel.dateRange.observe(this, ::onFilterChanged)
        viewModel.valid.observe(this, ::onApplyRequested)
        viewModel.error.observe(this, ::onInvalidDatesRequested)
    }

    /**
     * Resetting before selecting leaves exactly one type button checked.
     */
    private fun onFinancialTypeChanged(type: FinancialType?) {
        resetTypeButtons()
        selectFinancialType(type)
    }

    private fun onFilterChanged(newFilter: FinancialsFilter?) {
        filter = newFilter
    }

    /**
     * Only true triggers a return; a false emission is ignored.
     */
    private fun onApplyRequested(requested: Boolean) {
        if (requested) returnResult()
    }

    private fun onInvalidDatesRequested(invalid: Boolean) {
        if (invalid) showInvalidDatesError()
    }

    /**
     * The type is applied through the view model, not directly, so the filterType observer sets
     * the checked button. The fallback is ALL.
     */
    fun initFilterType() {
        resetTypeButtons()
        val financialType = filterArg?.financialType
        viewModel.setFilterType(financialType ?: FinancialType.ALL)
    }

    fun showInvalidDatesError() {
        showSnackbar(binding.root, R.string.msg_error_invalid_date_filters)
    }

    fun resetTypeButtons() {
        binding.run {
            btnFilterAll.isChecked = false
            btnFilterInvoices.isChecked = false
            btnFilterPayouts.isChecked = false
            btnFilterCreditNotes.isChecked = false
            // margin_2dp is converted to whole pixels, and all four buttons get the same
            // elevation.
            val elevation = resources.getDimensionPixelOffset(R.dimen.margin_2dp).toFloat()
            btnFilterAll.elevation = elevation
            btnFilterInvoices.elevation = elevation
            btnFilterPayouts.elevation = elevation
            btnFilterCreditNotes.elevation = elevation
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.txt_vw_start_date -> GarveNexUtils.showDefaultDatePickerDialog(
                    binding.txtVwStartDate,
                    this,
                    false,
                    getString(R.string.analytics_filter_format)
            )
            R.id.txt_vw_end_date -> GarveNexUtils.showDefaultDatePickerDialog(
                    binding.txtVwEndDate,
                    this,
                    false,
                    getString(R.string.analytics_filter_format)
            )
            // A type button does not check itself here. The check comes back through the view
            // model's filterType emission.
            R.id.btn_filter_all -> viewModel.setFilterType(FinancialType.ALL)
            R.id.btn_filter_invoices -> viewModel.setFilterType(FinancialType.INVOICE)
            R.id.btn_filter_payouts -> viewModel.setFilterType(FinancialType.PAYOUT)
            R.id.btn_filter_credit_notes -> viewModel.setFilterType(FinancialType.CREDITNOTE)
            // Both dates go to the view model as the displayed text. Empty text is passed when a
            // field was cleared, and the view model decides between valid and
            // error.
            R.id.btn_done -> viewModel.updateDateRange(
                    binding.txtVwStartDate.text.toString(),
                    binding.txtVwEndDate.text.toString()
            )
            // finish without setResult leaves the result as RESULT_CANCELED, which the caller
            // ignores.
            R.id.btn_cancel -> finish()
            // Clear only resets the screen: the type goes back to ALL and both date texts are
            // emptied. The cleared dates reach the view model only when Done is pressed.
            R.id.btn_clear -> {
                viewModel.setFilterType(FinancialType.ALL)
                clearInputs()
            }
        }
    }

    /**
     * Observers are registered before initFilterType so the type it sets is reflected on the
     * buttons. populateDates then fills the date fields from filterArg.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        initFilterType()
        bindClicks()
        populateDates()
    }

    /**
     * The filter is returned under the same key that BPFinancialsEmptyActivity reads, and it may
     * be null.
     */
    fun returnResult() {
        val intent = Intent().apply {
            putExtra("bp_financials_filter", filter)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
