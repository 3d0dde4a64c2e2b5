package unnamed;

/**
 * Asks the server to send a new verification code to the address (PUT v1/users/emails/code).
 */
public class ResendCodeRequest extends VerificationRequest {

    public void send(String email) {
        deliver(repository().requestEmailCode(emailOf(email), codes()));
    }
}
