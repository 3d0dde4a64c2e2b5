package unnamed;

/**
 * The pair that Clone extends: Clone's only use is the constructor (first, second) and the two getters.
 */
public class Base {
    private final Object first;
    private final Object second;

    public Base(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
