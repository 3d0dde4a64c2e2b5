/*
 * Declares one callback that receives a selected string value.
 */
package unnamed;

public interface ErrorView {

  void onStringSelected(String value);
}
