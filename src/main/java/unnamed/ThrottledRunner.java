/*
 * Runs a task only when more than 40 minutes have passed since the last recorded run. While
 * lastRunMillis is 0 nothing runs, so recordNow must be called first.
 */
package unnamed;

import org.joda.time.DateTime;

public class ThrottledRunner {
    public long lastRunMillis;

    public void runIfDue(ActionCallback task) {
        if (!isDue()) return;

        task.execute();

        // The time is recorded only after execute returns, so a task that throws is not counted as
        // a run.
        lastRunMillis = DateTime.now().getMillis();
    }

    public final boolean isDue() {
        return lastRunMillis != 0 && GarveNexUtils.getMinutesBetween(lastRunMillis, DateTime.now().getMillis()) > 40;
    }

    public void recordNow() {
        lastRunMillis = DateTime.now().getMillis();
    }
}
