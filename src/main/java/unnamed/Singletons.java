/*
 * Exposes an eagerly created shared instance of a class with no fields or behavior.
 */
package unnamed;

public final class Singletons {
    public static final Singletons instance = new Singletons();
}
