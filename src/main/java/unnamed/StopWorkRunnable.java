/*
 * Runnable that asks the work manager's processor to stop one work spec by id and logs the boolean
 * result. The stopInForeground flag chooses between the processor's n and o calls. When it is
 * false, the work spec's status may first be changed through the DAO. All of this runs between the
 * database's c() call and the i() call in finally.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class StopWorkRunnable implements Runnable {

    /**
     * The tag is built once and shared by every instance.
     */
    public static final String TAG = WorkLogger.createTag("StopWorkRunnable");

    public final WorkManagerImpl workManagerImpl;
    public final String workSpecId;
    public final boolean stopInForeground;

    public StopWorkRunnable(WorkManagerImpl workManagerImpl,
                            String workSpecId,
                            boolean stopInForeground) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.stopInForeground = stopInForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = workManagerImpl.s();
        Processor processor = workManagerImpl.q();
        WorkSpecDao workSpecDao = workDatabase.F();

        // c() runs before the try block, so i() in finally runs only after c() has succeeded; v()
        // is reached only when nothing in the try block threw.
        workDatabase.c();

        try {
            // Read before either stop call, so it reflects the processor's state before stopping;
            // only the non-foreground branch uses it.
            boolean isEnqueuedInProcessor =
                    processor.h(workSpecId);

            boolean isStopped;
            // The foreground branch never reads or writes the work spec's status through the DAO.
            if (stopInForeground) {
                isStopped = workManagerImpl.q().n(workSpecId);
            } else {
                if (!isEnqueuedInProcessor
                        && workSpecDao.f(workSpecId) == WorkInfo.a.RUNNING) {
                    // Running work that the processor does not hold is set back to ENQUEUED.
                    workSpecDao.a(WorkInfo.a.ENQUEUED, workSpecId);
                }
                isStopped = workManagerImpl.q().o(workSpecId);
            }

            // %s prints the boolean result as "true" or "false".
            WorkLogger.get().debug(
                    TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s",
                            workSpecId,
                            isStopped));

            workDatabase.v();
        } finally {
            workDatabase.i();
        }
    }
}
