/*
 * Writes coupon state maps to the branch's coupons/validated node through ChatDatabaseManager and
 * subscribes through loadBranchCoupons with a TestObserver. It then checks that writes made before
 * clear() arrive as CouponEvent2 values and the write after it does not. The main looper is idled
 * after each step so listener callbacks are delivered before the next one.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.google.firebase.database.DatabaseReference;

import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A branch's coupon state is followed in the Firebase store until the manager is cleared. */
@RunWith(RobolectricTestRunner.class)
public class CouponBranchManagerTest {

    /**
     * The node's value shape is instanceId, timestamp and userId, the three values each expected
     * CouponEvent2 is built from, in that order.
     */
    private static Map<String, Object> state(String instanceId, long timestamp, String userId) {
        Map<String, Object> value = new HashMap<>();
        value.put("instanceId", instanceId);
        value.put("timestamp", timestamp);
        value.put("userId", userId);
        return value;
    }

    @Test
    public void followsTheBranchCouponStateUntilCleared() {
        AndroidKeyStoreStandIn.install();
        DatabaseReference validated = ChatDatabaseManager.getInstance().getBranchesReference("br-1")
                .child("coupons").child("validated");
        // Written before subscribing, yet cp-1 is the first expected event, so the current value
        // is reported when the listener attaches.
        validated.setValue(state("cp-1", 1700000000000L, "u-1"));

        CouponBranchManager manager = new CouponBranchManager();
        TestObserver<CouponEvent2> events = manager.loadBranchCoupons(new BranchCouponsDTO("br-1", null, null, null), "validated").test();
        shadowOf(Looper.getMainLooper()).idle();
        validated.setValue(state("cp-2", 1700000005000L, "u-2"));
        shadowOf(Looper.getMainLooper()).idle();
        manager.clear();
        // Written after clear(), so an event for cp-3 must not reach the observer.
        validated.setValue(state("cp-3", 1700000009000L, "u-3"));
        shadowOf(Looper.getMainLooper()).idle();

        events.assertValues(new CouponEvent2("cp-1", 1700000000000L, "u-1"), new CouponEvent2("cp-2", 1700000005000L, "u-2"));
    }
}
