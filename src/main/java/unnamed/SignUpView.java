package unnamed;

/**
 * Sign-up screen contract, as SignUpActivity implements it and the sign-up presenters call it.
 */
public interface SignUpView {
     void showAccountCreatedForProfile();

     void showAccountCreatedForVerify();

     void hideKeyboard();

     void setButtonText(int messageRes);

     void setStep(int position);

     void showLoadingAsync();

     void hideLoadingAsync();

     void onNextStepRequested();

     void showMessage(String message);

     void onLoginClicked();
}
