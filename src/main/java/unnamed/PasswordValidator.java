package unnamed;

/**
 * The presenter of a sign-up step (SignUpFragment and its steps): each step hands the field it
 * collects to it, and done() ends the step. ContactFormEventBridge posts every field on the bus.
 */
public interface PasswordValidator
{
    void start();

    void onDestroy();

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setCompany(String company);

    void setCity(String city);

    void setEmail(String email);

    void clearEmail();

    void setPassword(String password);

    void setGender(String gender);

    void setAge(int age);

    void setPhone(String number, String country);

    CountryCode getCountry();

    void done();
}
