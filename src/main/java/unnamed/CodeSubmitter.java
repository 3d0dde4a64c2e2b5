package unnamed;

/**
 * Confirms a phone number with the code the user typed (the nearby list's phone row): the phone
 * goes to the server with the code (ApiRepository.verifyPhoneNumber), which marks it verified.
 */
public class CodeSubmitter extends VerificationRequest {

    public void submit(PhoneDto phone, String code, SubmitCallback submitCallback) {
        setCallback(new Callback() {
            @Override
            public void onSuccess(ItemDetails data) {
                submitCallback.onSuccess(data);
            }

            @Override
            public void onFailure(String errMsg) {
                submitCallback.onError(errMsg);
            }
        });
        phone.setVerificationCode(code);
        DeviceRegistrationDTO registration = new DeviceRegistrationDTO();
        registration.setPhone(phone);
        deliver(repository().verifyPhoneNumber(registration, codes()));
    }
}
