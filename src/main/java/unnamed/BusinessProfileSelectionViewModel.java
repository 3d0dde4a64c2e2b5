/*
 * Drives the business-profile category screen: it loads categories for one business profile and
 * lets the user rename, add, delete and select a category. Each action follows one pattern: set
 * its LiveData to loading(true), run an Rx Single or Completable, post success or failure from the
 * callback, post loading(false) from doFinally, and register the subscription with addDisposable.
 * The five LiveData fields are independent, so an observer of one action never sees another's
 * state. All writes use setValue, which LiveData allows only on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BusinessProfileSelectionViewModel extends DisposingViewModel {
    /**
     * Business profile whose categories are fetched, renamed and added to; fixed for the life of
     * the view model.
     */
    public final String bpId;
    /**
     * Caller-supplied list that fetched categories are merged with and that new categories are
     * appended to; it may be null, and when present it must be mutable and stays shared with
     * whoever passed it in.
     */
    public final List<ItemCategoryVM> categories;
    /**
     * Written by this class; the get...State methods hand these out typed as read-only LiveData.
     */
    public final MutableLiveData<Resource<List<ItemCategoryVM>>> categoriesState;
    public final MutableLiveData<Resource<ItemCategoryVM>> addState;
    public final MutableLiveData<Resource<Boolean>> deleteState;
    /**
     * The success value pairs the server response with the categoryId that was selected, so an
     * observer can tell which selection the response belongs to.
     */
    public final MutableLiveData<Resource<Pair<BPCommonUsageResponse, String>>> selectionState;
    public final MutableLiveData<Resource<ItemCategoryVM>> renameState;

    public BusinessProfileSelectionViewModel(String str, List<ItemCategoryVM> list) {
        Intrinsics.checkNotNullParameter(str, "bpId");
        this.bpId = str;
        this.categories = list;
        this.categoriesState = new MutableLiveData<>();
        this.deleteState = new MutableLiveData<>();
        this.renameState = new MutableLiveData<>();
        this.addState = new MutableLiveData<>();
        this.selectionState = new MutableLiveData<>();
        // Fetching starts at construction, so the view model must be created on the main thread;
        // LiveData replays the latest value, so an observer attached later still sees the current
        // loading or result state.
        loadCategories();
    }

    
    public final LiveData<Resource<List<ItemCategoryVM>>> getCategoriesState() {
        return this.categoriesState;
    }

    
    public final LiveData<Resource<ItemCategoryVM>> getAddState() {
        return this.addState;
    }

    
    public final LiveData<Resource<Boolean>> getDeleteState() {
        return this.deleteState;
    }

    
    public final LiveData<Resource<ItemCategoryVM>> getRenameState() {
        return this.renameState;
    }

    
    public final LiveData<Resource<Pair<BPCommonUsageResponse, String>>> getSelectionState() {
        return this.selectionState;
    }

    public final void loadCategories() {
        this.categoriesState.setValue(Resource.Companion.loading(true));
        // doFinally runs after the success or error callback, so observers see loading(true), then
        // the success or failure value, then loading(false); it also runs if the subscription is
        // disposed before a result arrives.
        Disposable subscribe = UseCaseExecutor.applySingleSchedulers(new BpFetchSingle(this.bpId), null, null, 3, null).doFinally(() -> hideCategoriesLoading(this)).subscribe(dto -> onCategoriesLoaded(this, dto), e -> onCategoriesError(this, e));
        Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        addDisposable(subscribe);
    }

    /**
     * Each static callback receives the view model explicitly and writes exactly one LiveData
     * value.
     */
    public static final void hideCategoriesLoading(BusinessProfileSelectionViewModel businessProfileSelectionViewModel) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        businessProfileSelectionViewModel.categoriesState.setValue(Resource.Companion.loading(false));
    }

    public static final void onCategoriesLoaded(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, CategoriesDTO categoriesDto) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        ItemCategoryVM.Companion companion = ItemCategoryVM.Companion;
        // Fetched categories are combined with the constructor's list by mergeCategories, which
        // receives that list as is, including null.
        businessProfileSelectionViewModel.categoriesState.setValue(Resource.Companion.success(companion.mergeCategories(categoriesDto.getCategories(), businessProfileSelectionViewModel.categories)));
    }

    public static final void onCategoriesError(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        MutableLiveData<Resource<List<ItemCategoryVM>>> mutableLiveData = businessProfileSelectionViewModel.categoriesState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        // The Throwable is wrapped unchanged in a failure resource; loading(false) still follows
        // from doFinally.
        mutableLiveData.setValue(companion.failure(th));
    }

    public final void renameCategory(String str, ItemCategoryVM itemCategoryVM) {
        Intrinsics.checkNotNullParameter(str, "categoryName");
        Intrinsics.checkNotNullParameter(itemCategoryVM, "categoryVM");
        this.renameState.setValue(Resource.Companion.loading(true));
        // The request receives a copy of categoryVM built with the new name rather than categoryVM
        // itself.
        Disposable subscribe = UseCaseExecutor.applySingleSchedulers(new CategoryFetchSingle(this.bpId, ItemCategoryVM.copy$default(itemCategoryVM, null, str, null, 5, null)), null, null, 3, null).doFinally(() -> hideRenameLoading(this)).subscribe(itemCategoryVM2 -> onRenameSuccess(this, itemCategoryVM2), e -> onRenameError(this, e));
        Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        addDisposable(subscribe);
    }

    public static final void hideRenameLoading(BusinessProfileSelectionViewModel businessProfileSelectionViewModel) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        businessProfileSelectionViewModel.renameState.setValue(Resource.Companion.loading(false));
    }

    public static final void onRenameSuccess(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, ItemCategoryVM itemCategoryVM) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        // Posts the category object the server call returned, not the copy that was sent.
        businessProfileSelectionViewModel.renameState.setValue(Resource.Companion.success(itemCategoryVM));
    }

    public static final void onRenameError(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        MutableLiveData<Resource<ItemCategoryVM>> mutableLiveData = businessProfileSelectionViewModel.renameState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        mutableLiveData.setValue(companion.failure(th));
    }

    public final void selectCategory(String str) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        this.selectionState.setValue(Resource.Companion.loading(true));
        // categoryId is captured by the success callback so it can be paired with the response.
        Disposable subscribe = UseCaseExecutor.applySingleSchedulers(new CategoryOptionSingle(str), null, null, 3, null).doFinally(() -> hideSelectionLoading(this)).subscribe(commonUsageResponse -> onCategorySelected(this, str, commonUsageResponse), e -> onSelectionError(this, e));
        Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        addDisposable(subscribe);
    }

    public static final void hideSelectionLoading(BusinessProfileSelectionViewModel businessProfileSelectionViewModel) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        businessProfileSelectionViewModel.selectionState.setValue(Resource.Companion.loading(false));
    }

    public static final void onCategorySelected(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, String str, BPCommonUsageResponse commonUsageResponse) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$categoryId");
        businessProfileSelectionViewModel.selectionState.setValue(Resource.Companion.success(new Pair<>(commonUsageResponse, str)));
    }

    public static final void onSelectionError(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        MutableLiveData<Resource<Pair<BPCommonUsageResponse, String>>> mutableLiveData = businessProfileSelectionViewModel.selectionState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        mutableLiveData.setValue(companion.failure(th));
    }

    public final void addCategory(String str) {
        Intrinsics.checkNotNullParameter(str, "categoryName");
        this.addState.setValue(Resource.Companion.loading(true));
        Disposable subscribe = UseCaseExecutor.applySingleSchedulers(new CategoryRequestSingle(this.bpId, str), null, null, 3, null).doFinally(() -> hideAddLoading(this)).subscribe(itemCategoryVM -> onAddSuccess(this, itemCategoryVM), e -> onAddError(this, e));
        Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        addDisposable(subscribe);
    }

    public static final void hideAddLoading(BusinessProfileSelectionViewModel businessProfileSelectionViewModel) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        businessProfileSelectionViewModel.addState.setValue(Resource.Companion.loading(false));
    }

    public static final void onAddSuccess(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, ItemCategoryVM itemCategoryVM) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        List<ItemCategoryVM> list = businessProfileSelectionViewModel.categories;
        // A new category is marked checked and appended to the shared list before success is
        // posted, so an observer reading categories on success already finds it; with a null list
        // only the success value is posted.
        if (list != null) {
            itemCategoryVM.setChecked(Boolean.TRUE);
            Intrinsics.checkNotNullExpressionValue(itemCategoryVM, "it.apply { isChecked = true }");
            list.add(itemCategoryVM);
        }
        businessProfileSelectionViewModel.addState.setValue(Resource.Companion.success(itemCategoryVM));
    }

    public static final void onAddError(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        MutableLiveData<Resource<ItemCategoryVM>> mutableLiveData = businessProfileSelectionViewModel.addState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        mutableLiveData.setValue(companion.failure(th));
    }

    public final void deleteCategory(String str) {
        Intrinsics.checkNotNullParameter(str, "categoryId");
        this.deleteState.setValue(Resource.Companion.loading(true));
        // Deletion runs as a Completable with no result value, so success is reported as
        // Boolean.TRUE; the categories list is not changed here.
        Disposable subscribe = UseCaseExecutor.executeCompletable(new CategoryDeleteCompletable(str)).doFinally(() -> hideDeleteLoading(this)).subscribe(() -> onDeleteSuccess(this), e -> onDeleteError(this, e));
        Intrinsics.checkNotNullExpressionValue(subscribe, "it");
        addDisposable(subscribe);
    }

    public static final void hideDeleteLoading(BusinessProfileSelectionViewModel businessProfileSelectionViewModel) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        businessProfileSelectionViewModel.deleteState.setValue(Resource.Companion.loading(false));
    }

    public static final void onDeleteSuccess(BusinessProfileSelectionViewModel businessProfileSelectionViewModel) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        businessProfileSelectionViewModel.deleteState.setValue(Resource.Companion.success(Boolean.TRUE));
    }

    public static final void onDeleteError(BusinessProfileSelectionViewModel businessProfileSelectionViewModel, Throwable th) {
        Intrinsics.checkNotNullParameter(businessProfileSelectionViewModel, "this$0");
        MutableLiveData<Resource<Boolean>> mutableLiveData = businessProfileSelectionViewModel.deleteState;
        Resource.Companion companion = Resource.Companion;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        mutableLiveData.setValue(companion.failure(th));
    }
}
