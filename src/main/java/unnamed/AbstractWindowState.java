/*
 * Base window state whose two constructors both end in the superclass call with true and null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractWindowState extends BaseWindowState {

    public AbstractWindowState() {
        super(true, null);
    }

    public AbstractWindowState(DefaultConstructorMarker marker) {
        this();
    }

}
