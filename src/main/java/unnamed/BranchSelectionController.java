/*
 * Runs a paged list of branch items with multi-selection, keeping all selection state in the
 * SelectableOperations of the shared locationSelection. createDataPage picks one request type from
 * the context ids and flags set on that state. Every request's callback ends in confirmSelection,
 * which may switch to select-all mode, marks each loaded item checked through updateItemState, and
 * publishes the total count. Row clicks go through onItemClicked, which may flip the select-all
 * and remove-all flags before toggleItem updates the id sets. The three results are each exposed
 * as a MutableLiveData and a read-only LiveData view of the same object.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;

public class BranchSelectionController extends BaseListViewModel<Product>{

    /**
     * This object is shared with whoever passed it in, so every change made here to its
     * SelectableOperations is seen by them too.
     */
    public final BpLocationSelectionState locationSelection;

    /**
     * Each pair points at one object. Callers get the LiveData type, which has no public setter,
     * while this class writes through the mutable field.
     */
    public final MutableLiveData<Boolean> allSelectedData;
    public final LiveData<Boolean> allSelected;
    public final MutableLiveData<Boolean> pendingSelectionData;
    public final LiveData<Boolean> pendingSelection;
    /**
     * Holds the total from the last confirmed page, and onItemClicked compares it against the size
     * of the selected set. It stays null until the first page arrives.
     */
    public final MutableLiveData<Integer> selectedCountData;
    public final LiveData<Integer> selectedCount;
    
    public BranchSelectionController(BpLocationSelectionState state) {
        super();
        Intrinsics.checkNotNullParameter(state, "bpLocationSelectionVM");
        this.locationSelection = state;
        this.allSelectedData = new MutableLiveData<>();
        this.allSelected = allSelectedData;
        this.pendingSelectionData = new MutableLiveData<>();
        this.pendingSelection = pendingSelectionData;
        this.selectedCountData = new MutableLiveData<>();
        this.selectedCount = selectedCountData;
    }

    public LiveData<Boolean> getAllSelected() {
        return allSelected;
    }

    public LiveData<Boolean> getPendingSelection() {
        return pendingSelection;
    }

    public LiveData<Integer> getSelectedCount() {
        return selectedCount;
    }

    public MutableLiveData<Integer> getSelectedCountData() {
        return selectedCountData;
    }

    /**
     * Both search hooks are empty, so typing or submitting a query has no effect on the list.
     */
    @Override
    public void onQueryChanged(String text) {
    }

    @Override
    public void onQuerySubmitted(String query) {
    }

    /**
     * Only ever sets the sticky flag to true, so an item already marked checked stays checked. In
     * select-all mode, an item is checked unless its id is in elementsToRemove. Otherwise it is
     * checked if its id is in selectedInScreen. Outside edit mode, the backend's own selected or
     * active flag checks it and registers its id.
     */
    public void updateItemState(Product item) {
        Intrinsics.checkNotNullParameter(item, "vm");
        // Unlike the fallback branch below, this line dereferences the detail and its branchDTO
        // without a null check, so both must be present for every item.
        String itemId = item.getDetail().getBranchDTO().getId();
        if (locationSelection.getSelectableOperations().getSelectAll()) {
            if (!locationSelection.getSelectableOperations().getElementsToRemove().contains(itemId)) {
                item.setSticky(true);
            }
        } else if (locationSelection.getSelectableOperations().getSelectedInScreen().contains(itemId)) {
            item.setSticky(true);
        } else if (!locationSelection.getSelectableOperations().getEditMode()) {
            Place3 place = item.getDetail();
            BranchDTO branchDTO = place != null ? place.getBranchDTO() : null;
            Boolean selected = branchDTO != null ? branchDTO.getSelected() : null;
            // A missing flag at any level counts as false.
            boolean isSelected = selected != null ? selected : false;
            boolean isActive = false;
            Place3 place1 = item.getDetail();
            if (place1 != null) {
                BranchDTO branchDTO1 = place1.getBranchDTO();
                if (branchDTO1 != null) {
                    Boolean active = branchDTO1.getActive();
                    if (active != null) {
                        isActive = active;
                    }
                }
            }
            // For example, selected null and active true gives isActive true, so the id is
            // recorded through both addFromBackendItem and selectItem before the item is marked
            // checked.
            if (isSelected || isActive) {
                SelectableOperations operations = locationSelection.getSelectableOperations();
                Intrinsics.checkNotNullExpressionValue(itemId, "itemId");
                operations.addFromBackendItem(itemId);
                locationSelection.getSelectableOperations().selectItem(itemId);
                item.setSticky(true);
            }
        }
    }

    /**
     * Updates only the stored id sets, based on the item's flag, which the row has already set to
     * the new state (checked: its id is selected; unchecked: removed).
     */
    public void toggleItem(Product item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The flag has already been flipped by the row, so an unchecked item has just been
        // deselected and its id is removed.
        if (!item.isSticky()) {
            SelectableOperations operations = locationSelection.getSelectableOperations();
            String id = item.getDetail().getBranchDTO().getId();
            Intrinsics.checkNotNullExpressionValue(id, "item.placeDTO.branchDTO.id");
            operations.removeItem(id);
        } else {
            SelectableOperations operations = locationSelection.getSelectableOperations();
            String id = item.getDetail().getBranchDTO().getId();
            Intrinsics.checkNotNullExpressionValue(id, "item.placeDTO.branchDTO.id");
            operations.selectItem(id);
        }
    }

    /**
     * Expects the item's sticky flag to already hold its new state, as toggleItem does. If no page
     * has been confirmed yet, count is null and the click changes nothing, not even the id sets.
     */
    public void onItemClicked(Product item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Integer count = this.selectedCountData.getValue();
        if (count != null) {
            int countValue = count.intValue();
            // The first case fires when this click checks the last remaining item. For example,
            // with count 5 and 4 ids selected, checking a fifth sets the flags and pending to
            // true, then toggleItem adds the id to make 5.
            if (locationSelection.getSelectableOperations().getSelectedInScreen().size() == countValue - 1 && item.isSticky()) {
                locationSelection.getSelectableOperations().setSelectAll(false);
                locationSelection.getSelectableOperations().setRemoveAll(true);
                pendingSelectionData.setValue(true);
            } else if (locationSelection.getSelectableOperations().getSelectedInScreen().size() == countValue &&
                    !item.isSticky()) {
                locationSelection.getSelectableOperations().setSelectAll(true);
                locationSelection.getSelectableOperations().setRemoveAll(false);
                pendingSelectionData.setValue(false);
            }
            toggleItem(item);
        }
    }

    /**
     * Flips the current select-all flag through setAllSelected, which also empties both id sets.
     */
    public void toggleAllSelected() {
        setAllSelected(!locationSelection.getSelectableOperations().getSelectAll());
    }

    /**
     * The local selectAll is the inverse of the stored flag. When it is true, the stored flags
     * become selectAll false and removeAll true, and the given ids become the whole selected set.
     * When it is false, the flags are reversed. Both sets are cleared first, so earlier choices
     * never survive.
     */
    public void selectAll(List<String> selectedList) {
        Intrinsics.checkNotNullParameter(selectedList, "selectedList");
        boolean selectAll = !locationSelection.getSelectableOperations().getSelectAll();
        locationSelection.getSelectableOperations().getSelectedInScreen().clear();
        locationSelection.getSelectableOperations().getElementsToRemove().clear();
        if (selectAll) {
            locationSelection.getSelectableOperations().setRemoveAll(true);
            locationSelection.getSelectableOperations().setSelectAll(false);
            locationSelection.getSelectableOperations().getSelectedInScreen().addAll(selectedList);
        } else {
            locationSelection.getSelectableOperations().setSelectAll(true);
            locationSelection.getSelectableOperations().setRemoveAll(false);
            locationSelection.getSelectableOperations().getSelectedInScreen().removeAll(selectedList);
        }
        // setValue delivers at once but must run on the main thread, unlike the postValue used in
        // setAllSelected.
        allSelectedData.setValue(selectAll);
    }

    /**
     * true means select-all mode; false means explicit-selection mode with select-all off. Either
     * way both id sets are emptied, so per-item choices are lost.
     */
    public void setAllSelected(boolean isSelected) {
        if (!isSelected) {
            locationSelection.getSelectableOperations().setRemoveAll(true);
            locationSelection.getSelectableOperations().setSelectAll(false);
        } else {
            locationSelection.getSelectableOperations().setSelectAll(true);
            locationSelection.getSelectableOperations().setRemoveAll(false);
        }
        locationSelection.getSelectableOperations().getSelectedInScreen().clear();
        locationSelection.getSelectableOperations().getElementsToRemove().clear();
        // postValue can be called from any thread and reaches observers later on the main thread,
        // so this is safe to call from request callbacks.
        allSelectedData.postValue(isSelected);
    }

    /**
     * Called with each loaded page and the server total. The order matters: the switch to
     * select-all runs before the items are marked, so they see the new mode. For example, with
     * total 3 and all 3 ids selected, the sets are cleared and selectAll is turned on, so every
     * item on the page is checked because elementsToRemove is now empty.
     */
    public void confirmSelection(List<Product> items, int total) {
        if (locationSelection.getSelectableOperations().getSelectedInScreen().size() == total) {
            setAllSelected(true);
        }
        Iterator<Product> iterator = items.iterator();
        while (iterator.hasNext()) {
            Product item = iterator.next();
            updateItemState(item);
        }
        locationSelection.getSelectableOperations().setTotalCount(total);
        // Because this is posted, a click right after a page loads may still read the previous
        // count in onItemClicked.
        selectedCountData.postValue(total);
    }

    /**
     * Tries the conditions in a fixed order and builds the first request that matches: job, line,
     * plan, item, tax filter with operations, tax, promo, the context flags, the location form,
     * then the default. For example, if both a job id and a tax id are set, only the job
     * applicants request is built. Each request gets start, the business id from getBpDTO, and a
     * callback that feeds confirmSelection.
     */
    @Override
    public DataPage<Product> createDataPage(int start, int count) {
        ListRequestBase request;
        // Each callback class passes arity 2 to Lambda. invoke casts the raw arguments, unboxes
        // the total through Number, and returns Unit to meet the Function2 contract.
        final class PromoCallback extends Lambda implements Function2 {
            @Override 
            public Object invoke(Object items, Object total) {
                this.onApply((List)items, ((Number)total).intValue());
                return Unit.INSTANCE;
            }

            public final void onApply(List<Product> items, int total) {
                Intrinsics.checkNotNullParameter(items, "items");
                BranchSelectionController.this.confirmSelection(items, total);
            }

            PromoCallback() {
                super(2);
            }
        }

        final class OperationsCallback extends Lambda implements Function2 {
            @Override 
            public Object invoke(Object items, Object total) {
                this.onApply((List)items, ((Number)total).intValue());
                return Unit.INSTANCE;
            }

            public final void onApply(List<Product> items, int total) {
                Intrinsics.checkNotNullParameter(items, "items");
                BranchSelectionController.this.confirmSelection(items, total);
            }

            OperationsCallback() {
                super(2);
            }
        }

        final class ExcludedCallback extends Lambda implements Function2 {
            @Override 
            public Object invoke(Object items, Object total) {
                this.onApply((List)items, ((Number)total).intValue());
                return Unit.INSTANCE;
            }

            public final void onApply(List<Product> items, int total) {
                Intrinsics.checkNotNullParameter(items, "items");
                BranchSelectionController.this.confirmSelection(items, total);
            }

            ExcludedCallback() {
                super(2);
            }
        }
        final class ItemsCallback extends Lambda implements Function2 {
            @Override
            public Object invoke(Object items, Object total) {
                this.onApply((List<Product>)items, ((Number)total).intValue());
                return Unit.INSTANCE;
            }

            public final void onApply(List<Product> items, int total) {
                Intrinsics.checkNotNullParameter(items, "items");
                BranchSelectionController.this.confirmSelection(items, total);
            }

            ItemsCallback() {
                super(2);
            }
        }
        // Drops the branch that must not be listed before confirming the page
        final class ItemsRequestCallback extends Lambda implements Function2 {
            public final void applyFiltered(List<Product> items, int total) {
                Intrinsics.checkNotNullParameter(items, "items");
                // A null or empty exclude id skips filtering, so the page is confirmed unchanged.
                CharSequence branchId = locationSelection.getBranchToExcludeFromListId();
                final boolean branchIdIsNullOrEmpty = (branchId == null) || branchId.length() == 0;
                if (!branchIdIsNullOrEmpty) {
                    final class ItemsRequestCallback1 extends Lambda<Boolean> implements Function1<Product, Boolean> {
                        @Override
                        public final Boolean invoke(Product vm) {
                            Intrinsics.checkNotNullParameter(vm, "it");
                            // Matches on the detail's own id, not the branchDTO id that the
                            // selection sets use. areEqual is null-safe.
                            String id = vm.getDetail().getId();
                            BpLocationSelectionState state = locationSelection;
                            String excludeId = state.getBranchToExcludeFromListId();
                            return Intrinsics.areEqual(id, excludeId);
                        }

                        ItemsRequestCallback1() {
                            super(1);
                        }
                    }
                    final ItemsRequestCallback1 excluded = new ItemsRequestCallback1();
                    // removeIf changes the list it was given, so the request must supply a mutable
                    // list. Otherwise it throws an UnsupportedOperationException whenever an
                    // exclude id is set.
                    items.removeIf(excluded::invoke);
                }
                confirmSelection(items, total);
            }

            @Override
            public Object invoke(Object items, Object total) {
                this.applyFiltered((List)items, ((Number)total).intValue());
                return Unit.INSTANCE;
            }

            ItemsRequestCallback() {
                super(2);
            }
        }

        if(locationSelection.getJobId() != null){
            final class JobApplicantCallback extends Lambda implements Function2 {
                @Override // kotlin.jvm.functions.Function2
                public Object invoke(Object items, Object total) {
                    this.onApply((List) items, ((Number) total).intValue());
                    return Unit.INSTANCE;
                }

                public final void onApply(List<Product> items, int total) {
                    Intrinsics.checkNotNullParameter(items, "items");
                    BranchSelectionController.this.confirmSelection(items, total);
                }

                JobApplicantCallback() {
                    super(2);
                }
            }
            request = new JobApplicantsRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    locationSelection.getJobId(),
                    new JobApplicantCallback()
            );
        }else if(locationSelection.getLineId() != null){
            final class LineCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object items, Object total) {
                    this.onApply((List<Product>)items, ((Number)total).intValue());
                    return Unit.INSTANCE;
                }

                public final void onApply(List<Product> items, int total) {
                    Intrinsics.checkNotNullParameter(items, "items");
                    BranchSelectionController.this.confirmSelection(items, total);
                }

                LineCallback() {
                    super(2);
                }
            }
            request = new BpLinesRequest(
                    start,
                    locationSelection.getBpDTO().getId(), 
                    locationSelection.getLineId(), 
                    new LineCallback()
            );
        }else if(locationSelection.getPlanId()!= null){
            final class PlanCallback extends Lambda implements Function2 {
                @Override 
                public Object invoke(Object items, Object total) {
                    this.onApply((List)items, ((Number)total).intValue());
                    return Unit.INSTANCE;
                }

                public final void onApply(List<Product> items, int total) {
                    Intrinsics.checkNotNullParameter(items, "items");
                    BranchSelectionController.this.confirmSelection(items, total);
                }

                PlanCallback() {
                    super(2);
                }
            }
            request= new PlaceRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    locationSelection.getPlanId(),
                    new PlanCallback());
        }else if(locationSelection.getItemId() != null){
            final class ItemCallback extends Lambda implements Function2 {
                @Override 
                public Object invoke(Object items, Object total) {
                    this.onApply((List<Product>)items, ((Number)total).intValue());
                    return Unit.INSTANCE;
                }

                public final void onApply(List<Product> items, int total) {
                    Intrinsics.checkNotNullParameter(items, "items");
                    BranchSelectionController.this.confirmSelection(items, total);
                }

                ItemCallback() {
                    super(2);
                }
            }
            request = new BpItemsLoader(
                    start,
                    locationSelection.getBpDTO().getId(),
                    locationSelection.getItemId(),
                    new ItemCallback());
        }else if ((locationSelection.isFromTaxFilter()) && (locationSelection.getSelectOperationsDTO() !=null)) {
            request = new OperationsRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    locationSelection.getTaxId(),
                    locationSelection.getSelectOperationsDTO(),
                    new OperationsCallback());
        }else if(locationSelection.getTaxId() != null){
            final class TaxCallback extends Lambda implements Function2 {
                @Override 
                public Object invoke(Object items, Object total) {
                    this.onApply((List)items, ((Number)total).intValue());
                    return Unit.INSTANCE;
                }

                public final void onApply(List<Product> products, int total) {
                    Intrinsics.checkNotNullParameter(products, "items");
                    BranchSelectionController.this.confirmSelection(products, total);
                }

                TaxCallback() {
                    super(2);
                }
            }
            request = new NameRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    locationSelection.getTaxId(),
                    new TaxCallback());
        }else if((locationSelection.getPromoDTO()!= null ?
                locationSelection.getPromoDTO().getId(): null) != null){
            request = new PromoRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    locationSelection.getPromoDTO().getId(),
                    new PromoCallback());
        }else if((locationSelection.isFromAnalytics()) || (locationSelection.isFromJobApplicants()) ||
                 (locationSelection.isFromCoupons()) || (locationSelection.isFromLineParticipants()) ||
                 (locationSelection.getRequireOnlyActiveBranches())) {
            request = new ExcludedRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    new ExcludedCallback());
        }else if (locationSelection.isFromBPLocationForm()) {
            request = new ItemsRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    new ItemsRequestCallback());
        }else{
            request = new ItemsRequest(
                    start,
                    locationSelection.getBpDTO().getId(),
                    new ItemsCallback());
        }
        return request;
    }


}
