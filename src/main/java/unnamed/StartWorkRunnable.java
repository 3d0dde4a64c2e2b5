/*
 * Runnable that asks WorkManager's Processor to start the work with the given spec id, handing
 * over the runtime extras it was built with.
 */
package unnamed;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {
    public WorkManagerImpl workManagerImpl;
    public String workSpecId;
    public WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(
            WorkManagerImpl workManagerImpl,
            String workSpecId,
            WorkerParameters.RuntimeExtras runtimeExtras) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // Generation 0 is always used, so the token names the first generation of that work spec,
        // whatever its current generation.
        workManagerImpl.getProcessor().startWork(new StartStopToken(new WorkGenerationalId(workSpecId, 0)), runtimeExtras);
    }
}
