/*
 * Supplies a progress-update handler whose body ignores both its arguments.
 */
package unnamed;

public final class NoOpHelper {

    public static void noOpUpdate(ProgressUpdate update, long i) {
    }


}
