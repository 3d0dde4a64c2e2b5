/*
 * Turns a stored background-location timestamp preference into a small state code and advances the
 * stored value on each call. A missing or zero value marks the first call, the value 1 marks the
 * second, and after that a real timestamp is compared with the current time.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.joda.time.DateTime;

public final class FirstOpenTracker {
	public static final Tracker tracker = new Tracker(null);

	public static final int getState() {
		return tracker.resolveState();
	}
    
	public static final class Tracker {
		public Tracker() {
		}

		/**
		 * Example: stored 0 saves 1 and returns 0; stored 1 saves now and returns 1; less than a
		 * day later it returns 2 without saving; a day or more later it saves now and returns 3.
		 */
		public final int resolveState() {
			Long lastCheckedTimestamp = AppPreferences.INSTANCE.getBackgroundLocationPermissionLastTime();
			// A missing preference falls into the same case as 0.
			if (lastCheckedTimestamp == null) lastCheckedTimestamp = 0L;
			DateTime lastCheckedDateTime = new DateTime(lastCheckedTimestamp.longValue());
			long tomorrowSameTime = lastCheckedDateTime.plusDays(1).getMillis();
			boolean firstRun = lastCheckedTimestamp.longValue() == 0L;
			if (firstRun) {
				saveTimestamp(1L);
				return 0;
			} else if (lastCheckedTimestamp.longValue() == 1L) {
				saveTimestamp(DateTime.now().getMillis());
				return 1;
			} else {
				if (DateTime.now().getMillis() >= tomorrowSameTime) {
					saveTimestamp(DateTime.now().getMillis());
					return 3;
				} else {
					return 2;
				}
			}
		}

		public final void saveTimestamp(long timestamp) {
			AppPreferences.INSTANCE.setBackgroundLocationPermissionLastTime(timestamp);
		}

		public Tracker(DefaultConstructorMarker marker) {
			this();
		}
	}
}
