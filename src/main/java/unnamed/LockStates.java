package unnamed;

/**
 * Shared lock-state tokens, plus result wrappers built once so callers reuse the same instances.
 */
public final class LockStates {

    public static final ChannelFactory lockFail = new ChannelFactory("LOCK_FAIL");

    public static final ChannelFactory unlockFail = new ChannelFactory("UNLOCK_FAIL");

    public static final ChannelFactory locked = new ChannelFactory("LOCKED");

    public static final ChannelFactory unlocked = new ChannelFactory("UNLOCKED");

    public static final EmptyWrapper lockedResult = new EmptyWrapper(locked);

    public static final EmptyWrapper unlockedResult = new EmptyWrapper(unlocked);

    public static final Mutex createLockResult(boolean locked) {
        return new LockResult(locked);
    }

    /**
     * If bit 1 of `mask` is set, `locked` falls back to false. `marker` is ignored.
     */
    public static Mutex createLockResultDefault(boolean locked, int mask, Object marker) {
        if ((mask & 1) != 0) {
            locked = false;
        }
        return createLockResult(locked);
    }

    public static final EmptyWrapper getLockedResult() {
        return lockedResult;
    }

    public static final EmptyWrapper getUnlockedResult() {
        return unlockedResult;
    }

    public static final ChannelFactory getLocked() {
        return locked;
    }

    public static final ChannelFactory getUnlocked() {
        return unlocked;
    }

    public static final ChannelFactory getUnlockFail() {
        return unlockFail;
    }
}
