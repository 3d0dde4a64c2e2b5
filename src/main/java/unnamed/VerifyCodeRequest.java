package unnamed;

/**
 * Confirms the address with the code the user typed (PATCH v1/users/email/verification, with this
 * device's registration); on success ApiRepository saves the signed-in user the server returns.
 */
public class VerifyCodeRequest extends VerificationRequest {

    public void send(String email, String code) {
        EmailDto emailDto = emailOf(email);
        emailDto.setVerificationCode(code);
        DeviceRegistrationDTO registration = new DeviceRegistrationDTO();
        registration.setEmail(emailDto);
        // false: the sign-up path (device registration), not the check from the profile screen.
        deliver(repository().sendEmailVerification(registration, codes(), false));
    }
}
