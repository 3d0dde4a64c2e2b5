package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the audio outputs during a voice call: while started, each time a headset or Bluetooth
 * device comes or goes it runs the route-change action (WebRtcCallService.resetAudioRoute).
 */
public class AudioRouteController {
    public final AudioManager audioManager;
    public final Runnable onRouteChanged;
    public boolean started;

    public final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
            if (started) {
                onRouteChanged.run();
            }
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
            if (started) {
                onRouteChanged.run();
            }
        }
    };

    public AudioRouteController(Context context, Runnable onRouteChanged) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onRouteChanged = onRouteChanged;
    }

    public static AudioRouteController create(Context context, Runnable onRouteChanged) {
        return new AudioRouteController(context, onRouteChanged);
    }

    public synchronized void start() {
        if (!started) {
            started = true;
            audioManager.registerAudioDeviceCallback(deviceCallback, new Handler(Looper.getMainLooper()));
        }
    }

    public synchronized void stop() {
        if (started) {
            started = false;
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
        }
    }

    /**
     * Whether an output other than the phone's own speaker and earpiece is connected: a wired
     * headset or headphones, or a Bluetooth device.
     */
    public boolean hasAlternateRoute() {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
