/*
 * Paged list view model for a bp's products that flags the items whose branch is already selected.
 * createDataPage builds an ItemsRequest for each page. applySelection runs markSelectedBranches on
 * the schedulers from UseCaseExecutor and publishes the marked page as a success Resource through
 * resultLiveData, which getResults exposes. Both query callbacks do nothing.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

public final class BranchSelectionViewModel extends BaseListViewModel<Product> {
   public final String bpId;
   public final MutableLiveData<Resource<PageData<Product>>> resultLiveData;
   /**
    * Branch ids to mark, matched by equality against each product's branch id.
    */
   public final List<String> selectedBranches;

   public BranchSelectionViewModel(String bpId, List<String> selectedBranches) {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Intrinsics.checkNotNullParameter(selectedBranches, "selectedBranches");
      this.bpId = bpId;
      this.selectedBranches = selectedBranches;
      this.resultLiveData = new MutableLiveData<>();
   }

   /**
    * LiveData.setValue must be called on the main thread.
    */
   public static final void onSelectionApplied(BranchSelectionViewModel this$0, PageData pagedList) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.resultLiveData.setValue(Resource.Companion.success(pagedList));
   }

   @Override
   public void onQueryChanged(String query) {
   }

   // Marks every item whose branch is among the selected branches.
   public final Single<PageData<Product>> markSelectedBranches(PageData<Product> pagedList) {
      // The page is changed in place and the same object is emitted. Matching products get sticky
      // set to true, and all others keep their current sticky value. Example: with
      // selectedBranches [b1, b3] and products on branches b1 and b2, only the first product is
      // marked.
      for (Product product : pagedList) {
         String selected = null;
         for (String branchId : this.selectedBranches) {
            if (Intrinsics.areEqual(branchId, product.getDetail().getBranchDTO().getId())) {
               selected = branchId;
               break;
            }
         }

         if (selected != null) {
            product.setSticky(true);
         }
      }

      Single<PageData<Product>> single = Single.just(pagedList);
      Intrinsics.checkNotNullExpressionValue(single, "just(pagedList)");
      return single;
   }

   @SuppressLint({"CheckResult"})
   public final void applySelection(PageData<Product> pagedList) {
      Intrinsics.checkNotNullParameter(pagedList, "pagedList");
      BranchSelectionViewModel viewModel = this;
      UseCaseExecutor.applySingleSchedulers(this.markSelectedBranches(pagedList), null, null, 3, null)
              .subscribe(result -> onSelectionApplied(viewModel, result));
   }

   @Override
   public DataPage<Product> createDataPage(int page, int pageSize) {
      return new ItemsRequest(page, this.bpId, (items, total) -> Unit.INSTANCE);
   }

   public final LiveData<Resource<PageData<Product>>> getResults() {
      return this.resultLiveData;
   }

   @Override
   public void onQuerySubmitted(String query) {
   }
}
