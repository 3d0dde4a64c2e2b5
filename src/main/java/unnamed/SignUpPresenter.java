package unnamed;

import com.garvenex.v2.ui.fragments.SignUpFragment;

import java.util.List;

/**
 * The sign-up screen's presenter: the steps to show, moving between them, and creating the account
 * from what the steps collect.
 */
public interface SignUpPresenter {

    void setNetworkUser(NetworkUser networkUser);

    void initialize();

    List<String> getSteps();

    String getEmail();

    NetworkUser getSocialLink();

    void onNextStep(int position, int count, SignUpFragment step);

    void onBackStep(int position, int count, SignUpFragment step);

    void onStart();

    void onStop();

    void onDestroy();
}
