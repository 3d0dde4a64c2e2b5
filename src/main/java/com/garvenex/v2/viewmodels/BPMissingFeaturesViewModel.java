package com.garvenex.v2.viewmodels;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;

import java.util.List;

import unnamed.BaseViewModel;
import unnamed.BpDto;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Lifecycle;
import unnamed.LifecycleObserver;
import unnamed.MissingFeature;
import unnamed.MissingFeaturesRequest;
import unnamed.MutableLiveData;
import unnamed.OnLifecycleEvent;
import unnamed.Resource2;
import unnamed.RxUtils;

public final class BPMissingFeaturesViewModel extends BaseViewModel implements LifecycleObserver {

    public final BpDto bp;
    public final MutableLiveData<Resource2<List<MissingFeature>>> state;
    public boolean loading;

    public BPMissingFeaturesViewModel(final BpDto bpDTO) {
        super();
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");
        bp = bpDTO;
        this.state = new MutableLiveData<>();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void loadMissingFeatures() {
        // The request is skipped for status "inc" and while the loading flag is set; nothing in
        // this class sets that flag, so callers own it.
        if (!Intrinsics.areEqual(bp.getStatus(), "inc") && !loading) {
            state.setValue(Resource2.Companion.loading(true));
            Disposable it = RxUtils
                    .execute$default(new MissingFeaturesRequest(bp.getId()), null, null, 3, null)
                    .doFinally(() -> state.setValue(Resource2.Companion.loading(false)))
                    .subscribe(features -> { state.setValue(Resource2.Companion.success(features)); }, throwable -> { state.setValue(Resource2.Companion.failure(throwable));});
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Registering the subscription with the base view model ties its lifetime to the view
            // model's disposables.
            addDisposable(it);
        }
    }

    /**
     * Runs on every resume, so returning to the screen refetches unless the status or loading flag
     * blocks it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifeCyResume() {
        loadMissingFeatures();
    }

    public final LiveData<Resource2<List<MissingFeature>>> getState() {
        return state;
    }
}
