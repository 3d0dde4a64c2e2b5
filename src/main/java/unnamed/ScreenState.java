/*
 * A closed family of screen states: idle, loading, refreshing, saving, deleting, success, failure,
 * empty and dismissed. Each is a final subclass that carries no data and offers a shared INSTANCE.
 * Code can branch with instanceof, which matches any instance of a state. Every constructor is
 * public, so objects other than INSTANCE can be created, and a reference comparison with INSTANCE
 * matches only that one object.
 */
package unnamed;

public abstract class ScreenState extends ObjectBase {
    public static final class Dismissed extends ScreenState {
        public static final Dismissed INSTANCE = new Dismissed();
        public Dismissed() {
        }
    }

    public static final class Failure extends ScreenState {
        public static final Failure INSTANCE = new Failure();
        public Failure() {
        }
    }

    public static final class Empty extends ScreenState {
        public static final Empty INSTANCE = new Empty();
        public Empty() {
        }
    }

    public static final class Saving extends ScreenState {
        public static final Saving INSTANCE = new Saving();
        public Saving() {
        }
    }

    public static final class Refreshing extends ScreenState {
        public static final Refreshing INSTANCE = new Refreshing();
        public Refreshing() {
        }
    }

    public static final class Deleting extends ScreenState {
        public static final Deleting INSTANCE = new Deleting();
        public Deleting() {
        }
    }

    public static final class Success extends ScreenState {
        public static final Success INSTANCE = new Success();
        public Success() {
        }
    }

    public static final class Loading extends ScreenState {
        public static final Loading INSTANCE = new Loading();
        public Loading() {
        }
    }

    public static final class Idle extends ScreenState {
        public static final Idle INSTANCE = new Idle();
        public Idle() {
        }
    }

    /**
     * Every state passes null to the ObjectBase constructor.
     */
    public ScreenState() {
        super(null);
    }
}
