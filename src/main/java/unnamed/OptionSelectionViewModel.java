/*
 * Runs five asynchronous requests for one bpId and publishes each one's progress and outcome
 * through its own LiveData, exposed read-only by the getters. Each request method first sets its
 * state to loading(true), subscribes through UseCaseExecutor and keeps the Disposable with
 * addDisposable. The result or error then reaches that same state through a static helper, and
 * doFinally runs last, so observers see loading(true), then success or failure, then
 * loading(false). selectedOptions is merged into loaded options by postOptions and replaced by
 * setSelectedOptions.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OptionSelectionViewModel extends DisposingViewModel {
   public final String bpId;
   public final MutableLiveData<Resource<List<ItemOptionVM>>> optionsState;
   public final MutableLiveData<Resource<Pair<BPCommonUsageResponse, String>>> optionSelectState;
   public final MutableLiveData<Resource<Option>> optionSaveState;
   public final MutableLiveData<Resource<Option>> optionUpdateState;
   public final MutableLiveData<Resource<Boolean>> deselectState;
   /**
    * A copy of the list given at construction, so later edits to the caller's list do not reach
    * it.
    */
   public final ArrayList<ItemOptionVM> selectedOptions;

   public OptionSelectionViewModel(String bpId, List<ItemOptionVM> selectedOptions) {
      super();
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(selectedOptions, "selectedOptions");
      this.bpId = bpId;
      this.selectedOptions = new ArrayList(selectedOptions);
      this.optionsState = new MutableLiveData();
      this.deselectState = new MutableLiveData();
      this.optionSelectState = new MutableLiveData();
      this.optionUpdateState = new MutableLiveData();
      this.optionSaveState = new MutableLiveData();
   }

   public final LiveData<Resource<List<ItemOptionVM>>> getOptionsState() {
      return (LiveData<Resource<List<ItemOptionVM>>>)this.optionsState;
   }

   /**
    * Returns the stored list itself, so edits by the caller change what postOptions merges next.
    */
   public final ArrayList<ItemOptionVM> getSelectedOptions() {
      return this.selectedOptions;
   }

   /**
    * Contents are replaced in place, keeping the same list object that getSelectedOptions has
    * already handed out.
    */
   public final void setSelectedOptions(List<ItemOptionVM> options) {
      Intrinsics.checkNotNullParameter(options, "options");
      this.selectedOptions.clear();
      this.selectedOptions.addAll(options);
   }

   public final LiveData<Resource<Option>> getOptionUpdateState() {
      return (LiveData<Resource<Option>>)this.optionUpdateState;
   }

   public final LiveData<Resource<Option>> getOptionSaveState() {
      return (LiveData<Resource<Option>>)this.optionSaveState;
   }

   public final LiveData<Resource<Boolean>> getDeselectState() {
      return (LiveData<Resource<Boolean>>)this.deselectState;
   }

   public final LiveData<Resource<Pair<BPCommonUsageResponse, String>>> getOptionSelectState() {
      return (LiveData<Resource<Pair<BPCommonUsageResponse, String>>>)this.optionSelectState;
   }

   public final void loadOptions() {
      OptionSelectionViewModel viewModel = this;
      // Set before subscribing, so loading(true) reaches observers before any result.
      this.optionsState.setValue(Resource.Companion.loading(true));
      // Options for this bpId are fetched with BpDetailsSingle; if the subscription is disposed
      // first, doFinally still posts loading(false) but no result or failure follows.
      Disposable optionsDisposable = UseCaseExecutor.applySingleSchedulers(new BpDetailsSingle(this.bpId), null, null, 3, null).doFinally(() -> clearOptionsLoading(viewModel))
              .subscribe(optionsDto -> postOptions(viewModel, optionsDto), e -> postOptionsError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(optionsDisposable, "it");
      addDisposable(optionsDisposable);
   }

   public final void updateOption(final Option option) {
      Intrinsics.checkNotNullParameter(option, "option");
      OptionSelectionViewModel viewModel = this;
      this.optionUpdateState.setValue(Resource.Companion.loading(true));
      // The option is sent with BookingOptionSingle for this bpId, and the Option it returns
      // becomes the success value.
      Disposable optionUpdateDisposable = UseCaseExecutor.applySingleSchedulers(new BookingOptionSingle(this.bpId, option), null, null, 3, null).doFinally(() -> clearOptionUpdateLoading(viewModel))
              .subscribe(result -> postOptionUpdate(viewModel, result), e -> postOptionUpdateError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(optionUpdateDisposable, "it");
      addDisposable(optionUpdateDisposable);
   }

   public final void saveOption(final Option option) {
      Intrinsics.checkNotNullParameter(option, "option");
      OptionSelectionViewModel viewModel = this;
      this.optionSaveState.setValue(Resource.Companion.loading(true));
      // Mirrors updateOption with OptionFetchSingle and reports on optionSaveState instead.
      Disposable optionFetchDisposable = UseCaseExecutor.applySingleSchedulers(new OptionFetchSingle(this.bpId, option), null, null, 3, null)
              .doFinally( () -> clearOptionSaveLoading(viewModel))
              .subscribe(result -> postOptionSave(viewModel, result), e -> postOptionSaveError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(optionFetchDisposable, "it");
      addDisposable(optionFetchDisposable);
   }

   public final void deselectOption(String optionId) {
      Intrinsics.checkNotNullParameter(optionId, "optionId");
      OptionSelectionViewModel viewModel = this;
      this.deselectState.setValue(Resource.Companion.loading(true));
      // Deselecting is a Completable with no result value, so success is reported as true.
      Disposable optionDeselectDisposable = UseCaseExecutor.executeCompletable(new OptionSubmitCompletable(optionId)).doFinally(() -> clearDeselectLoading(viewModel))
              .subscribe(() -> postDeselectSuccess(viewModel), e -> postDeselectError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(optionDeselectDisposable, "it");
      this.addDisposable(optionDeselectDisposable);
   }

   public final void selectOption(String optionId) {
      Intrinsics.checkNotNullParameter(optionId, "optionId");
      OptionSelectionViewModel viewModel = this;
      this.optionSelectState.setValue(Resource.Companion.loading(true));
      // optionId is captured by the success callback and paired with the response, so an observer
      // knows which selection a result belongs to even when requests overlap.
      Disposable optionSelectDisposable = UseCaseExecutor.applySingleSchedulers(new FetchOptionSingle(optionId), null, null, 3, null)
              .doFinally(() -> clearOptionSelectLoading(viewModel))
              .subscribe(response -> postOptionSelected(viewModel, optionId, response), e -> postOptionSelectError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(optionSelectDisposable, "it");
      this.addDisposable(optionSelectDisposable);
   }

   /**
    * Each clear, post and error helper below writes only to the state of its own request.
    */
   public static final void clearOptionsLoading(OptionSelectionViewModel viewModel) {
      viewModel.optionsState.setValue(Resource.Companion.loading(false));
   }

   public static final void postOptions(OptionSelectionViewModel viewModel, OptionsDTO optionsDto) {
      // Loaded options are merged with selectedOptions as it stands when the response arrives, not
      // when loadOptions was called.
      viewModel.optionsState.setValue(Resource.Companion.success(ItemOptionVM.Companion.mergeOptions(optionsDto.getOptions(), viewModel.getSelectedOptions())));
   }

   public static final void postOptionsError(OptionSelectionViewModel viewModel, Throwable it) {
      // Failures carry the Throwable as received; nothing is retried here.
      viewModel.optionsState.setValue(Resource.Companion.failure(it));
   }

   public static final void clearOptionUpdateLoading(OptionSelectionViewModel viewModel) {
      viewModel.optionUpdateState.setValue(Resource.Companion.loading(false));
   }

   public static final void postOptionUpdate(OptionSelectionViewModel viewModel, Option result) {
      viewModel.optionUpdateState.setValue(Resource.Companion.success(result));
   }

   public static final void postOptionUpdateError(OptionSelectionViewModel viewModel, Throwable it) {
      viewModel.optionUpdateState.setValue(Resource.Companion.failure(it));
   }

   public static final void clearOptionSaveLoading(OptionSelectionViewModel viewModel) {
      viewModel.optionSaveState.setValue(Resource.Companion.loading(false));
   }

   public static final void postOptionSave(OptionSelectionViewModel viewModel, Option result) {
      viewModel.optionSaveState.setValue(Resource.Companion.success(result));
   }

   public static final void postOptionSaveError(OptionSelectionViewModel viewModel, Throwable it) {
      viewModel.optionSaveState.setValue(Resource.Companion.failure(it));
   }

   public static final void clearDeselectLoading(OptionSelectionViewModel viewModel) {
      viewModel.deselectState.setValue(Resource.Companion.loading(false));
   }

   public static final void postDeselectSuccess(OptionSelectionViewModel viewModel) {
      viewModel.deselectState.setValue(Resource.Companion.success(true));
   }

   public static final void postDeselectError(OptionSelectionViewModel viewModel, Throwable it) {
      viewModel.deselectState.setValue(Resource.Companion.failure(it));
   }

   public static final void clearOptionSelectLoading(OptionSelectionViewModel viewModel) {
      viewModel.optionSelectState.setValue(Resource.Companion.loading(false));
   }

   public static final void postOptionSelected(OptionSelectionViewModel viewModel, String optionId, BPCommonUsageResponse response) {
      // The Pair holds the response first and the requested optionId second.
      viewModel.optionSelectState.setValue(Resource.Companion.success(new Pair(response, optionId)));
   }

   public static final void postOptionSelectError(OptionSelectionViewModel viewModel, Throwable it) {
      viewModel.optionSelectState.setValue(Resource.Companion.failure(it));
   }
}
