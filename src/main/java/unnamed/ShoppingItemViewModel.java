/*
 * Backs a list of shopping items for one bp and branch. It pages the item list, loads one item's
 * detail, submits selection changes and works out which actions the plan lines allow. Each request
 * first posts a loading value to its LiveData and runs through UseCaseExecutor. It then reports
 * success or failure through the static callbacks and hands its subscription to addDisposable. A
 * successful detail load or selection update also reloads the list.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShoppingItemViewModel extends BaseListViewModel<PromotionItem> {
	public final String bpId;
	public final String branchId;
	/**
	 * Progress and outcome of submitSelectableOperations.
	 */
	public final MutableLiveData<Resource<Boolean>> loading;
	/**
	 * Progress and outcome of fetchItemDetails.
	 */
	public final MutableLiveData<Resource<ItemDTO>> itemDetail;
	/**
	 * Actions from updateAvailableActions that the plan lines allow.
	 */
	public final MutableLiveData<List<ActionType2>> actions;

	public ShoppingItemViewModel(String bpId, String branchId) {
		Intrinsics.checkNotNullParameter(bpId, "bpId");
		Intrinsics.checkNotNullParameter(branchId, "branchId");
		this.bpId = bpId;
		this.branchId = branchId;
		this.loading = new MutableLiveData<>();
		this.itemDetail = new MutableLiveData<>();
		this.actions = new MutableLiveData<>();
	}

	/**
	 * Runs from doFinally after the success or error callback, so the last value observers see is
	 * loading(false).
	 */
	public static final void onActionFinished(ShoppingItemViewModel viewModel) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		viewModel.loading.setValue(Resource.Companion.loading(false));
	}

	/**
	 * Reports success, then reloads the list so it reflects the updated selection.
	 */
	public static final void onActionCompleted(ShoppingItemViewModel viewModel) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		viewModel.loading.setValue(Resource.Companion.success(Boolean.TRUE));
		viewModel.reload();
	}

	/**
	 * Stores the failure so observers of loading can show the error.
	 */
	public static final void onActionError(ShoppingItemViewModel viewModel, Throwable throwable) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		MutableLiveData loading = viewModel.loading;
		Resource.Companion companion = Resource.Companion;
		Intrinsics.checkNotNullExpressionValue(throwable, "it");
		loading.setValue(companion.failure(throwable));
	}

	public static final void onItemDetailFinished(ShoppingItemViewModel viewModel) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		viewModel.itemDetail.setValue(Resource.Companion.loading(false));
	}

	/**
	 * Publishes the detail, then reloads the list as well.
	 */
	public static final void onItemDetailLoaded(ShoppingItemViewModel viewModel, ItemDTO item) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		viewModel.itemDetail.setValue(Resource.Companion.success(item));
		viewModel.reload();
	}

	public static final void onItemDetailError(ShoppingItemViewModel viewModel, Throwable throwable) {
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		MutableLiveData itemDetail = viewModel.itemDetail;
		Resource.Companion companion = Resource.Companion;
		Intrinsics.checkNotNullExpressionValue(throwable, "it");
		itemDetail.setValue(companion.failure(throwable));
	}

	/**
	 * Posts loading(true) and sends one update request for the item. It reports through
	 * onActionCompleted or onActionError, followed by onActionFinished.
	 */
	public final void submitSelectableOperations(String itemId, SelectableOperations selectableOperations) {
		Intrinsics.checkNotNullParameter(itemId, "itemId");
		Intrinsics.checkNotNullParameter(selectableOperations, "selectableOperations");
		this.loading.setValue(Resource.Companion.loading(true));
		// toList copies the selected and unselected collections, so later changes to
		// selectableOperations do not alter the request.
		SelectOperationsDto operation = new SelectOperationsDto(selectableOperations.getSelectAll(), selectableOperations.getRemoveAll(), CollectionsKt.toList(selectableOperations.getSelectedItems()), CollectionsKt.toList(selectableOperations.getUnselectedItems()));
		ShoppingItemViewModel viewModel = this;
		// doFinally runs on success, error or disposal. The subscription is passed to
		// addDisposable below so it is tracked with the view model's other subscriptions.
		Disposable it = UseCaseExecutor.executeCompletable(new UpdateItemOperationsUseCase(this.bpId, itemId, operation)).doFinally(() -> onActionFinished(viewModel)).subscribe(() -> onActionCompleted(viewModel), (e) -> onActionError(viewModel, e));
		Intrinsics.checkNotNullExpressionValue(it, "it");
		this.addDisposable(it);
	}

	/**
	 * Returns the action when the plan lines satisfy its BP_SHOPPING privilege, or null otherwise.
	 * A null planLines list is checked as an empty one.
	 */
	public final ActionType2 filterAllowedAction(List<LineDto> planLines, ActionType2 action) {
		return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(planLines != null ? planLines : CollectionsKt.emptyList(), BpPermissionType.BP_SHOPPING, action) ? action : null;
	}

	public final void updateAvailableActions(List<LineDto> planLines) {
		MutableLiveData actions = this.actions;
		// Candidates are checked in this order, and the allowed ones keep it. For example, if only
		// ADD and UPDATE pass, actions becomes [ADD, UPDATE]; if none pass, it becomes an empty
		// list.
		Iterable candidates = CollectionsKt.listOf(new ActionType2[]{ActionType2.ADD, ActionType2.ACTIVATE, ActionType2.DELETE, ActionType2.UPDATE});
		Collection allowed = new ArrayList();

		for (Object candidate : candidates) {
			ActionType2 allowedAction = this.filterAllowedAction(planLines, (ActionType2) candidate);
			if (allowedAction != null) {
				allowed.add(allowedAction);
			}
		}

		actions.setValue(allowed);
	}

	/**
	 * Posts loading(true) to itemDetail and fetches one item. The result goes to
	 * onItemDetailLoaded or onItemDetailError, and then onItemDetailFinished posts loading(false).
	 */
	public final void fetchItemDetails(String itemId) {
		Intrinsics.checkNotNullParameter(itemId, "itemId");
		this.itemDetail.setValue(Resource.Companion.loading(true));
		ShoppingItemViewModel viewModel = this;
		Disposable it = UseCaseExecutor.executeSingle(new GetItemDetailUseCase(this.bpId, itemId)).doFinally(() -> onItemDetailFinished(viewModel)).subscribe((data) -> onItemDetailLoaded(viewModel, data), (e) -> onItemDetailError(viewModel, e));
		Intrinsics.checkNotNullExpressionValue(it, "it");
		this.addDisposable(it);
	}

	public final LiveData<List<ActionType2>> getActions() {
		return this.actions;
	}

	public final LiveData<Resource<Boolean>> getLoading() {
		return this.loading;
	}

	public final LiveData<Resource<ItemDTO>> getItemDetail() {
		return this.itemDetail;
	}

	/**
	 * Builds the page request with the same page number and limit for either source.
	 */
	@Override public DataPage<PromotionItem> createDataPage(int page, int limit) {
		QueryParams queryParams = new QueryParams();
		queryParams.setPage(page);
		queryParams.setLimit(limit);
		// An empty branchId selects the source without a branch. For example, branchId "" gives
		// UserInputsPageSingle, while "b1" gives BranchItemsPageSingle.
		return this.branchId.length() > 0 ? new BranchItemsPageSingle(queryParams, this.bpId, this.branchId, page) : new UserInputsPageSingle(queryParams, this.bpId, page);
	}

	/**
	 * Filter text is ignored, so query changes do not change what this class loads.
	 */
	@Override
	public void onQueryChanged(String filter) {
	}

	/**
	 * Sort text is ignored as well.
	 */
	@Override
	public void onQuerySubmitted(String sort) {
	}

	/**
	 * Refreshing is a plain reload of the list.
	 */
	@Override
	public void refresh() {
		this.reload();
	}
}
