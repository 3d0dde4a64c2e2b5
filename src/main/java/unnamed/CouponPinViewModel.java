/*
 * Validates a coupon PIN and exposes the outcome as LiveData of Resource. submitPin marks result
 * as loading and runs a CouponPinValidation use case for the stored couponId through
 * UseCaseExecutor.applySingleSchedulers. The subscription's callbacks go to the static helpers,
 * which write success, failure or loading(false) into result. Each subscription is registered with
 * addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class CouponPinViewModel extends DisposingViewModel {
   @NotNull
   public final String couponId;
   @NotNull
   public final MutableLiveData<Resource<CouponResponse>> result;

    public CouponPinViewModel(@NotNull String couponId) {
    Intrinsics.checkNotNullParameter(couponId, "couponId");
        this.couponId = couponId;
        this.result = new MutableLiveData<>();
    }

    /**
     * Runs from doFinally when the call ends or is disposed; writing loading(false) lets the guard
     * in submitPin accept a new PIN.
     */
    public static final void resetLoading(CouponPinViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.result.setValue(Resource.Companion.loading(false));
    }

    public static final void postSuccess(CouponPinViewModel viewModel, CouponResponse response) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.result.setValue(Resource.Companion.success(response));
    }

    public static final void postError(CouponPinViewModel viewModel, Throwable e) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(e, "it");
        viewModel.result.setValue(Resource.Companion.failure(e));
    }

   /**
    * Returns result typed as LiveData, so observers reaching it through this getter cannot call
    * setValue.
    */
   @NotNull
   public final LiveData<Resource<CouponResponse>> getResult() {
        return this.result;
    }

    public final void submitPin(@NotNull String inputPin) {
    Intrinsics.checkNotNullParameter(inputPin, "inputPin");
        // Ignore the request while a submission is already loading
        if (!Intrinsics.areEqual(this.result.getValue(), Resource.Companion.loading(true))) {
            // Set before subscribing, so a repeated call made while this request runs sees
            // loading(true) and is skipped; the check depends on two loading(true) values
            // comparing equal.
            this.result.setValue(Resource.Companion.loading(true));
            ValidateCouponRequest2 request = new ValidateCouponRequest2();
            request.setPin(inputPin);
            Disposable disposable = UseCaseExecutor.applySingleSchedulers(new CouponPinValidation(this.couponId, request),
              null,
              null,
              3,
              null)
                    .doFinally(() -> resetLoading(this))
                    .subscribe(response -> postSuccess(this, response), e -> postError(this, e));
      Intrinsics.checkNotNullExpressionValue(disposable, "it");
      addDisposable(disposable);
    }
  }
}
