/*
 * Receives every activity lifecycle callback, logs the callback name with the activity's simple
 * class name under one tag, and then passes the call to an optional delegate. The delegate can be
 * set or replaced at any time through setDelegate. While the delegate is null, each event is only
 * logged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {

	/**
	 * Read fresh on every callback, so a replacement takes effect from the next event, and passing
	 * null stops forwarding.
	 */
	public Application.ActivityLifecycleCallbacks delegate;

	public void setDelegate(Application.ActivityLifecycleCallbacks delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Logging comes before the null check, so events are recorded even when nothing is
		// forwarded.
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivityCreated " + activity.getClass().getSimpleName());
		if (delegate != null)
			delegate.onActivityCreated(activity, savedInstanceState);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// A destroyed activity is still logged and forwarded; this class keeps no reference to
		// activities itself.
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivityDestroyed " + activity.getClass().getSimpleName());
		if (delegate != null)
			delegate.onActivityDestroyed(activity);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivityPaused " + activity.getClass().getSimpleName());
		if (delegate != null)
			delegate.onActivityPaused(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivityResumed " + activity.getClass().getSimpleName());
		if (delegate != null)
			delegate.onActivityResumed(activity);
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivitySaveInstanceState " + activity.getClass().getSimpleName());
		// outState is passed through unchanged, so the delegate writes into the same bundle the
		// system will save.
		if (delegate != null)
			delegate.onActivitySaveInstanceState(activity, outState);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Each callback follows the same steps in the same order: log first, then forward if a
		// delegate exists.
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivityStarted " + activity.getClass().getSimpleName());
		if (delegate != null)
			delegate.onActivityStarted(activity);
	}

	@Override
	public void onActivityStopped(Activity activity) {
		GarveNexUtils.logMessage("AppLifecycleHandle", "onActivityStopped " + activity.getClass().getSimpleName());
		if (delegate != null)
			delegate.onActivityStopped(activity);
	}
}
