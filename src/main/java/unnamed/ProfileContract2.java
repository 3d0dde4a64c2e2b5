/*
 * Adds a ChatMedia navigator getter and a retry action to Task2 and PresenterLifecycle.
 */
package unnamed;

public interface ProfileContract2 extends Task2, PresenterLifecycle {
    ChatMedia getNavigator();
    void onRetry();
}
