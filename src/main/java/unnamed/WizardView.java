/*
 * Callbacks a view implements to show progress, title, subtitle, profile and category data, empty,
 * done and error states, and to clear fields or move next or back.
 */
package unnamed;

public interface WizardView {
    void clearFields();

    void onLoginSuccess();

    void hideProgress();

    void navigateBack();

    void onError(String str);

    void onNext();

    void showCategory(NetworkUser networkUser);

    void showDone();

    void showEmpty();

    void showProfile(AccountDTO accountDTO, NetworkUser networkUser);

    void showProgress();

    void showSubtitle(String str);

    void showTitle(String str);
}
