/*
 * Empty final class with a shared INSTANCE and no members of its own.
 */
package unnamed;

public final class DefaultHolder2 {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
