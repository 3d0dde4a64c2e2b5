/*
 * Runs the blocking getVipQueues call on whichever thread subscribes and emits its list or its
 * error, unless the observer disposed first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Single that asks, once per subscription, which queues of a branch an application may be upgraded
 * to as VIP (ApiService3.getVipQueues) and emits them.
 */
public final class VipQueuesSingle extends Single<List<QueueLine>> {

    public final String bpId;
    public final String applicationId;
    public final VipQueuesForSelectionDto selection;

    public VipQueuesSingle(String bpId, String applicationId, VipQueuesForSelectionDto selection) {
        // Null arguments throw at construction, before any request is made.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(selection, "selection");
        this.bpId = bpId;
        this.applicationId = applicationId;
        this.selection = selection;
    }

    @Override
    public void subscribeActual(SingleObserver<? super List<QueueLine>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Disposing this handle cannot stop the call in progress; it only keeps its result or
        // error from reaching the observer.
        Disposable disposable = Disposables.empty();
        observer.onSubscribe(disposable);
        try {
            // A fresh ApiClientFactory2 is built on each subscription, so each subscription
            // repeats the call.
            List<QueueLine> queues = new ApiClientFactory2().getRepository().getVipQueues(bpId, applicationId, selection);
            if (!disposable.isDisposed()) {
                observer.onSuccess(queues);
            }
        } catch (Throwable t) {
            // Logged before the disposal check, so failures are logged even when no observer
            // receives them.
            Logger.logError(t.getMessage(), t, null, 4, null);
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
        }
    }
}
