package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import androidx.lifecycle.LifecycleObserver;

/**
 * An object with a lifecycle: observers can be added and removed, and it has
 * a current {@link State}. {@link Event}s lead from one state to another.
 */
public abstract class LifecycleRegistry {

    public AtomicReference<Object> observers = new AtomicReference<>();

    /**
     * Adds an observer.
     *
     * @param observer The observer to add.
     */
    public abstract void addObserver(LifecycleObserver observer);

    /**
     * Returns the current state of the Lifecycle.
     *
     * @return The current state of the Lifecycle.
     */
    public abstract LifecycleRegistry.State getCurrentState();

    /**
     * Removes the given observer.
     *
     * @param observer The Observer to be removed.
     */
    public abstract void removeObserver(LifecycleObserver observer);

    /**
     * Lifecycle states, in ascending order. {@link Event}s lead between them.
     */
    public enum State {
        /**
         * Declaration order is the ordering isAtLeast uses through compareTo, so inserting or
         * moving a constant changes every comparison.
         */
        DESTROYED,

        INITIALIZED,

        CREATED,

        STARTED,

        RESUMED;

        /**
         * Compares if this State is greater or equal to the given {@code state}.
         *
         * @param state State to compare with
         * @return true if this State is greater or equal to the given {@code state}
         */
        public boolean isAtLeast(LifecycleRegistry.State state) {
            // For example, RESUMED.isAtLeast(STARTED) is true and CREATED.isAtLeast(STARTED) is
            // false.
            return compareTo(state) >= 0;
        }

    }


    /**
     * Lifecycle events.
     */
    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY;

        /**
         * Returns the event that moves up out of the given state,
         * or null if there is none.
         */
        public static Event upFrom(State state) {
            // DESTROYED and RESUMED have no event moving up out of them. A null state throws
            // NullPointerException from the switch.
            switch (state) {
                case INITIALIZED:
                    return ON_CREATE;
                case CREATED:
                    return ON_START;
                case STARTED:
                    return ON_RESUME;
                default:
                    return null;
            }
        }

        /**
         * Returns the event that moves up into the given state,
         * or null if there is none.
         */
        public static Event upTo(State state) {
            // upTo(s) matches upFrom of the state just below s; upTo(CREATED) and
            // upFrom(INITIALIZED) are both ON_CREATE.
            switch (state) {
                case CREATED:
                    return ON_CREATE;
                case STARTED:
                    return ON_START;
                case RESUMED:
                    return ON_RESUME;
                default:
                    return null;
            }
        }

        /**
         * Returns the event that moves down out of the given state,
         * or null if there is none.
         */
        public static Event downFrom(State state) {
            // DESTROYED and INITIALIZED have no event moving down out of them.
            switch (state) {
                case CREATED:
                    return ON_DESTROY;
                case STARTED:
                    return ON_STOP;
                case RESUMED:
                    return ON_PAUSE;
                default:
                    return null;
            }
        }

        /**
         * Returns the state that this event is targeting.
         *
         * @return target state
         * @throws IllegalArgumentException for {@link #ON_ANY}
         */
        public State getTargetState() {
            // Down events land one state below the one they leave: ON_PAUSE goes from RESUMED to
            // STARTED, ON_STOP from STARTED to CREATED.
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                case ON_DESTROY:
                    return State.DESTROYED;
                case ON_ANY:
                    break;
            }
            // ON_ANY is never returned by upFrom, upTo or downFrom.
            throw new IllegalArgumentException(this + " has no target state");
        }
    }
}
