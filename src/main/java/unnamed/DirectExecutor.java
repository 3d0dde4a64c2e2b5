package unnamed;

import java.util.concurrent.Executor;

/**
 * An executor that does not run asynchronously.
 * */
public class DirectExecutor implements Executor {

    /**
     * Runs the command on the calling thread before returning, so exceptions reach the caller.
     */
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
