package unnamed;

/**
 * The password sign-up step as its presenter sees it.
 */
public interface PasswordView {

    void showValidation();
}
