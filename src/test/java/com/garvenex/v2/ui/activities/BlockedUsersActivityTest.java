/*
 * Checks that the blocked-users screen reads its list from the device store and reloads it on
 * pull-to-refresh. The test opens the screen with an empty store and waits for the loading view to
 * hide. It then saves one blocked user through UserStore and simulates a downward drag on the
 * refresh layout. Finally it waits for one item and for refreshing to stop.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BlockedUser;
import unnamed.Person;
import unnamed.UserStore;

/** The blocked users kept on the device are listed, and pulling the list down loads it again. */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersActivityTest {

    /**
     * Up to 300 rounds of a 10 ms sleep plus a main-looper idle, about 3 seconds; it returns on
     * timeout without failing.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sends a down at y 20, moves to 60, 200 and 400 at 20 ms steps, then an up at y 400 and 100
     * ms, all at x 100, which makes a long downward drag.
     */
    private static void pullDown(View view) throws Exception {
        long time = SystemClock.uptimeMillis();
        float[] ys = {20, 60, 200, 400};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric runs the spinner's animation but does not tell the spinner view (the
        // layout's last child) that it ended, which is where the layout calls its refresh listener.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        ViewGroup layout = (ViewGroup) view;
        // onAnimationEnd is protected on View, so reflection with setAccessible is used to call it
        // from the test.
        animationEnd.invoke(layout.getChildAt(layout.getChildCount() - 1));
    }

    @Test
    public void pullingTheListDownShowsAUserBlockedSinceItOpened() throws Exception {
        AndroidKeyStoreStandIn.install();
        BlockedUsersActivity activity = Robolectric.buildActivity(BlockedUsersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        View loading = activity.findViewById(R.id.loading_blocked_users);
        waitFor(() -> loading.getVisibility() == View.GONE);
        // The store is still empty, so the first load yields no items.
        assertEquals(0, list.getAdapter().getItemCount());

        Person user = new Person();
        user.setId("u1");
        user.setName("Ana");
        user.setLastName("Ruiz");
        BlockedUser blockedUser = new BlockedUser();
        blockedUser.setUserDTO(user);
        // Saved after the first load, so only the refresh can bring this user into the list.
        new UserStore().getDatabase().saveBlockedUser(blockedUser);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        pullDown(refresh);
        // Waits for both conditions, because the item can show up before the spinner stops.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && !refresh.isRefreshing());

        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.label_blockedusers).getVisibility());
    }
}
