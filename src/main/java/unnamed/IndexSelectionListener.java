/*
 * Single-method callback that receives the new int index on each call.
 */
package unnamed;

public interface IndexSelectionListener {
  void onIndexChanged(int newIndex);
}
