package unnamed;

import java.io.Serializable;

/**
 * A wrapper of a boolean value.
 *
 */
public final class BooleanHolder implements Serializable {

    /**
     * The value held.
     */
    public boolean flag;

    /**
     * Yields "true" or "false", matching the current flag.
     */
    @Override
    public String toString() {
        return String.valueOf(flag);
    }

}
