/*
 * Loads job benefits as soon as it is constructed and publishes each phase into benefitsResult as
 * a Resource: loading(true) at the start, then a success list or a failure, and loading(false)
 * from doFinally. Loaded benefits become JobBenefitsVM items built with selectableOperations and
 * sorted by visibility, then description. Item clicks select or remove codes through the same
 * selectableOperations.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BenefitsListViewModel extends DisposingViewModel {
   public final SelectableOperations selectableOperations;
   public final MutableLiveData<Boolean> loadingState;
   public final LiveData<Boolean> loading;
   public final MutableLiveData<Resource<List<JobBenefitsVM>>> benefitsResult;

   public BenefitsListViewModel(SelectableOperations selectableOperations) {
      super();
      Intrinsics.checkNotNullParameter(selectableOperations, "selectableOperations");
      this.selectableOperations = selectableOperations;
      this.loadingState = new MutableLiveData<>();
      this.loading = this.loadingState;
      this.benefitsResult = new MutableLiveData<>();
      // Runs loadBenefits during construction, so the view model must be created on the main
      // thread, where MutableLiveData.setValue is allowed.
      this.loadBenefits();
   }

   public static final void onLoadFinished(BenefitsListViewModel this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.benefitsResult.setValue(Resource.loading(false));
   }

   public static final void onBenefitsLoaded(BenefitsListViewModel this$0, UserJobsDto benefitsDto) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // compareBy orders by TypeSortKey (the visibility value) and breaks ties with NameSortKey
      // (the description). With View.VISIBLE = 0 and View.GONE = 8, visible benefits come before
      // gone ones, and each group is ordered by description.
      List<JobBenefitsVM> benefits = CollectionsKt.sortedWith(JobBenefitsVM.Companion.toViewModels(benefitsDto.getBenefits(), this$0.selectableOperations), ComparisonsKt.compareBy(TypeSortKey.INSTANCE, NameSortKey.INSTANCE));
      this$0.benefitsResult.setValue(Resource.success(benefits));
   }

   public static final void onBenefitsError(BenefitsListViewModel this$0, Throwable it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      MutableLiveData benefitsResult = this$0.benefitsResult;
      Intrinsics.checkNotNullExpressionValue(it, "it");
      benefitsResult.setValue(Resource.failure(it));
   }

   public final LiveData<Resource<List<JobBenefitsVM>>> getBenefitsResult() {
      return this.benefitsResult;
   }

   public final void loadBenefits() {
      this.benefitsResult.setValue(Resource.loading(true));
      // doFinally fires onLoadFinished once the stream terminates, after the success or error
      // callback has run, or when the subscription is disposed.
      Disposable it = UseCaseExecutor.execute(new BenefitsApi()).doFinally(( ) -> {
         BenefitsListViewModel.onLoadFinished(this);
      }).subscribe(( benefitsDto) -> {
         BenefitsListViewModel.onBenefitsLoaded(this, benefitsDto);
      }, ( error) -> {
         BenefitsListViewModel.onBenefitsError(this, error);
      });
      Intrinsics.checkNotNullExpressionValue(it, "it");
      // The subscription goes to addDisposable from the DisposingViewModel base instead of being
      // left unreferenced.
      this.addDisposable(it);
   }

   public final void onItemClicked(JobBenefitsVM item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Only VISIBLE selects the item's code; any other value deselects it.
      if (item.getVisibility() == View.VISIBLE) {
         this.selectableOperations.selectItem(item.getCode());
      } else {
         this.selectableOperations.removeItem(item.getCode());
      }

   }
}
