package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.garvenex.android.R
import unnamed.BaseBindingActivity
import unnamed.BpTaxData
import unnamed.BpTaxFormBinding
import unnamed.BpTaxViewModel
import unnamed.BusinessProfile
import unnamed.GarveNexUtils
import unnamed.Resource
import unnamed.ViewModelFactoryImpl

/**
 * The form of one tax of a business profile, opened from the taxes list (BPTaxesActivity): a new
 * tax when no tax id is given, else the tax loaded for editing or deleting. Its name, description,
 * rate and rules go to BpTaxViewModel, which checks and saves them. A save or a delete ends the
 * form with RESULT_OK under request code 500, on which the list reloads.
 */
class BPTaxFormActivity : BaseBindingActivity<BpTaxFormBinding>() {

    override val binding by lazy { BpTaxFormBinding.inflate(layoutInflater) }

    private val bpDto by lazy { intent.getParcelableExtra<BusinessProfile>(EXTRA_BP) }
    private val taxId by lazy { intent.getStringExtra(EXTRA_TAX_ID) }

    /** The tax as loaded; the parts the form does not edit are sent back as they came. */
    private var loadedTax: BpTaxData? = null

    val viewModel by viewModels<BpTaxViewModel> {
        ViewModelFactoryImpl { BpTaxViewModel(bpDto!!, taxId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a business profile there is no tax to show.
        if (bpDto == null) {
            finish()
            return
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only an existing tax can be deleted; a loaded one may still lack the privilege.
        binding.deleteButton.visibility = if (taxId != null) View.VISIBLE else View.GONE
        binding.doneButton.setOnClickListener { viewModel.validateAndSave(formTax()) }
        binding.cancelButton.setOnClickListener { finish() }
        binding.deleteButton.setOnClickListener {
            showConfirmDialog(getString(R.string.lbl_delete_tax), getString(R.string.msg_delete_tax)) {
                viewModel.deleteTax()
            }
        }
        binding.selectTaxRule.setOnClickListener {
            pickRule(R.array.arr_tax_rules, viewModel.selectedRuleType) { viewModel.setSelectedRuleType(it) }
        }
        binding.selectSpecialRule.setOnClickListener {
            pickRule(R.array.arr_tax_special_rules, viewModel.selectedSpecialRule) {
                viewModel.setSelectedSpecialRule(it)
            }
        }
        binding.titleField.doAfterTextChanged { viewModel.clearNameError() }
        binding.valueField.doAfterTextChanged { viewModel.clearRateError() }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.taxState.observe(this) {
            when (it) {
                is Resource.Loading -> showLoading(it.isLoading)
                is Resource.Success -> showTax(it.element)
                is Resource.Failure -> showError(it.throwable)
            }
        }
        viewModel.saveState.observe(this) {
            when (it) {
                is Resource.Loading -> showLoading(it.isLoading)
                is Resource.Success -> finishWithResult()
                is Resource.Failure -> showError(it.throwable)
            }
        }
        viewModel.deleteState.observe(this) {
            when (it) {
                is Resource.Loading -> showLoading(it.isLoading)
                is Resource.Success -> finishWithResult()
                is Resource.Failure -> showError(it.throwable)
            }
        }
        // The view model clears an error with an empty text.
        viewModel.nameError.observe(this) { binding.titleField.error = it?.ifEmpty { null } }
        viewModel.rateError.observe(this) { binding.valueField.error = it?.ifEmpty { null } }
        viewModel.selectedRuleTypeLiveData.observe(this) {
            binding.taxRule.text = resources.getStringArray(R.array.arr_tax_rules)[it]
        }
        viewModel.selectedSpecialRuleLiveData.observe(this) {
            binding.taxSpecialRules.text = resources.getStringArray(R.array.arr_tax_special_rules)[it]
        }
    }

    private fun showTax(tax: BpTaxData) {
        loadedTax = tax
        binding.titleField.setText(tax.taxName)
        binding.descriptionField.setText(tax.taxDescription)
        binding.valueField.setText(tax.taxRate)
        binding.taxAvailableAt.text = tax.locationSelected
        binding.deleteButton.visibility = if (tax.canDelete) View.VISIBLE else View.GONE
        // Without the update privilege the tax is only shown.
        binding.noEditPerTax.visibility = if (tax.canUpdate) View.GONE else View.VISIBLE
        binding.doneButton.isEnabled = tax.canUpdate
    }

    /** The tax as the form shows it now, for the view model to check and save. */
    private fun formTax(): BpTaxData {
        val tax = loadedTax
        return BpTaxData(
            taxId,
            binding.titleField.text.toString().trim(),
            binding.descriptionField.text.toString().trim(),
            binding.valueField.text.toString().trim(),
            viewModel.taxRuleTypeOf(viewModel.selectedRuleType),
            viewModel.selectedRuleType,
            viewModel.specialRuleTypeOf(viewModel.selectedSpecialRule),
            viewModel.selectedSpecialRule,
            tax?.branchOperations,
            tax?.itemOperations,
            tax?.queueOperations,
            tax?.itemSelected ?: 0,
            tax?.itemLocations ?: 0,
            tax?.linesSelected ?: 0,
            tax?.lineLocations ?: 0,
            tax?.qtyTotalBranches ?: 0,
            tax?.qtySelectedBranches ?: 0,
            tax?.selectableOperations,
            tax?.canDelete ?: false,
            tax?.canUpdate ?: true,
            tax?.locationSelected ?: ""
        )
    }

    private fun pickRule(labels: Int, selected: Int, onPicked: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setSingleChoiceItems(labels, selected) { dialog, which ->
                onPicked(which)
                dialog.dismiss()
            }
            .show()
    }

    private fun showLoading(loading: Boolean) {
        val visibility = if (loading) View.VISIBLE else View.GONE
        binding.loadingView.root.visibility = visibility
        binding.blockingOverlay.visibility = visibility
    }

    private fun showError(error: Throwable) {
        GarveNexUtils.showSnackbarWithCallback(binding.root, error.message, null)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        private const val EXTRA_BP = "bpdto"
        private const val EXTRA_TAX_ID = "taxId"

        /** The taxes list reloads when the form answers RESULT_OK under this code. */
        const val REQUEST_CODE = 500

        /** Opens the form for the tax taxId of the business profile, or for a new tax when it is null. */
        fun start(context: Activity, bpDto: BusinessProfile, taxId: String?) {
            val intent = Intent(context, BPTaxFormActivity::class.java)
            intent.putExtra(EXTRA_BP, bpDto)
            intent.putExtra(EXTRA_TAX_ID, taxId)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
