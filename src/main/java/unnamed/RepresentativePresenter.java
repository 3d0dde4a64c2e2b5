/*
 * Presents and edits a business partner's representative. The constructor resolves a country from
 * the business profile and, when a form is given, records which view ids are mandatory. run()
 * fills the view from the Person and its legal info, applies the field states and validates
 * against the form. release() clears errors, checks SSN4 and the mandatory fields, and when both
 * pass builds a new Person and saves it through the repository. attachActivity either unlinks
 * LinkedIn or starts the LinkedIn profile flow, and handleResult passes activity results to the
 * LinkedIn helper. onDestroy nulls the view, and each view call checks for that first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RepresentativePresenter extends BasePresenter6 implements ActivityHandler {
    public RepresentativeView view;
    public final Person person;
    public final BusinessPartnerForm form;
    /**
     * Starts as the profile's country. fillAddress replaces it with the address's country, and
     * submitRepresentative writes its short code into the saved records.
     */
    public CountryCode country;
    // View id -> mandatory flag taken from the form
    public LinkedHashMap<Integer, Boolean> fieldMandatory;

    public RepresentativePresenter(
            RepresentativeView view,
            Person person,
            BusinessProfile bpDTO,
            BusinessPartnerForm form
    ) {
        // A null business profile throws here, before any field is set.
        Intrinsics.checkNotNullParameter(bpDTO, "bpDTO");

        this.view = view;
        this.person = person;
        this.form = form;

        this.country = BusinessProfileHelper.INSTANCE.getCountryFlagCode(bpDTO);
        // Insertion order is kept, so fields are applied, cleared and validated in the order
        // buildFieldMandatory adds them.
        this.fieldMandatory = new LinkedHashMap<>();

        // Without a form the map stays empty. No field states are applied or checked, and release
        // passes field validation.
        if (form != null) {
            buildFieldMandatory(form);
        }
    }

    @Override
    public void run() {
        String personalID = null;
        String ssn4 = null;

        // With legal info present, the country is shown later by fillAddress from the address.
        // Without it, the constructor's country is shown here.
        if (person != null && person.getLegalInfoDTO() != null) {
            personalID = person.getLegalInfoDTO() != null ? person.getLegalInfoDTO().getPersonalID() : null;
            ssn4 = person.getLegalInfoDTO() != null ? person.getLegalInfoDTO().getSSN4() : null;
        } else {
            if (country != null) {
                String countryName = country.getName();
                if (countryName != null && view != null) {
                    view.showCountry(countryName);
                }
            }
        }

        String dateOfBirth = TimeHelper.INSTANCE.formatPersonalInfoDate(
                person != null ? person.getBirthDate() : null,
                person != null ? person.getAge() : null
        );

        if (person != null) {
            String name = person.getName();
            if (name != null && view != null) {
                view.showFirstName(name);
            }

            String lastName = person.getLastName();
            if (lastName != null && view != null) {
                view.showLastName(lastName);
            }

            LegalInfoDTO legalInfoDTO = person.getLegalInfoDTO();
            if (legalInfoDTO != null) {
                fillAddress(legalInfoDTO);
            }
        }

        // An empty formatted date leaves the date-of-birth field untouched.
        if (dateOfBirth.length() > 0 && view != null) {
            view.showDateOfBirth(dateOfBirth);
        }

        if (personalID != null && view != null) {
            view.showPersonalId(personalID);
        }

        if (ssn4 != null && view != null) {
            view.showSsn4(ssn4);
        }

        applyFieldStates(fieldMandatory);

        if (view != null) {
            view.updatePerson(person);
        }

        // Validating during run shows errors for empty mandatory fields as soon as the screen is
        // filled.
        if (form != null) {
            validateFields();
        }
    }

    /**
     * Each logical field maps both its title id and its input id to the same form flag, so both
     * views get the same state. Values can be null as well as TRUE or FALSE. The map is cleared
     * first so a rebuild replaces old entries, and the field itself is returned.
     */
    public final HashMap<Integer, Boolean> buildFieldMandatory(BusinessPartnerForm w) {
        fieldMandatory.clear();


        fieldMandatory.put(R.id.txt_vw_first_name_title, w.getRepresentativeFirstName());
        fieldMandatory.put(R.id.txt_vw_first_name_input, w.getRepresentativeFirstName());

        fieldMandatory.put(R.id.txt_vw_last_name_title, w.getRepresentativeLastName());
        fieldMandatory.put(R.id.txt_vw_last_name_input, w.getRepresentativeLastName());

        fieldMandatory.put(R.id.ed_vw_rep_linkedin_profile, w.getRepresentativeLinkedInProfileUrl());
        fieldMandatory.put(R.id.txt_vw_linkedin, w.getRepresentativeLinkedInProfileUrl());

        fieldMandatory.put(R.id.txt_vw_linkedin_link, w.getRepresentativeLinkedInId());
        fieldMandatory.put(R.id.img_vw_linked_in_icon, w.getRepresentativeLinkedInId());

        // The LinkedIn container is FALSE only when both LinkedIn form flags are non-null;
        // otherwise it gets null.
        fieldMandatory.put(R.id.lin_lay_linkedin_container,
                w.getRepresentativeLinkedInId() != null && w.getRepresentativeLinkedInProfileUrl() != null ? Boolean.FALSE : null);

        fieldMandatory.put(R.id.txt_vw_date_of_birth_title, w.getRepresentativeDob());
        fieldMandatory.put(R.id.txt_vw_date_of_birth_input, w.getRepresentativeDob());

        fieldMandatory.put(R.id.txt_vw_personal_id_title, w.getRepresentativePersonalId());
        fieldMandatory.put(R.id.txt_vw_personal_id_title_input, w.getRepresentativePersonalId());

        fieldMandatory.put(R.id.txt_vw_social_security_number_title, w.getRepresentativeSsn4());
        fieldMandatory.put(R.id.txt_vw_social_security_number_input, w.getRepresentativeSsn4());

        fieldMandatory.put(R.id.txt_vw_address, w.getRepresentativeLine1());
        fieldMandatory.put(R.id.ed_vw_rep_address1_input, w.getRepresentativeLine1());

        fieldMandatory.put(R.id.ed_vw_rep_address2_input, w.getRepresentativeLine2());

        fieldMandatory.put(R.id.txt_vw_city, w.getRepresentativeCity());
        fieldMandatory.put(R.id.ed_vw_city_input, w.getRepresentativeCity());

        fieldMandatory.put(R.id.txt_vw_state_province, w.getRepresentativeState());
        fieldMandatory.put(R.id.txt_vw_state_province_input, w.getRepresentativeState());

        fieldMandatory.put(R.id.txt_vw_zip_code, w.getRepresentativePostalCode());
        fieldMandatory.put(R.id.txt_vw_zip_code_input, w.getRepresentativePostalCode());

        return fieldMandatory;
    }

    /**
     * The parameter hides the field of the same name; run passes the field itself. Null values go
     * to the view unchanged.
     */
    public final void applyFieldStates(HashMap<Integer, Boolean> fieldMandatory) {
        for (Map.Entry<Integer, Boolean> entry : fieldMandatory.entrySet()) {
            if (view != null) {
                view.setFieldState(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Does nothing unless an address DTO exists. When it does, the country is replaced, so a later
     * submit uses the address's country rather than the profile's.
     */
    public final void fillAddress(LegalInfoDTO legalInfo) {
        if (legalInfo != null && legalInfo.getBPAddressDTO() != null) {
            country = CountryCode.fromCode(legalInfo.getBPAddressDTO().getCountryCode());
            if (country != null) {
                String countryName = country.getName();
                if (countryName != null && view != null) {
                    view.showCountry(countryName);
                }
            }

            String addressLine1 = legalInfo.getBPAddressDTO().getAddressLine1();
            if (addressLine1 != null && view != null) {
                view.showAddressLine1(addressLine1);
            }

            String addressLine2 = legalInfo.getBPAddressDTO().getAddressLine2();
            if (addressLine2 != null && view != null) {
                view.showAddressLine2(addressLine2);
            }

            String city = legalInfo.getBPAddressDTO().getCity();
            if (city != null && view != null) {
                view.showCity(city);
            }

            String state = legalInfo.getBPAddressDTO().getState();
            if (state != null && view != null) {
                view.showState(state);
            }

            String zipCode = legalInfo.getBPAddressDTO().getZipCode();
            if (zipCode != null && view != null) {
                view.showZipCode(zipCode);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on every view-dependent step is skipped, including loading, errors and updates
        // from callbacks that finish later.
        view = null;
    }

    @Override
    public void release() {

        // Old errors are cleared first so only current failures show. Both checks are stored in
        // variables before being combined, so both always run and both sets of errors can show
        // together.
        resetFieldErrors();
        BpPersonVM personViewModel = view != null ? view.getPersonVM() : null;
        boolean ssnValid = validateSsn(personViewModel);
        boolean fieldsValid = validateFields();
        if (fieldsValid && ssnValid && personViewModel != null) {
            submitRepresentative(personViewModel);
        }
    }

    public final void resetFieldErrors() {
        for (Map.Entry<Integer, Boolean> entry : fieldMandatory.entrySet()) {
            if (view != null) {
                view.clearFieldError(entry.getKey());
            }
        }
    }

    /**
     * A null or empty SSN4 passes. A filled one must be exactly four characters long: "1234"
     * passes, while "123" and "12345" fail and mark the SSN input.
     */
    public final boolean validateSsn(BpPersonVM personViewModel) {
        boolean ssnValid = true;

        boolean ssn4NullOrEmpty = personViewModel == null
                || personViewModel.getSsn4() == null
                || personViewModel.getSsn4().isEmpty();

        // A filled-in SSN must hold exactly its last four digits
        if (!ssn4NullOrEmpty) {
            boolean isValid = personViewModel != null
                    && personViewModel.getSsn4() != null
                    && personViewModel.getSsn4().length() == 4;

            if (!isValid) {
                ssnValid = false;
                if (view != null) {
                    view.showSsnError(R.id.txt_vw_social_security_number_input);
                }
            }
        }

        return ssnValid;
    }

    public final boolean validateFields() {
        boolean fieldsValid = true;

        // Only entries that are exactly TRUE can fail; null and FALSE never do. With no view the
        // text is null, so every mandatory field fails but no error is shown.
        for (Map.Entry<Integer, Boolean> entry : fieldMandatory.entrySet()) {
            CharSequence text = view != null ? view.getFieldText(entry.getKey()) : null;

            if (Boolean.TRUE.equals(entry.getValue())
                    && (text == null || text.length() == 0)) {
                fieldsValid = false;
                if (view != null) {
                    view.showFieldError(entry.getKey());
                }
            }
        }


        // "-1" stands for an unlinked LinkedIn account
        if (Boolean.TRUE.equals(form == null ? null : form.getRepresentativeLinkedInId())) {
            // The LinkedIn id is read from the person, not the view. It therefore changes only
            // through startLinkedInFlow or unlinkLinkedIn. An id of "" or "-1" fails the check.
            CharSequence linkedinId = person == null ? null : person.getLinkedInId();

            if ((linkedinId == null || linkedinId.length() == 0)
                    || Intrinsics.areEqual(person == null ? null : person.getLinkedInId(), "-1")) {
                fieldsValid = false;
                if (view != null) {
                    view.showLinkedInRequired();
                }
            }
        }

        return fieldsValid;
    }

    /**
     * Builds a fresh Person from the view model. Only the id and LinkedIn id come from the
     * original person.
     */
    public final void submitRepresentative(BpPersonVM personViewModel) {
        AddressDTOForSales legalInfoDTOBPAddressDTO = new AddressDTOForSales();
        legalInfoDTOBPAddressDTO.setAddressLine1(personViewModel.getAddressLine1());
        legalInfoDTOBPAddressDTO.setAddressLine2(personViewModel.getAddressLine2());
        legalInfoDTOBPAddressDTO.setCity(personViewModel.getCity());
        legalInfoDTOBPAddressDTO.setState(personViewModel.getState());
        legalInfoDTOBPAddressDTO.setZipCode(personViewModel.getZipCode());
        legalInfoDTOBPAddressDTO.setCountryCode(
                country == null ? null : country.getShortCode()
        );

        Person representative = new Person();
        representative.setId(person == null ? null : person.getId());
        representative.setName(personViewModel.getName());
        representative.setLastName(personViewModel.getLastName());
        // The birth date text is parsed with the resource date format into epoch milliseconds. A
        // missing date stays null.
        representative.setBirthDate(
                personViewModel.getBirthDate() != null
                        ? TimeHelper.INSTANCE.parseDateToEpochMillis(
                        personViewModel.getBirthDate(),
                        ResourceUtils.getString(R.string.personal_info_date_format)
                )
                        : null
        );

        representative.setLinkedInId(person == null ? null : person.getLinkedInId());
        representative.setLinkedInProfileUrl(personViewModel.getLinkedInUrl());

        LegalInfoDTO legalInfo = new LegalInfoDTO();
        legalInfo.setPersonalID(personViewModel.getPersonalId());
        legalInfo.setSSN4(personViewModel.getSsn4());
        legalInfo.setBPAddressDTO(legalInfoDTOBPAddressDTO);

        legalInfo.setCountryCode(
                country == null ? null : country.getShortCode()
        );

        // The representative's own country code is set only when a country is known.
        if (country != null) {
            representative.setCountryCode(country.getShortCode());
            legalInfo.setCountryCode(country.getShortCode());
        }

        representative.setLegalInfoDTO(legalInfo);

        if (view != null) {
            // Loading is shown before the save, and both callbacks hide it again.
            view.showLoading();
        }

        BusinessProfileRepository.INSTANCE.saveUser(representative, new BpCallback<Person>() {
            @Override
            public void onComplete(Person result) {

                if (view != null) {
                    view.hideLoading();
                }
                // The returned result only gets the legal info attached. The view is handed the
                // locally built representative, not the result.
                result.setLegalInfoDTO(legalInfo);

                if (view != null) {
                    view.onPersonSaved(representative);
                }

            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.hideLoading();
                }
                // Errors from the save go through showMessage, which reaches the view's error
                // display.
                showMessage(message);
            }
        });
    }

    @Override
    public void attachActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Acts as a toggle: a linked account is unlinked, and an unlinked one starts the profile
        // flow.
        if (isLinkedInLinked()) {
            unlinkLinkedIn();
        } else {
            startLinkedInFlow(activity);
        }
    }

    @Override
    public Object handleResult(Intent data, int requestCode, int resultCode) {
        handleLinkedInResult(data, requestCode, resultCode);
        // The result carries no data; Unit.INSTANCE is always returned.
        return Unit.INSTANCE;
    }

    /**
     * Because && binds before ||, this is true when the session user id is non-null and not "-1",
     * or when the person's LinkedIn id is non-null and not "-1". For example, session "-1" with
     * person "abc" gives true, and both null gives false.
     */
    public final boolean isLinkedInLinked() {
        return SessionManager.getInstance().getUserId() != null
                && !Intrinsics.areEqual(SessionManager.getInstance().getUserId(), "-1")
                || ((person == null ? null : person.getLinkedInId()) != null
                && !Intrinsics.areEqual(person.getLinkedInId(), "-1"));
    }

    /**
     * On success the profile URL and id are copied into the shared person, the view is refreshed
     * and the done text is shown. On failure the generic error is shown. The subscription is kept
     * through addDisposable.
     */
    public final void startLinkedInFlow(Activity activity) {
        addDisposable(
                LinkedInHelper.INSTANCE.getLinkedInProfile(activity)
                        .subscribe(
                                (NetworkUser profile) -> {
                                    if (person != null) {
                                        person.setLinkedInProfileUrl(profile.getLinkedInResponse().getPublicProfileUrl());
                                    }
                                    if (person != null) {
                                        person.setLinkedInId(profile.getLinkedInResponse().getId());
                                    }
                                    if (view != null) {
                                        view.updatePerson(person);
                                    }
                                    String message = GarveNexApplication.getInstance().getString(R.string.btn_done);
                                    Intrinsics.checkNotNullExpressionValue(message, "getInstance().getString(R.string.btn_done)");
                                    showMessage(message);
                                },
                                (Throwable error) -> {
                                    if (view != null) {
                                        view.showError(GarveNexApplication.genericErrorMessage);
                                    }
                                }
                        )
        );
    }

    /**
     * On completion only the person's LinkedIn id is cleared; its profile URL is left as it was.
     */
    public final void unlinkLinkedIn() {
        addDisposable(
                UseCaseExecutor.execute(new CompletableAction())
                        .subscribe(
                                () -> {
                                    String message = GarveNexApplication.getInstance().getString(R.string.btn_done);
                                    Intrinsics.checkNotNullExpressionValue(message, "getInstance().getString(R.string.btn_done)");
                                    showMessage(message);
                                    if (person != null) {
                                        person.setLinkedInId(null);
                                    }
                                    if (view != null) {
                                        view.updatePerson(person);
                                    }
                                },
                                (Throwable error) -> {
                                    String message = error.getMessage();
                                    // An error with no message shows the generic error text.
                                    showMessage(message != null ? message : GarveNexApplication.genericErrorMessage);
                                }
                        )
        );
    }

    /**
     * Every message goes to the view's error display, success texts such as the done string
     * included.
     */
    public final void showMessage(String message) {
        if (view != null) {
            view.showError(message);
        }
    }

    /**
     * The helper takes its arguments in a different order from this method: request code, result
     * code, then data.
     */
    public void handleLinkedInResult(Intent data, int requestCode, int resultCode) {
        LinkedInHelper.INSTANCE.handleActivityResult(requestCode, resultCode, data);
        if (view != null) {
            view.onActivityResultHandled();
        }
    }
}
