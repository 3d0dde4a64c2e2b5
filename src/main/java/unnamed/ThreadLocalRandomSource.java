package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

/**
 * A {@link RandomThreadLocal}-based implementation of {@link RandomSourceBase}.
 *
 */
public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    /**
     * Per-thread storage of the random implementation for this source.
     */
    public final RandomThreadLocal implStorage;

    public ThreadLocalRandomSource() {
        this.implStorage = new RandomThreadLocal();
    }

    @Override
    public Random getImpl() {
        Object obj = implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }

}
