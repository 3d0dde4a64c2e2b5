/*
 * Mute choices, each holding its length in milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public enum MuteDuration {
    /**
     * TimeUnit does the conversion: eight hours is 28,800,000 ms, and NONE holds 0.
     */
    EIGHT_HOURS(TimeUnit.HOURS.toMillis(8)),
    ONE_DAY(TimeUnit.DAYS.toMillis(1)),
    ONE_WEEK(TimeUnit.DAYS.toMillis(7)),
    ONE_YEAR(31556952000L),
    NONE(0);

    private final long muteTime;

    MuteDuration(long muteTime) {
        this.muteTime = muteTime;
    }

    public final long getMuteTime() {
        return this.muteTime;
    }
}
