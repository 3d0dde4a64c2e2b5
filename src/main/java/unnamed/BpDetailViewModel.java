/*
 * Holds observable state for the bp named by bpId. fetchDetails loads its summary into details,
 * and removeBp runs the delete use case and reports progress through loading. Each request is
 * skipped while its LiveData already holds loading(true), and every subscription is passed to
 * addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

/**
 * View model for loading a bp's details and removing the bp.
 */
public final class BpDetailViewModel extends DisposingViewModel
{
    public final String bpId;
    public final MutableLiveData<Resource<BpSummaryDto>> details = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> loading = new MutableLiveData<>();

    public BpDetailViewModel(@NonNull String bpId)
    {
        super();
        this.bpId = bpId;
    }

    @NonNull
    public final LiveData<Resource<BpSummaryDto>> getDetails()
    {
        return this.details;
    }

    /**
     * Loads the details of this bp
     */
    public final void fetchDetails()
    {
        // Compares with equals, so a second call while a fetch is in flight does nothing.
        if (!Intrinsics.areEqual(
            this.details.getValue(),
            Resource.Companion.loading(true)))
        {
            this.details.setValue(Resource.Companion.loading(true));
            // doFinally writes loading(false) once the single succeeds, fails or is disposed, and
            // runs after the subscriber's own callback.
            final Disposable detailsDisposable = UseCaseExecutor.applySingleSchedulers(new StripeConnectSingle(this.bpId), null, null, 3, null)
                .doFinally(() -> this.details.setValue(Resource.Companion.loading(false)))
                .subscribe(Data ->  this.details.setValue(Resource.Companion.success(Data)),
                    error -> this.details.setValue(Resource.Companion.failure(error)));
            this.addDisposable(detailsDisposable);
        }
    }

    @NonNull
    public final LiveData<Resource<Boolean>> getLoading()
    {
        return this.loading;
    }

    /**
     * Runs the use case that removes this bp; a failure is reported through the details state
     */
    public final void removeBp()
    {
        if (!Intrinsics.areEqual(
            this.loading.getValue(),
            Resource.Companion.loading(true)))
        {
            this.loading.setValue(Resource.Companion.loading(true));
            final Disposable unlinkDisposable = UseCaseExecutor.execute(new DeleteBpUseCase(this.bpId))
                .doFinally(() -> this.loading.setValue(Resource.Companion.loading(false)))
                .subscribe(() ->  this.loading.setValue(Resource.Companion.success(true)),
                    error -> this.details.setValue(Resource.Companion.failure(error)));
            this.addDisposable(unlinkDisposable);
        }
    }
}
