/*
 * Forwards each broadcast Intent it receives to a listener given at construction; the Context is
 * not used.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CouponsDrawerReceiver extends BroadcastReceiver {
    public final CouponsDrawerListener listener;

    public interface CouponsDrawerListener {
        void onDrawerIntent(Intent intent);
    }

    public CouponsDrawerReceiver(CouponsDrawerListener couponsDrawerListener) {
        // The Kotlin null check throws at construction, so onReceive can call the listener without
        // a check.
        Intrinsics.checkNotNullParameter(couponsDrawerListener, "couponsDrawerReceiverListener");
        this.listener = couponsDrawerListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.listener.onDrawerIntent(intent);
    }
}
