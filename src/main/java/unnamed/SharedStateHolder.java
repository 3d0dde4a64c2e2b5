/*
 * Static holder for one SharedState; getInstance returns null until something assigns instance.
 */
package unnamed;

public final class SharedStateHolder {
    public static SharedState instance;

    public static final SharedState getInstance() {
        return instance;
    }
}
