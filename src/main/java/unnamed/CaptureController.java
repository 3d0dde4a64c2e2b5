package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * The camera screen's capture button. A tap asks for a picture (onZoomIn). With video enabled,
 * holding the button asks for a recording (onZoomOut): the other controls are hidden, the
 * orientation is locked and the progress (0 to 100 over the 15-second limit) is reported through
 * onTintStateChanged; letting go ends it (onCaptureStopped).
 */
public class CaptureController {

    public interface Listener {
        void onHideControls();

        void onShowControls();

        void onTintStateChanged(int state);

        void onCaptureStopped();

        void onOrientationLockChanged(boolean locked);

        void onZoomIn();

        void onZoomOut();
    }

    private static final long HOLD_DELAY_MS = 400L;
    private static final long TICK_MS = 150L;
    private static final int MAX_PROGRESS = 100;

    private final ImageButton button;
    private final boolean videoEnabled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean enabled = true;
    private boolean pressed;
    private boolean recording;
    private int progress;

    private final Runnable holdTask = this::startRecording;
    private final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (recording && progress < MAX_PROGRESS) {
                progress++;
                if (listener != null) listener.onTintStateChanged(progress);
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    public CaptureController(ImageButton button, boolean videoEnabled) {
        this.button = button;
        this.videoEnabled = videoEnabled;
        button.setOnTouchListener((v, event) -> onTouch(event));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Keeps the button's icon upright: turned a quarter when the screen is held sideways. */
    public void setAspectRatio(float aspectRatio) {
        button.setRotation(AspectRatioUtils.isPortrait(aspectRatio) ? 0 : -90);
    }

    private boolean onTouch(MotionEvent event) {
        if (!enabled || !button.isClickable()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                button.setPressed(true);
                if (videoEnabled) handler.postDelayed(holdTask, HOLD_DELAY_MS);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(holdTask);
                button.setPressed(false);
                if (recording) {
                    stopRecording();
                } else if (pressed && event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onZoomIn();
                }
                pressed = false;
                return true;
            default:
                return true;
        }
    }

    private void startRecording() {
        if (!pressed || listener == null) return;
        recording = true;
        progress = 0;
        listener.onOrientationLockChanged(true);
        listener.onHideControls();
        listener.onZoomOut();
        handler.postDelayed(tickTask, TICK_MS);
    }

    private void stopRecording() {
        recording = false;
        handler.removeCallbacks(tickTask);
        if (listener != null) {
            listener.onCaptureStopped();
            listener.onShowControls();
            listener.onOrientationLockChanged(false);
        }
    }

    /** Back to idle: no press, no recording, progress 0. */
    public void reset() {
        handler.removeCallbacks(holdTask);
        handler.removeCallbacks(tickTask);
        pressed = false;
        recording = false;
        progress = 0;
        button.setPressed(false);
        if (listener != null) listener.onTintStateChanged(0);
    }

    /** A recording in progress ends when the screen leaves the foreground. */
    public void pause() {
        enabled = false;
        handler.removeCallbacks(holdTask);
        if (recording) {
            stopRecording();
        }
        pressed = false;
    }

    public void resume() {
        enabled = true;
    }
}
