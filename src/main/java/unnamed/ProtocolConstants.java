/*
 * Exposes static values that are read once, when the class is first initialized. The static block
 * copies each count and the timeout out of its source singleton, so later changes in those sources
 * are not seen here. entries holds whatever list imd.i() returned at that moment. tertiaryCount
 * and timeoutMillis have no getters and are read directly as fields.
 */
package unnamed;

import java.util.List;

public final class ProtocolConstants {
    public static final List<Entry> entries = imd.i();
    public static final int flagCount;
    public static final int primaryCount;
    public static final int secondaryCount;
    public static final int tertiaryCount;
    public static final long timeoutMillis;

    public static final List<Entry> getEntries() {
        return entries;
    }

    public static final int getPrimaryCount() {
        return primaryCount;
    }

    public static final int getSecondaryCount() {
        return secondaryCount;
    }

    public static final int getFlagCount() {
        return flagCount;
    }

    static {
        // If any source throws here, class initialization fails, and later accesses to this class
        // throw NoClassDefFoundError.
        PrimaryCountConfig primaryConfig = PrimaryCountConfig.INSTANCE;
        primaryCount = primaryConfig.getCount();
        SecondaryCountConfig secondaryConfig = SecondaryCountConfig.INSTANCE;
        secondaryCount = secondaryConfig.getCount();
        IdConstants.Companion idConstants = IdConstants.Companion;
        tertiaryCount = idConstants.getFive();
        timeoutMillis = ColorCopyKt.INSTANCE.getTimeoutMillis();
        FlagCountConfig flagConfig = FlagCountConfig.INSTANCE;
        flagCount = flagConfig.getCount();
    }
}
