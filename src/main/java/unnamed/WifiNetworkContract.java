/*
 * View contract for a Wi-Fi network screen: progress, titled and error messages, input validation,
 * navigator access and starting listening.
 */
package unnamed;

public interface WifiNetworkContract extends BaseView2 {


    void showProgress();

    void hideProgress();

    void showMessage(String title, String message);


    boolean isValidInput(String email);

    void showErrorMessage(String message);

    WifiNetwork getNavigator();

    void startListening();
}
