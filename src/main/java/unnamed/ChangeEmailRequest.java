package unnamed;

/**
 * Replaces the account's e-mail address (PATCH v1/users/email); on success ApiRepository also
 * keeps the new address in the app preferences.
 */
public class ChangeEmailRequest extends VerificationRequest {

    public void send(String email) {
        deliver(repository().changeEmail(emailOf(email), codes()));
    }
}
