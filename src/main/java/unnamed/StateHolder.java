package unnamed;

public final class StateHolder {

    /**
     * The lock is created unlocked.
     */
    public final e5e mutex = g5e.b(false, 1, null);

    public final sm state = pn.h(null, null, 2, null);

    public final oj getStateValue() {
        // Unchecked cast; this fails if the state holds a value of another type.
        return (oj) state.getValue();
    }
}
