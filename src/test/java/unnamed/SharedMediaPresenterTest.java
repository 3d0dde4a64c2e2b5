/*
 * Exercises SharedMediaPresenter through an EventsView that records launched intents and error
 * messages, and through the app's EventBusHolder bus. A single shared file is expected to launch
 * one intent at once. A later UriHolder posted with code 300 is answered on the same bus with code
 * 100 and the file's uri, which the Answers subscriber catches on a latch. The refusal tests check
 * that nothing is launched and one error is shown, and onDestroy runs after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Receiving media shared from another app (SimpleDataReceiverActivity's presenter): what is passed
 * on to the next screen, and the copy handed back on the event bus when that screen asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedMediaPresenterTest {

    private final List<Intent> launched = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private SharedMediaPresenter presenter;

    private final EventsView view = new EventsView() {
        @Override
        public void showError(String message) {
            errors.add(message);
        }

        @Override
        public void launchIntent(Intent intent) {
            launched.add(intent);
        }

        @Override
        public void showItems(PermissionRequest result) {
        }

        @Override
        public void showEmptyState() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void onError(String error) {
            errors.add(error);
        }
    };

    /** Takes the presenter's answers off the bus (codes 100 and 200). */
    public static final class Answers {
        /**
         * Counts down once for the first answer with code 100 or 200; other UriHolder events on
         * the bus, such as the 300 the test posts itself, are ignored.
         */
        final CountDownLatch received = new CountDownLatch(1);
        UriHolder answer;

        @Subscribe
        public void onAnswer(UriHolder event) {
            if (event.getCode() == 100 || event.getCode() == 200) {
                answer = event;
                received.countDown();
            }
        }
    }

    @After
    public void tearDown() {
        if (presenter != null) {
            // Any presenter a test built is ended here, even when an assertion failed.
            presenter.onDestroy();
        }
    }

    @Test
    public void aSharedImageIsPassedOnAndItsCopyHandedBackWhenAskedFor() throws Exception {
        // A real three-byte file in the app cache, so the uri points at something that exists.
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.jpg");
        try (FileOutputStream out = new FileOutputStream(shared)) {
            out.write(new byte[] {1, 2, 3});
        }
        presenter = new SharedMediaPresenter(view);
        Intent next = new Intent();

        presenter.handleSharedItem(next, Uri.fromFile(shared), "image/jpeg");

        assertEquals(1, launched.size());
        // The test expects the type extra 0 for a JPEG image; -1 is only the default returned when
        // the extra is missing.
        assertEquals(0, launched.get(0).getIntExtra("ITEM_SHARED_TYPE", -1));
        Answers answers = new Answers();
        // Registered only after handleSharedItem returns, and unregistered in finally so the bus
        // keeps no subscriber from a failed test.
        EventBusHolder.getInstance().register(answers);
        try {
            UriHolder ask = new UriHolder();
            ask.setCode(300);
            EventBusHolder.getInstance().post(ask);
            assertTrue(answers.received.await(5, TimeUnit.SECONDS));
        } finally {
            EventBusHolder.getInstance().unregister(answers);
        }
        assertEquals(100, answers.answer.getCode());
        assertNotNull(answers.answer.getUri());
        // The answer's uri must resolve to the same absolute path as the shared file.
        assertEquals(shared.getAbsolutePath(), answers.answer.getUri().getPath());
    }

    @Test
    public void moreThanTwentyItemsAreRefused() {
        presenter = new SharedMediaPresenter(view);
        List<Uri> uris = new ArrayList<>();
        // 21 uris, one more than the 20 that the error message is expected to name.
        for (int i = 0; i < 21; i++) {
            uris.add(Uri.parse("content://media/external/images/" + i));
        }

        presenter.handleMultipleItems(uris, new Intent());

        assertTrue(launched.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0), errors.get(0).contains("20"));
        // pendingUris stays null, so nothing was kept for later.
        assertNull(presenter.pendingUris);
    }

    @Test
    public void aFileThatIsNeitherImageNorVideoIsRefused() {
        presenter = new SharedMediaPresenter(view);

        // application/pdf is neither an image nor a video type.
        presenter.handleSharedItem(new Intent(), Uri.parse("content://docs/1"), "application/pdf");

        assertTrue(launched.isEmpty());
        assertEquals(1, errors.size());
    }
}
