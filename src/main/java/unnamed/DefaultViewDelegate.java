/*
 * A ViewDelegateBase that is built with a new default ViewDelegateConfig.
 */
package unnamed;

public class DefaultViewDelegate extends ViewDelegateBase {

  public DefaultViewDelegate() {
    super(new ViewDelegateConfig());
  }

}
