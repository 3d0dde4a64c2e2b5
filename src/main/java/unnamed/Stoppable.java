/*
 * Single-method callback interface whose onStop takes nothing and returns nothing.
 */
package unnamed;

public interface Stoppable {

    void onStop();

}
