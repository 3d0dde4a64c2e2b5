package unnamed;

import java.util.Random;

/**
 * Implementation of {@link ThreadLocal} which provides a new {@link Random} instance for use in
 * each thread.
 *
 */
public final class RandomThreadLocal extends ThreadLocal<Random> {

    public RandomThreadLocal() {
        super();
    }

    /**
     * Runs on a thread's first get(), giving that thread a new Random.
     */
    @Override
    public Random initialValue() {
        return new Random();
    }

}
