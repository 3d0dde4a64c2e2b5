/*
 * Base type for a screen state. Default is a subclass whose single shared instance is created in
 * its static initializer and exposed as Default.instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScreenState2 extends ObjectBase {

    public ScreenState2() {
        super(null);
    }

    public ScreenState2(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Default extends ScreenState2 {
        public static final Default instance;

        public Default() {
            super(null);
        }

        static {
            Default state = new Default();
            instance = state;
        }
    }
}
