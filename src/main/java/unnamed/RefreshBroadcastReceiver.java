/*
 * Forwards every broadcast it receives to a RefreshListener supplied at construction and ignores
 * the context and intent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RefreshBroadcastReceiver extends BroadcastReceiver {

    public final RefreshListener refreshListener;

    public RefreshBroadcastReceiver(RefreshListener refreshBroadcastListener) {
        super();
        // Rejects a null listener up front, so onReceive can call it without a check.
        Intrinsics.checkNotNullParameter(refreshBroadcastListener, "refreshBroadcastListener");

        this.refreshListener = refreshBroadcastListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refreshListener.onRefresh();
    }

    /**
     * Takes no arguments, so implementations receive none of the intent's data.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
