/*
 * Loads a product's details for its branch as soon as the view model is created and publishes them
 * on productAtPlaceState, then lets the user add, update or remove their rating through
 * updateState. currentProduct holds the user's existing rating: filled from the loaded details and
 * each add or update, cleared on removal, it decides whether updateOrAddItem updates or adds. Each
 * request runs through UseCaseExecutor, posts loading(true) first, success or failure from its
 * callbacks and loading(false) from doFinally, and is registered with addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

public final class ProductAtPlaceViewModel extends DisposingViewModel {
  public final MutableLiveData<Resource<ProductDetailsVM>> productAtPlaceState;

  @NonNull
  public LiveData<Resource<ProductDetailsVM>> getProductAtPlaceState() {
    return productAtPlaceState;
  }

  @NonNull
  public LiveData<Resource<UserRating>> getUpdateState() {
    return updateState;
  }

  /**
   * With no rating known, including before the product load finishes, this adds instead of
   * updating; removeCurrentItem likewise does nothing then.
   */
  public void updateOrAddItem(final float rating) {
    final UserRating currentProduct = this.currentProduct;
    if (currentProduct != null) {
      updateItem(currentProduct.getId(), rating);
    } else {
      addToCart(rating);
    }
  }

  public void removeCurrentItem() {
    final UserRating currentProduct = this.currentProduct;
    if (currentProduct != null) {
      removeItem(currentProduct.getId());
    }
  }

  public void updateItem(final String ratingId, final float rating) {
    // doFinally runs after the success or error callback, so the last value posted is
    // loading(false); observers must handle the result when it is emitted rather than read it back
    // later.
    updateState.setValue(Resource.Companion.loading(true));

    final ProductAtPlaceViewModel viewModel = this;
    final Disposable it;
    // The float rating is truncated to int: 3.7 becomes 3.
    it = UseCaseExecutor.applySingleSchedulers(new UpdateRatingRequest(ratingId, new RatingDTO((int) rating)), null, null, 3, null).doFinally(() -> viewModel.hideUpdateLoading()).subscribe(userRating -> viewModel.onUpdateSucceeded(userRating), throwable -> viewModel.onUpdateFailed(throwable));
    viewModel.addDisposable(it);
  }

  public void addToCart(final float rating) {
    updateState.setValue(Resource.Companion.loading(true));

    final ProductAtPlaceViewModel viewModel = this;
    final Disposable it;
    it = UseCaseExecutor.applySingleSchedulers(new AddToCartRequest(productAtPlace.getItemId(), new RatingDTO((int) rating)), null, null, 3, null).doFinally(() -> viewModel.hideAddLoading()).subscribe(userRating -> viewModel.onAddSucceeded(userRating), throwable -> viewModel.onAddFailed(throwable));
    viewModel.addDisposable(it);
  }

  public void removeItem(final String ratingId) {
    updateState.setValue(Resource.Companion.loading(true));

    final ProductAtPlaceViewModel viewModel = this;
    final Disposable it;
    it = UseCaseExecutor.executeCompletable(new RemoveItemRequest(ratingId)).doFinally(() -> viewModel.hideRemoveLoading()).subscribe(() -> viewModel.onRemoveSucceeded(), throwable -> viewModel.onRemoveFailed(throwable));
    viewModel.addDisposable(it);
  }

  /**
   * Shared by add, update and remove, so overlapping requests interleave their states on this one
   * LiveData.
   */
  public final MutableLiveData<Resource<UserRating>> updateState = new MutableLiveData<>();
  public UserRating currentProduct;

  public final ProfileModel productAtPlace;

  public ProductAtPlaceViewModel(final ProfileModel productAtPlaceVM) {
    this.productAtPlace = productAtPlaceVM;
    // Assigned before loadProductAtPlace, which writes to it at once; updateState is a field
    // initializer and is already set when this body runs.
    productAtPlaceState = new MutableLiveData<>();
    loadProductAtPlace();
  }

  public void loadProductAtPlace() {
    productAtPlaceState.setValue(Resource.Companion.loading(true));

    final String branchId = productAtPlace.getBranch().getId();
    Intrinsics.checkNotNullExpressionValue(branchId, "productAtPlaceVM.branchDTO.id");
    final String productId = productAtPlace.getItemId();

    final ProductAtPlaceViewModel viewModel = this;
    final Disposable it;
    it = UseCaseExecutor.applySingleSchedulers(new ProductAtPlaceRequest(branchId, productId), null, null, 3, null).doFinally(() -> viewModel.hideProductLoading()).subscribe(productDetailsVm -> viewModel.onProductLoaded(productDetailsVm), throwable -> viewModel.onProductLoadFailed(throwable));
    viewModel.addDisposable(it);
  }

  private void hideProductLoading() {
    productAtPlaceState.setValue(Resource.Companion.loading(false));
  }

  private void onProductLoaded(ProductDetailsVM productDetailsVm) {
    productAtPlaceState.setValue(Resource.Companion.success(productDetailsVm));
    // Null when the user hasn't rated, in which case the next updateOrAddItem adds.
    currentProduct = productDetailsVm.getUserRating();
  }

  private void onProductLoadFailed(Throwable it) {
    productAtPlaceState.setValue(Resource.Companion.failure(it));
  }

  private void hideUpdateLoading() {
    updateState.setValue(Resource.Companion.loading(false));
  }

  private void onUpdateSucceeded(final UserRating userRating) {
    updateState.setValue(Resource.Companion.success(userRating));
    currentProduct = userRating;
  }

  private void onUpdateFailed(final Throwable it) {
    updateState.setValue(Resource.Companion.failure(it));
  }

  private void hideAddLoading() {
    updateState.setValue(Resource.Companion.loading(false));
  }

  private void onAddSucceeded(final UserRating userRating) {
    updateState.setValue(Resource.Companion.success(userRating));
    currentProduct = userRating;
  }

  private void onAddFailed(final Throwable it) {
    updateState.setValue(Resource.Companion.failure(it));
  }

  private void hideRemoveLoading() {
    updateState.setValue(Resource.Companion.loading(false));
  }

  private void onRemoveSucceeded() {
    // Cleared before the success is posted, so an observer reacting to it already sees no current
    // rating.
    currentProduct = null;
    updateState.setValue(Resource.Companion.success(null));
  }

  private void onRemoveFailed(final Throwable it) {
    updateState.setValue(Resource.Companion.failure(it));
  }
}
