/*
 * Single-method contract for objects whose cancel call returns a boolean outcome.
 */
package unnamed;

public interface Cancelable {

    public boolean cancel();
}
