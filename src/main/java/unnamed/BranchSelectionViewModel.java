package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

/**
 * Paged product list for choosing branches, with items in selectedBranches flagged as selected.
 */
public final class BranchSelectionViewModel extends BaseListViewModel<Product> {
   public final String bpId;
   public final MutableLiveData<Resource<PagedList<Product>>> resultLiveData;
   public final List<String> selectedBranches;

   public BranchSelectionViewModel(String bpId, List<String> selectedBranches) {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(selectedBranches, "selectedBranches");
      super();
      this.bpId = bpId;
      this.selectedBranches = selectedBranches;
      this.resultLiveData = new MutableLiveData<>();
   }

   public static final void onSelectionApplied(BranchSelectionViewModel this$0, PagedList pagedList) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.resultLiveData.setValue(Resource.Companion.success(pagedList));
   }

   @Override
   public void onQueryChanged(String query) {
   }

   // Marks every item whose branch is among the selected branches.
   public final Single<PagedList<Product>> markSelectedBranches(PagedList<Product> pagedList) {
      for (Product product : pagedList) {
         String selected = null;
         for (String branchId : this.selectedBranches) {
            // Assumes every product carries branch data with a branch DTO; a null there throws.
            if (Intrinsics.areEqual(branchId, product.getBranchData().getBranchDTO().getId())) {
               selected = branchId;
               break;
            }
         }

         if (selected != null) {
            product.setSelected(true);
         }
      }

      Single<PagedList<Product>> single = Single.just(pagedList);
      Intrinsics.checkNotNullExpressionValue(single, "just(pagedList)");
      return single;
   }

   @SuppressLint({"CheckResult"})
   public final void applySelection(PagedList<Product> pagedList) {
      Intrinsics.checkNotNullParameter(pagedList, "pagedList");
      BranchSelectionViewModel viewModel = this;
      // Result is delivered to resultLiveData through onSelectionApplied; errors have no handler
      // in this subscribe.
      UseCaseExecutor.withSchedulers(this.markSelectedBranches(pagedList), null, null, 3, null)
              .subscribe(result -> onSelectionApplied(viewModel, result));
   }

   @Override
   public DataPage<Product> createDataPage(int page, int pageSize) {
      return new ProductDataPage(page, this.bpId);
   }

   public final LiveData<Resource<PagedList<Product>>> getResults() {
      return this.resultLiveData;
   }

   @Override
   public void onQuerySubmitted(String query) {
   }
}
