/*
 * Holds shared symbols and wrapped results for lock states and creates kotlinx coroutines Mutex
 * instances. The defaulting factory clears locked when bit 0 of its mask is set.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public final class LockStates {

    public static final Symbol lockFail = new Symbol("LOCK_FAIL");

    public static final Symbol unlockFail = new Symbol("UNLOCK_FAIL");

    public static final Symbol locked = new Symbol("LOCKED");

    public static final Symbol unlocked = new Symbol("UNLOCKED");

    /**
     * Both wrappers are created once and handed out by the getters, so every caller gets the same
     * instances.
     */
    public static final EmptyWrapper lockedResult = new EmptyWrapper(locked);

    public static final EmptyWrapper unlockedResult = new EmptyWrapper(unlocked);

    public static final Mutex createLockResult(boolean locked) {
        return new MutexImpl(locked);
    }

    public static Mutex createLockResultDefault(boolean locked, int mask, Object marker) {
        // Bit 0 marks locked as omitted, so mask 1 gives an unlocked mutex whatever locked was;
        // marker is ignored.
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

    public static final Symbol getLocked() {
        return locked;
    }

    public static final Symbol getUnlocked() {
        return unlocked;
    }

    public static final Symbol getUnlockFail() {
        return unlockFail;
    }
}
