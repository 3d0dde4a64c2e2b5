/*
 * Holds one eagerly created instance, built once in the static initializer.
 */
package unnamed;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE;

    static {
        DefaultHolder holder = new DefaultHolder();
        INSTANCE = holder;
    }
}
