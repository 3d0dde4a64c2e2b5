/*
 * Defines the four fixed kinds Empty, Failure, Idle and Loading, each a final subclass with one
 * shared INSTANCE. Every constructor passes null to Kind's constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SerialKind extends Kind {

    public static final class Empty extends SerialKind {

        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Failure extends SerialKind {

        public static final Failure INSTANCE = new Failure();

        public Failure() {
            super(null);
        }
    }

    public static final class Idle extends SerialKind {

        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends SerialKind {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public SerialKind() {
        super(null);
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor.
     */
    public SerialKind(DefaultConstructorMarker marker) {
        this();
    }
}
