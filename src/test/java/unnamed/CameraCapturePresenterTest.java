/*
 * Builds the camera presenter with a recording view and a CameraView on the Robolectric
 * application, then calls presenter methods directly. Checks cover the strings the view recorded
 * and the presenter's busy, recording and flashMode fields. Only showError, setControlsClickable,
 * setFlashMode and showCameraNotAvailable add to the call list, and openPreview keeps its list and
 * position. The other view methods do nothing, so they never show up in the assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;

import org.robolectric.RuntimeEnvironment;

import com.otaliastudios.cameraview.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The camera screen's presenter: the item limit, the flash cycle and which miniature the preview
 * opens at.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCapturePresenterTest {

    /** Records what the presenter asks of the screen. */
    static class RecordingView implements CameraCaptureContract.View {
        final List<String> calls = new ArrayList<>();
        List<ChatMedia> previewList;
        /**
         * -2 marks that openPreview has not run yet.
         */
        int previewIndex = -2;

        public int getVideoQuality() { return 720; }
        public void onCameraReady() {}
        public void showCameraNotAvailable() { calls.add("not available"); }
        public void showCameraContainerDelayed() {}
        public void hideCameraContainer() {}
        public void setControlsClickable(boolean isClickable) { calls.add("clickable " + isClickable); }
        public void setSelfieButtonEnabled(boolean isClickable) {}
        public void spinSelfieButton(int degrees) {}
        public void setFlashMode(int type) { calls.add("flash " + type); }
        public void setAspectRatioMode(int mode) {}
        public void rotateControls(int degrees, ViewAnimations.AnimationEndListener endListener) {}
        public void checkAudioPermission() {}
        public void onRecordingStarted() {}
        public void onRecordingStopped() {}
        public void onPermissionResult(PermissionRequest result) {}
        public void blockScreen() {}
        public void unblockScreen() {}
        public void addMedia(ChatMedia media) {}
        public void removeMedia(ChatMedia media) {}
        public void openPreview(List<ChatMedia> result, int position) { previewList = result; previewIndex = position; }
        /**
         * Goes through openPreview, so a preview from the start is recorded as index 0.
         */
        public void openPreviewFromStart(List<ChatMedia> result) { openPreview(result, 0); }
        public void fadeInMiniaturesDelayed(Animator.AnimatorListener listener) {}
        public void fadeOutMiniaturesDelayed(Animator.AnimatorListener listener) {}
        public void showError(String msg) { calls.add("error " + msg); }
    }

    private CameraCapturePresenter newPresenter(RecordingView view) {
        return new CameraCapturePresenter(view, new CameraView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void captureAtTheLimitShowsTheLimitInsteadOfTakingAPicture() {
        RecordingView view = new RecordingView();
        CameraCapturePresenter presenter = newPresenter(view);
        presenter.setMaxContents(3);

        // With 3 items against a limit of 3, the only call is an error naming 3, and busy is left
        // false.
        presenter.takePicture(3);

        assertEquals(1, view.calls.size());
        assertTrue(view.calls.get(0), view.calls.get(0).startsWith("error ") && view.calls.get(0).contains("3"));
        assertEquals(false, presenter.busy);
    }

    @Test
    public void unsetLimitMeansFiveItems() {
        RecordingView view = new RecordingView();
        CameraCapturePresenter presenter = newPresenter(view);

        // setMaxContents is not called, so an error naming 5 for 5 items shows the limit is five;
        // recording stays false.
        presenter.requestVideo(5);

        assertTrue(view.calls.get(0).contains("5"));
        assertEquals(false, presenter.recording);
    }

    @Test
    public void flashCyclesOnAutoOffAndIsRemembered() {
        RecordingView view = new RecordingView();
        CameraCapturePresenter presenter = newPresenter(view);
        // Starting at 1, three toggles record 2, then 0, then 1, and the final 1 is also the mode
        // stored in AppPreferences.
        presenter.flashMode = 1;

        presenter.toggleFlash();
        presenter.toggleFlash();
        presenter.toggleFlash();

        assertEquals(Arrays.asList("flash 2", "flash 0", "flash 1"), view.calls);
        assertEquals(Integer.valueOf(1), AppPreferences.INSTANCE.getCameraFlashMode());
    }

    @Test
    public void selectedMiniatureOpensThePreviewAtItsPlaceNewestFirst() {
        RecordingView view = new RecordingView();
        CameraCapturePresenter presenter = newPresenter(view);
        ChatMedia first = new ChatMedia();
        first.setVmId(1L);
        ChatMedia second = new ChatMedia();
        second.setVmId(2L);
        ChatMedia third = new ChatMedia();
        third.setVmId(3L);

        // With ids 1, 2 and 3 and the first selected, the preview gets them reversed as 3, 2, 1,
        // and the selected item sits at index 2.
        presenter.onMediaSelected(Arrays.asList(first, second, third), first);

        assertEquals(Arrays.asList(third, second, first), view.previewList);
        assertEquals(2, view.previewIndex);
    }
}
