/*
 * Counts started activities and keeps the application's active flag in step: each start marks it
 * active, and a stop that leaves the count at zero marks it inactive. Only the started and stopped
 * callbacks act; start() makes this tracker the forwarder's delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvenex.v2.GarveNexApplication;

/**
 * Follows the activities that the lifecycle forwarder reports and marks the application active
 * while at least one of them is started.
 */
public final class AppSessionTracker implements Application.ActivityLifecycleCallbacks {
    public final LifecycleForwarder forwarder;
    public int startedActivities;

    public AppSessionTracker(LifecycleForwarder forwarder) {
        this.forwarder = forwarder;
    }

    public void start() {
        forwarder.setDelegate(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        GarveNexApplication.getInstance().setActive(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a matching
        // start; from a count of 1, one stop gives 0 and marks the application inactive.
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            GarveNexApplication.getInstance().setActive(false);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
