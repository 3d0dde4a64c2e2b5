/*
 * Fetches a business profile's missing features and publishes the outcome as a Resource in the
 * state LiveData. The Lifecycle ON_RESUME event calls loadMissingFeatures. That call skips the
 * request when the profile status is "inc" or when the loading flag is set, and the flag only
 * changes through setLoading.
 */
package com.garvenex.v2.viewmodels;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

import unnamed.DisposingViewModel;
import unnamed.BusinessProfile;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.MissingFeatureVM;
import unnamed.MissingFeaturesRequest;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.Resource;
import unnamed.UseCaseExecutor;

public final class BPMissingFeaturesViewModel extends DisposingViewModel implements LifecycleObserver {

    public final BusinessProfile bp;
    public final MutableLiveData<Resource<List<MissingFeatureVM>>> state;
    public boolean loading;

    public BPMissingFeaturesViewModel(final BusinessProfile bpDTO) {
        super();
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        bp = bpDTO;
        this.state = new MutableLiveData<>();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void loadMissingFeatures() {
        // Nothing in this class sets loading, so this guard only holds off a request when a caller
        // has used setLoading.
        if (!Intrinsics.areEqual(bp.getStatus(), "inc") && !loading) {
            state.setValue(Resource.loading(true));
            Disposable it = UseCaseExecutor
                    .applySingleSchedulers(new MissingFeaturesRequest(bp.getId()), null, null, 3, null)
                    .doOnEvent((result, error) -> state.setValue(Resource.loading(false)))
                    .subscribe(features -> { state.setValue(Resource.success(features)); }, throwable -> { state.setValue(Resource.failure(throwable));});
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // The subscription is handed to the base class's addDisposable so it can be disposed
            // later.
            addDisposable(it);
        }
    }

    /**
     * This fires only when the object is registered as an observer on a Lifecycle, and it runs on
     * every resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifeCyResume() {
        loadMissingFeatures();
    }

    public final LiveData<Resource<List<MissingFeatureVM>>> getState() {
        return state;
    }
}
