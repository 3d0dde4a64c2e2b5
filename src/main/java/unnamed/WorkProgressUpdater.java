/*
 * Holds the WorkDatabase and AppExecutors passed in at construction, plus a log tag built by
 * WorkLogger.createTag, and declares no methods.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements WorkExecution {
    public static final String TAG = WorkLogger.createTag("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final AppExecutors progressStore;


    public WorkProgressUpdater(WorkDatabase workDatabase, AppExecutors progressStore) {
        this.workDatabase = workDatabase;
        this.progressStore = progressStore;
    }
}
