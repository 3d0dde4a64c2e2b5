/*
 * Serializable mutable float holder whose string form is the value alone.
 */
package unnamed;

import java.io.Serializable;

public final class FloatWrapper
implements Serializable {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
