/*
 * Immutable item state with three boolean flags, which passes 13 to BaseItemState. The no-argument
 * constructor uses the mask constructor with every flag set to its default of false.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleOptions extends BaseItemState {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;

    public ToggleOptions(boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        super(13);
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }

    public ToggleOptions() {
        // A mask of 7 sets bits 1, 2 and 4, so all three flags take their default of false.
        this(false, false, false, 7, null);
    }

    // Default-arguments constructor: each set bit of mask replaces that flag with false.
    public ToggleOptions(boolean firstFlag, boolean secondFlag, boolean thirdFlag, int mask, DefaultConstructorMarker marker) {
        // Example: arguments (true, true, true) with a mask of 2 give (true, false, true).
        this((mask & 1) != 0 ? false : firstFlag, (mask & 2) != 0 ? false : secondFlag, (mask & 4) != 0 ? false : thirdFlag);
    }

    public final boolean getFirstFlag() {
        return this.firstFlag;
    }

    public final boolean getSecondFlag() {
        return this.secondFlag;
    }

    public final boolean getThirdFlag() {
        return this.thirdFlag;
    }
}
