/*
 * View contract that can go back, refresh and report visibility.
 */
package unnamed;

public interface Navigable extends BaseView2 {
    void navigateBack();

    void refresh();

    boolean isVisible();
}
