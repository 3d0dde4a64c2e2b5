/*
 * Backs a screen for creating, editing and deleting one tax of a business profile, exposing each
 * step as LiveData. A non-null taxIdKey means an existing tax: the constructor loads it, saving
 * uses the update request, and deleteTax works. With a null key, only a new tax can be saved.
 * Saving runs validateAndSave, which checks name and rate, then submitTax, which parses the rate
 * and builds the request from the selected rules, then saveTax, which runs it. Each request sets
 * its state to loading(true), publishes success or failure from a static callback, and ends with
 * loading(false).
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import com.garvenex.android.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BpTaxViewModel extends DisposingViewModel {

    /**
     * Supplies the profile id passed to every fetch, save and delete request.
     */
    public final BusinessProfile bpDTO;
    /**
     * Null for a new tax. Otherwise it is the id of the tax being edited: used for loading, as the
     * id in the save form, and for deletion.
     */
    public final String taxIdKey;

    // ERROR LIVE DATA
    public final MutableLiveData<String> nameErrorData;
    public final MutableLiveData<String> rateErrorData;

    // STATE LIVE DATA
    public final MutableLiveData<Resource<BpTaxData>> taxStateData;
    public final MutableLiveData<Resource<AddTaxResponse>> saveTaxData;
    public final MutableLiveData<Resource<Boolean>> deleteTaxData;

    // SELECTED RULES
    public final MutableLiveData<Integer> selectedRuleTypeData;
    /**
     * Both selections hold enum ordinals, not enum values; taxRuleTypeOf and specialRuleTypeOf
     * turn them back into rule strings.
     */
    public final MutableLiveData<Integer> selectedSpecialRuleData;

    public BpTaxViewModel(BusinessProfile bpDTO, String taxIdKey) {
        super();
        this.bpDTO = bpDTO;
        this.taxIdKey = taxIdKey;
        nameErrorData = new MutableLiveData<>();
        rateErrorData = new MutableLiveData<>();
        taxStateData = new MutableLiveData<>();
        saveTaxData = new MutableLiveData<>();
        deleteTaxData = new MutableLiveData<>();
        selectedRuleTypeData = new MutableLiveData<>();
        selectedSpecialRuleData = new MutableLiveData<>();
        // Defaults are set before loadTax, so a new tax, or one whose load fails, still has a rule
        // selection.
        selectedRuleTypeData.setValue(TaxRuleType.TAX_INCLUDED.ordinal());
        selectedSpecialRuleData.setValue(SpecialTaxRuleType.NONE.ordinal());
        if (taxIdKey != null) {
            loadTax(taxIdKey);
        }
    }

    /**
     * Runs from doFinally, which fires after the subscriber's success or error handler and also on
     * disposal. Observers therefore see success or failure first, and then loading(false) replaces
     * it.
     */
    public static final void onLoadTaxFinished(BpTaxViewModel viewModel) {
        viewModel.taxStateData.setValue(Resource.Companion.loading(false));
    }

    /**
     * Besides publishing the tax, copies its stored rule indices into the selections so a later
     * save starts from the loaded rules.
     */
    public static final void onTaxLoaded(BpTaxViewModel viewModel, BpTaxData bpTax) {
        viewModel.taxStateData.setValue(Resource.Companion.success(bpTax));
        viewModel.selectedRuleTypeData.setValue(bpTax.getTaxRuleIndex());
        viewModel.selectedSpecialRuleData.setValue(bpTax.getTaxSpecialRuleIndex());
    }

    public static final void onLoadTaxFailed(BpTaxViewModel viewModel, Throwable error) {
        viewModel.taxStateData.setValue(Resource.Companion.failure(error));
    }

    public static final void onSaveTaxFinished(BpTaxViewModel viewModel) {
        viewModel.saveTaxData.setValue(Resource.Companion.loading(false));
    }

    public static final void onTaxSaved(BpTaxViewModel viewModel, AddTaxResponse response) {
        viewModel.saveTaxData.setValue(Resource.Companion.success(response));
    }

    public static final void onSaveTaxFailed(BpTaxViewModel viewModel, Throwable error) {
        viewModel.saveTaxData.setValue(Resource.Companion.failure(error));
    }

    public static final void onDeleteTaxFinished(BpTaxViewModel viewModel) {
        viewModel.deleteTaxData.setValue(Resource.Companion.loading(false));
    }

    /**
     * The Unit result carries nothing, so success is reported as TRUE.
     */
    public static final void onTaxDeleted(BpTaxViewModel viewModel, Unit result) {
        viewModel.deleteTaxData.setValue(Resource.Companion.success(Boolean.TRUE));
    }

    public static final void onDeleteTaxFailed(BpTaxViewModel viewModel, Throwable error) {
        viewModel.deleteTaxData.setValue(Resource.Companion.failure(error));
    }

    public final LiveData<Resource<Boolean>> getDeleteState() {
        return deleteTaxData;
    }

    /**
     * Falls back to TAX_INCLUDED's ordinal while no value is set.
     */
    public final int getSelectedRuleType() {
        Integer value = selectedRuleTypeData.getValue();
        return value == null ? TaxRuleType.TAX_INCLUDED.ordinal() : value.intValue();
    }

    public final LiveData<Integer> getSelectedRuleTypeLiveData() {
        return selectedRuleTypeData;
    }

    /**
     * A null input gives null. The operations list is forwarded only when it has at least one
     * entry; a null or empty list becomes null. For example, an empty list yields a DTO with null
     * operations, while allBranches, allOperations and branches are copied unchanged.
     */
    public final SelectTaxOperationsDTO mapToBpTax(SelectOperationsDto operationsDto) {
        List<String> locationIds;
        return operationsDto != null
                ? new SelectTaxOperationsDTO(operationsDto.isAllBranches(), operationsDto.isAllOperations(),
                        operationsDto.getBranches(),
                        ((locationIds = operationsDto.getOperations()) == null ? 0 : locationIds.size()) > 0
                                ? operationsDto.getOperations() : null)
                : null;
    }

    public final int getSelectedSpecialRule() {
        Integer value = selectedSpecialRuleData.getValue();
        return value == null ? SpecialTaxRuleType.NONE.ordinal() : value.intValue();
    }

    public final LiveData<Integer> getSelectedSpecialRuleLiveData() {
        return selectedSpecialRuleData;
    }

    /**
     * Indexes SpecialTaxRuleType.values() by the stored int, so the value must be a valid ordinal
     * or ArrayIndexOutOfBoundsException is thrown. A null value, or a rule whose string is null,
     * maps to NONE's string.
     */
    public final String specialRuleTypeOf(Integer value) {
        String ruleType = value == null ? null : SpecialTaxRuleType.values()[value.intValue()].getSpecialTaxRuleType();
        return ruleType == null ? SpecialTaxRuleType.NONE.getSpecialTaxRuleType() : ruleType;
    }

    public final TaxAddRemoveOperationsDTO buildTaxRequest(SelectOperationsDto branchDto, SelectTaxOperationsDTO itemDto,
            SelectTaxOperationsDTO queueDto) {
        SelectTaxOperationsDTO branchOperationsDto = mapToBpTax(branchDto);

        // item and queue operations only apply to the APPLY_ONLY and EXCLUSION special rules
        SelectTaxOperationsDTO selectedItemDto = itemDto;
        // The rule is read from LiveData, so it reflects the latest setSelectedSpecialRule call,
        // and a null value drops the selection. Example: with NONE selected, the item selection
        // becomes null even if the caller passed one.
        Integer specialRule = getSelectedSpecialRuleLiveData().getValue();
        if (specialRule == null || (specialRule.intValue() != SpecialTaxRuleType.APPLY_ONLY.ordinal()
                && specialRule.intValue() != SpecialTaxRuleType.EXCLUSION.ordinal())) {
            selectedItemDto = null;
        }

        // The same test is repeated for the queue selection, so item and queue are always kept or
        // dropped together.
        SelectTaxOperationsDTO selectedQueueDto = queueDto;
        specialRule = getSelectedSpecialRuleLiveData().getValue();
        if (specialRule == null || (specialRule.intValue() != SpecialTaxRuleType.APPLY_ONLY.ordinal()
                && specialRule.intValue() != SpecialTaxRuleType.EXCLUSION.ordinal())) {
            selectedQueueDto = null;
        }

        String specialTaxRule = specialRuleTypeOf(getSelectedSpecialRuleLiveData().getValue());
        // The first and last constructor arguments are always null here.
        return new TaxAddRemoveOperationsDTO(null, branchOperationsDto, selectedItemDto, selectedQueueDto,
                specialTaxRule, null);
    }

    /**
     * Returns early when the state equals Resource.Companion.loading(true), so repeated calls
     * while a load is pending start nothing new.
     */
    public final void loadTax(String id) {
        if (Intrinsics.areEqual(taxStateData.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        taxStateData.setValue(Resource.Companion.loading(true));
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(new BpTaxFetchSingle(bpDTO.getId(), id), null, null, 3, null)
                .doFinally(() -> onLoadTaxFinished(this))
                .subscribe(bpTax -> onTaxLoaded(this, bpTax), error -> onLoadTaxFailed(this, error));
        addDisposable(disposable);
    }

    public final LiveData<String> getNameError() {
        return nameErrorData;
    }

    /**
     * Same lookup as specialRuleTypeOf, but over TaxRuleType, with a null value falling back to
     * TAX_INCLUDED's string.
     */
    public final String taxRuleTypeOf(Integer value) {
        String ruleType = value == null ? null : TaxRuleType.values()[value.intValue()].getTaxRuleType();
        return ruleType == null ? TaxRuleType.TAX_INCLUDED.getTaxRuleType() : ruleType;
    }

    public final LiveData<String> getRateError() {
        return rateErrorData;
    }

    public final LiveData<Resource<AddTaxResponse>> getSaveState() {
        return saveTaxData;
    }

    /**
     * Clearing writes an empty string rather than null.
     */
    public final void clearNameError() {
        nameErrorData.setValue("");
    }

    public final void clearRateError() {
        rateErrorData.setValue("");
    }

    public final void setSelectedRuleType(int ruleType) {
        selectedRuleTypeData.setValue(ruleType);
    }

    public final void setSelectedSpecialRule(int specialRuleType) {
        selectedSpecialRuleData.setValue(specialRuleType);
    }

    // ERROR VALIDATION
    public final void validateAndSave(BpTaxData bpTaxFromVM) {
        // Checks run in order and stop at the first failure: an empty name sets only the name
        // error, and the rate is not examined. Only when both are present does submitTax run.
        // Neither error is cleared here, so an old message stays until clearNameError or
        // clearRateError.
        String taxName = bpTaxFromVM.getTaxName();
        if (taxName == null || taxName.length() == 0) {
            nameErrorData.setValue(ResourceUtils.getString(R.string.name_is_missing));
        } else {
            String taxRate = bpTaxFromVM.getTaxRate();
            if (taxRate == null || taxRate.length() == 0) {
                rateErrorData.setValue(ResourceUtils.getString(R.string.lbl_tax_rate_is_missing));
            } else {
                submitTax(bpTaxFromVM);
            }
        }
    }

    public final void saveTax(BPTaxFormDTO bpTaxFormDto) {
        // Same guard as loadTax: a save requested while another is pending is ignored.
        if (Intrinsics.areEqual(saveTaxData.getValue(), Resource.Companion.loading(true))) {
            return;
        }
        saveTaxData.setValue(Resource.Companion.loading(true));
        // An existing tax goes through the update request, and a new one through the create
        // request. Both produce an AddTaxResponse.
        Single<AddTaxResponse> requestUseCase = taxIdKey != null
                ? new UpdateBpTaxRequest(bpDTO.getId(), bpTaxFormDto)
                : new BpTaxFormSingle(bpDTO.getId(), bpTaxFormDto);
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(requestUseCase, null, null, 3, null)
                .doFinally(() -> onSaveTaxFinished(this))
                .subscribe(response -> onTaxSaved(this, response), error -> onSaveTaxFailed(this, error));
        addDisposable(disposable);
    }

    public final void deleteTax() {
        String taxId = taxIdKey;
        if (taxId != null) {
            // Delete is refused while the tax is still loading or another delete is pending. A
            // null taxIdKey makes the whole method do nothing.
            if (Intrinsics.areEqual(taxStateData.getValue(), Resource.Companion.loading(true))
                    || Intrinsics.areEqual(deleteTaxData.getValue(), Resource.Companion.loading(true))) {
                return;
            }
            deleteTaxData.setValue(Resource.Companion.loading(true));
            Disposable disposable = UseCaseExecutor.applySingleSchedulers(new DeleteBpTaxRequest(bpDTO.getId(), taxId), null, null, 3, null)
                    .doFinally(() -> onDeleteTaxFinished(this))
                    .subscribe(result -> onTaxDeleted(this, result), error -> onDeleteTaxFailed(this, error));
            addDisposable(disposable);
        }
    }

    public final void submitTax(BpTaxData bpTaxFromVM) {
        String taxRate = bpTaxFromVM.getTaxRate();
        double rate;
        try {
            // Example: "12.5" gives 12.5, while "abc" throws NumberFormatException, which shows
            // the missing-rate message and stops before any request. A null rate becomes 0.0 but
            // can only arrive by calling this method directly, since validateAndSave rejects it.
            rate = taxRate == null ? 0.0 : Double.parseDouble(taxRate);
        } catch (NumberFormatException e) {
            rateErrorData.setValue(ResourceUtils.getString(R.string.lbl_tax_rate_is_missing));
            return;
        }
        // taxIdKey goes into the form as the id, null for a new tax. The rule type comes from the
        // current selection, not from the taxRuleIndex in bpTaxFromVM.
        BPTaxFormDTO bpTaxFormDto = new BPTaxFormDTO(
                taxIdKey,
                bpTaxFromVM.getTaxName(),
                bpTaxFromVM.getTaxDescription(),
                Double.valueOf(rate),
                taxRuleTypeOf(getSelectedRuleTypeLiveData().getValue()),
                buildTaxRequest(
                        bpTaxFromVM.getBranchOperations(),
                        bpTaxFromVM.getItemOperations(),
                        bpTaxFromVM.getQueueOperations()));
        saveTax(bpTaxFormDto);
    }

    public final LiveData<Resource<BpTaxData>> getTaxState() {
        return taxStateData;
    }
}
