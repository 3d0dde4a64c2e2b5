/*
 * Replaces RxJava's computation scheduler with a TestScheduler, so the bomb countdown in
 * ChatImageViewerActivity moves only when the test advances the clock. The test then checks the
 * remaining-seconds text and that the activity finishes at zero. tearDown clears the handler so
 * later tests get the real scheduler back.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ChatMessage2;
import unnamed.FeedItem;

/** A bomb message in the image viewer counts down from 30 seconds and then closes the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ChatImageViewerActivityTest {

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void aCountdownStartedAgainAfterTheImageReloadsRunsItsFullTime() {
        TestScheduler clock = new TestScheduler();
        // Installed before the activity is built, so any timer it starts runs on the virtual
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        FeedItem message = new FeedItem();
        message.item = new ChatMessage2();
        message.item.isBomb = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatImageViewerActivity.class)
                .putExtra("hat_vm", message);
        ChatImageViewerActivity activity = Robolectric.buildActivity(ChatImageViewerActivity.class, intent).setup().get();

        // The first countdown, restarted after 10 virtual seconds.
        activity.startBombTimer(activity.mhatVm);
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // Drains the main looper so work posted by the ticks runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
        // The image is shown again (as after a rebuild), and its vision-bar animation starts the
        // countdown once more.
        activity.startBombTimer(activity.mhatVm);
        // 25 seconds after the restart, 35 in all: the viewer is still open, so the first timer
        // did not close it at 30, and the restarted one shows 30 - 25 = 5.
        clock.advanceTimeBy(25, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals("5", activity.mBombTimeRemaining.getText().toString());
        // Five more seconds complete the restarted 30, and the viewer finishes.
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
