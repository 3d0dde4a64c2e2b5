package unnamed;

/**
 * State holding the point that a run starts from.
 */
public final class StartState implements State {
    public final StartPoint start;

    public final StartPoint getStart() {
        return this.start;
    }

    public StartState(StartPoint start) {
        super();
        this.start = start;
    }
}
