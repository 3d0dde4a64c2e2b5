package unnamed;

/**
 * Sign-up screen contract. Error and loading display come from the extended interfaces.
 */
public interface SignUpView extends ErrorView, LoadingView {
     void onSignUpCompleted();

     void showEmailError(int messageRes);

     void showPasswordError(int messageRes);

     void onVerificationSent();

     void showTermsDialog();

     void navigateToLogin();

     void navigateToHome();
}
