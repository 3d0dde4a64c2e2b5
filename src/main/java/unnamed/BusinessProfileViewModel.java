/*
 * Runs the requests of a business profile screen and publishes each one's progress through its own
 * LiveData field, which the getters expose read-only. Each request method first checks that its
 * field does not already equal loading(true). It then posts loading(true), starts the work, and
 * ends by posting the result and then loading(false). The billing lookup starts from the
 * constructor through a repository callback. PIN check, value update and activation run as Rx use
 * cases whose subscriptions go to addDisposable, while approval runs synchronously.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

public final class BusinessProfileViewModel extends DisposingViewModel {


    /**
     * Set at the start of updateValue, before the request finishes, so it holds the requested
     * value whether or not the update succeeds; null at first and after clearSelection.
     */
    public String selectedCode;

    public final MutableLiveData<Resource<PaymentResult>> approvalState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Boolean>> updateState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Boolean>> pinState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Boolean>> statusState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Boolean>> activateState = new MutableLiveData<>();

    public final MutableLiveData<Resource<Boolean>> billingState = new MutableLiveData<>();

    /**
     * Profile passed at construction; the constructor starts the billing lookup with it.
     */
    public final BusinessProfile bpRecord;

    public BusinessProfileViewModel(BusinessProfile bpDTO) {
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        this.bpRecord = bpDTO;

        // Starts the billing lookup during construction, so a new view model already has that
        // request under way.
        loadBillingMethod(bpDTO);
    }

    /**
     * Each getter returns a mutable field typed as LiveData, so callers observing through it
     * cannot post values without a cast.
     */
    public final LiveData<Resource<Boolean>> getStatusState() {
        return this.statusState;
    }

    public final LiveData<Resource<Boolean>> getActivateState() {
        return this.activateState;
    }

    public final String getSelectedCode() {
        return this.selectedCode;
    }

    public final LiveData<Resource<Boolean>> getPinState() {
        return this.pinState;
    }

    public final LiveData<Resource<Boolean>> getBillingState() {
        return this.billingState;
    }

    public final LiveData<Resource<PaymentResult>> getApprovalState() {
        return this.approvalState;
    }

    public final LiveData<Resource<Boolean>> getUpdateState() {
        return this.updateState;
    }

    public final void loadBillingMethod(BusinessProfile bpDto) {
        Intrinsics.checkNotNullParameter(bpDto, "bpDto");
        // Re-entry guard: if the current value equals a fresh loading(true), a lookup is taken to
        // be in flight and the call does nothing.
        if (!Intrinsics.areEqual(this.billingState.getValue(), Resource.Companion.loading(true))) {
            this.billingState.setValue(Resource.Companion.loading(true));
            BusinessProfileRepository.INSTANCE.fetchBusinessProfile(bpDto.getId(), new BpCallback<BusinessProfile>() {
                @Override
                public void onComplete(BusinessProfile result) {
                    // A null result, billing block or collection method posts no Success, only the
                    // loading(false) below; so does a collection method matching neither case.
                    if (result != null) {
                        BillingDTO billingInfo = result.getBilling();
                        if (billingInfo != null) {
                            CollectionMethod collectionMethod = billingInfo.getCollectionMethod();
                            if (collectionMethod != null) {
                                switch (collectionMethod) {
                                    case SEND_INVOICE:
                                        BusinessProfileViewModel.this.billingState.setValue(new Resource.Success<>(Boolean.TRUE));
                                        break;
                                    case CHARGE_AUTOMATICALLY:
                                        BusinessProfileViewModel.this.billingState.setValue(new Resource.Success<>(Boolean.FALSE));
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    // Posted after any Success, so observers get the billing value before the
                    // loading flag clears.
                    BusinessProfileViewModel.this.billingState.setValue(Resource.Companion.loading(false));
                }

                @Override
                public void onError(String message) {
                    // A non-null message is reported through BillingErrorAction, which posts the
                    // failure and then loading(false).
                    if (message != null) {
                        new BillingErrorAction(BusinessProfileViewModel.this, message).invoke();
                    }
                }
            });
        }
    }

    public final void verifyPin(String pin, String bpId) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        if (!Intrinsics.areEqual(this.pinState.getValue(), Resource.Companion.loading(true))) {
            this.pinState.setValue(Resource.Companion.loading(true));
            // doFinally sits upstream of subscribe, so RxJava runs its action after the success or
            // error consumer, making loading(false) the last value posted; success posts TRUE
            // whatever the use case emits.
            Disposable disposable = UseCaseExecutor.execute(new VerifyPinUseCase(pin, bpId))
                    .doFinally(() -> this.pinState.setValue(Resource.Companion.loading(false)))
                    .subscribe(it -> this.pinState.setValue(Resource.Companion.success(Boolean.TRUE)),
                            it -> this.pinState.setValue(Resource.Companion.failure(it)));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
        }
    }

    public final void updateValue(String value, String bpId) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        if (!Intrinsics.areEqual(this.updateState.getValue(), Resource.Companion.loading(true))) {
            this.updateState.setValue(Resource.Companion.loading(true));
            this.selectedCode = value;
            Disposable disposable = UseCaseExecutor.execute(new UpdateValueUseCase(value, bpId))
                    .doFinally(() -> this.updateState.setValue(Resource.Companion.loading(false)))
                    .subscribe(it -> this.updateState.setValue(Resource.Companion.success(it)),
                            it -> this.updateState.setValue(Resource.Companion.failure(it)));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
        }
    }

    public final void clearSelection() {
        this.selectedCode = null;
    }

    public final void activate(String bpId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        if (!Intrinsics.areEqual(this.activateState.getValue(), Resource.Companion.loading(true))) {
            this.activateState.setValue(Resource.Companion.loading(true));
            // Same ordering as verifyPin: the result first, then loading(false) from doFinally.
            Disposable disposable = UseCaseExecutor.execute(new ActivateBusinessUseCase(bpId))
                    .doFinally(() -> this.activateState.setValue(Resource.Companion.loading(false)))
                    .subscribe(it -> this.activateState.setValue(Resource.Companion.success(Boolean.TRUE)),
                            it -> this.activateState.setValue(Resource.Companion.failure(it)));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            addDisposable(disposable);
        }
    }

    public final void approve(String approvalCode) {
        Intrinsics.checkNotNullParameter(approvalCode, "approvalCode");
        if (!Intrinsics.areEqual(this.approvalState.getValue(), Resource.Companion.loading(true))) {
            this.approvalState.setValue(Resource.Companion.loading(true));
            // ApproveUseCase runs on the calling thread inside this call, so loading(true), the
            // success and loading(false) are all posted before approve returns.
            this.approvalState.setValue(Resource.Companion.success(new ApproveUseCase().execute(approvalCode)));
            this.approvalState.setValue(Resource.Companion.loading(false));
        }
    }


}
