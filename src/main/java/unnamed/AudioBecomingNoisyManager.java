/*
 * Listens for the system broadcast that audio output is about to become noisy and forwards it to a
 * listener on the thread of a given Handler. setEnabled registers or unregisters one receiver. The
 * registered flag is shared by setEnabled and the receiver, so a broadcast already posted is
 * dropped when it runs after the manager was disabled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class AudioBecomingNoisyManager {
    public final Context context;
    public final AudioBecomingNoisyManager.NoisyReceiver receiver;
    public boolean registered;

    public AudioBecomingNoisyManager(Context context, Handler eventHandler, AudioBecomingNoisyManager.NoisyListener listener) {
        // Keeps the application context, so the manager holds no reference to a shorter-lived
        // context such as an Activity.
        this.context = context.getApplicationContext();
        this.receiver = new AudioBecomingNoisyManager.NoisyReceiver(eventHandler, listener);
    }

    public final void setEnabled(boolean enabled) {
        // The flag makes repeated calls no-ops; unregistering a receiver that is not registered
        // would throw IllegalArgumentException.
        if(enabled && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if(!enabled && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }

    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        public final Handler handler;
        public final AudioBecomingNoisyManager.NoisyListener listener;

        public void onReceive(Context context, Intent intent) {
            if("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                // Delivery is deferred to the handler's thread rather than run on the broadcast
                // thread.
                this.handler.post(this);
            }

        }

        public void run() {
            // Rechecked here because setEnabled(false) may run between the post and this callback.
            if(AudioBecomingNoisyManager.this.registered) {
                this.listener.onBecomingNoisy();
            }

        }

        public NoisyReceiver(Handler eventHandler, AudioBecomingNoisyManager.NoisyListener listener) {
            this.handler = eventHandler;
            this.listener = listener;
        }
    }

    public interface NoisyListener {
        void onBecomingNoisy();
    }
}
