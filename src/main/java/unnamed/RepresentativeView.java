package unnamed;

/**
 * The business-profile representative form as its presenter sees it: the person's fields shown one
 * by one, each field shown or hidden by whether the server's form asks for it (a null flag hides
 * it), the fields' texts and errors, the person as typed, the saving spinner, and the outcome.
 */
public interface RepresentativeView {
    void showCountry(String country);

    void showFirstName(String name);

    void showLastName(String lastName);

    void showDateOfBirth(String dateOfBirth);

    void showPersonalId(String personalId);

    void showSsn4(String ssn4);

    void showAddressLine1(String addressLine1);

    void showAddressLine2(String addressLine2);

    void showCity(String city);

    void showState(String state);

    void showZipCode(String zipCode);

    void setFieldState(int id, Boolean mandatory);

    CharSequence getFieldText(int id);

    void showFieldError(int id);

    void clearFieldError(int id);

    void showSsnError(int id);

    void showLinkedInRequired();

    void updatePerson(Person person);

    BpPersonVM getPersonVM();

    void showLoading();

    void hideLoading();

    void onPersonSaved(Person person);

    void showError(String message);

    void onActivityResultHandled();
}
