/*
 * Edits one director: keeps a map from view ids to mandatory flags, pushes those flags and the
 * director's values into an ApplicantsView, validates what was entered and hands a built
 * BpDirectorDto back through showJob. The constructor fills the map from the form, and bindViews
 * applies it, shows the director and checks mandatory fields. The view is nulled in onDestroy, so
 * each view call is guarded by a null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.joda.time.base.BaseDateTime;

public final class DirectorEditPresenter extends BasePresenter6 {

  /**
   * Insertion-ordered map from view id to form flag; a TRUE flag makes validateMandatoryFields
   * require a non-empty label for that id.
   */
  public LinkedHashMap<Integer, Boolean> fieldStates;
  public ApplicantsView view;
  public final BpDirectorDto director;
  public final BusinessPartnerForm directorInfo;

  public DirectorEditPresenter(ApplicantsView view, BpDirectorDto director, BusinessPartnerForm directorInfo) {
    this.view = view;
    this.director = director;
    this.directorInfo = directorInfo;
    fieldStates = new LinkedHashMap<>();
    if (directorInfo != null) {
      populateFields(directorInfo);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    view = null;
  }

  public void bindViews() {
    applyFieldStates(fieldStates);
    displayDirector();
    if (directorInfo != null) {
      validateMandatoryFields();
    }
  }

  /**
   * Clears first so a second call replaces rather than merges; each director attribute sets the
   * same flag on two ids, its label and its input.
   */
  public final HashMap<Integer, Boolean> populateFields(BusinessPartnerForm businessPartnerForm) {
    fieldStates.clear();
    fieldStates.put(R.id.txt_vw_first_name_director, businessPartnerForm.getDirectorFirstName());
    fieldStates.put(R.id.txt_vw_first_name_input_director, businessPartnerForm.getDirectorFirstName());
    fieldStates.put(R.id.txt_vw_last_name_director, businessPartnerForm.getDirectorLastName());
    fieldStates.put(R.id.txt_vw_last_name_input_director, businessPartnerForm.getDirectorLastName());
    fieldStates.put(R.id.txt_vw_date_of_birth_director, businessPartnerForm.getDirectorDob());
    fieldStates.put(R.id.txt_vw_date_of_birth_director_input, businessPartnerForm.getDirectorDob());
    fieldStates.put(R.id.txt_vw_email_director, businessPartnerForm.getDirectorEmail());
    fieldStates.put(R.id.ed_txt_email_director, businessPartnerForm.getDirectorEmail());
    fieldStates.put(R.id.txt_vw_title_director, businessPartnerForm.getDirectorTitle());
    fieldStates.put(R.id.ed_txt_title_director, businessPartnerForm.getDirectorTitle());
    return fieldStates;
  }

  public final void applyFieldStates(HashMap<Integer, Boolean> fieldStates) {
    for (Map.Entry<Integer, Boolean> fieldState : fieldStates.entrySet()) {
      if (view == null) continue;
      view.setItemSelected(fieldState.getKey(), fieldState.getValue());
    }
  }

  public final void displayDirector() {
    if (director != null) {
      String dobFormated = new LegacyRangeFormatter().formatDate(director.getBirthDate(), null);
      if (view != null) {
        view.showMessage(NameFormatter.format(director.getFirstName()));
        view.showError(NameFormatter.format(director.getLastName()));
        view.showToast(dobFormated);
        view.setSearchText(director.getEmail());
        view.setTitle(director.getTitle());
      }
    }
  }

  /**
   * Visits every entry without stopping early, so each empty mandatory field gets setVisibility on
   * its id; returns true when no view is attached.
   */
  public final boolean validateMandatoryFields() {
    boolean valid = true;
    if (view == null) return valid;
    for (Map.Entry<Integer, Boolean> fieldState : fieldStates.entrySet()) {
      CharSequence label = view.getLabel(fieldState.getKey());
      // Boolean.TRUE.equals treats a null flag as not mandatory.
      if (Boolean.TRUE.equals(fieldState.getValue()) && (label == null || label.length() == 0)) {
        valid = false;
        view.setVisibility(fieldState.getKey());
      }
    }
    return valid;
  }

  public final void clearFieldErrors() {
    if (view != null) {
      for (Map.Entry<Integer, Boolean> stringBooleanEntry : fieldStates.entrySet()) {
        view.setLayoutType(stringBooleanEntry.getKey());
      }
    }
  }

  /**
   * Both validations always run, since validateBirthAndEmail is called before the condition and
   * validateMandatoryFields is its first operand, so all markers appear at once after
   * clearFieldErrors removed the old ones.
   */
  public final void save() {
    clearFieldErrors();
    BpPersonVM businessPartnerViewModelObj = view == null ? null : view.getNavigator();
    boolean dobAndMailValid = validateBirthAndEmail(businessPartnerViewModelObj);
    if (validateMandatoryFields() && dobAndMailValid && businessPartnerViewModelObj != null) {
      saveDirector(businessPartnerViewModelObj);
    }
  }

  /**
   * Only a director that already has an id is flagged deleted; that same instance goes to showJob
   * after the deletion message.
   */
  public final void delete() {
    if (director != null && director.getId() != null) {
      director.setDeleted(true);
      if (view != null) {
        // The view receives this resolved string resource as its message (onStringSelected).
        view.onStringSelected(GarveNexApplication.getInstance().getString(R.string.msg_info_deleted));
        view.showJob(director);
      }
    }
  }

  /**
   * Null names become empty strings and a birth date string becomes epoch millis, with null
   * staying null. The id is copied from the edited director even when that id is null, or for a
   * new director is a random int seeded with the current time, written as a string and possibly
   * negative.
   */
  public final void saveDirector(BpPersonVM businessPartnerViewModelObj) {
    String dob = businessPartnerViewModelObj.getBirthDate();
    BaseDateTime baseDateTime = dob == null ? null : new LegacyRangeFormatter().parseBirthDate(dob);

    String firstName = businessPartnerViewModelObj.getFirstName();
    firstName = firstName == null ? "" : firstName;
    String lastName = businessPartnerViewModelObj.getLastName();
    lastName = lastName == null ? "" : lastName;
    Long dobLong = baseDateTime == null ? null : baseDateTime.getMillis();
    String title = businessPartnerViewModelObj.getTitle();
    String email = businessPartnerViewModelObj.getEmail();

    BpDirectorDto tempDirector = new BpDirectorDto(null, firstName, lastName, dobLong, email, title, null);
    if (director != null) {
      tempDirector.setId(director.getId());
    } else {
      Random random = new Random(System.currentTimeMillis());
      tempDirector.setId(String.valueOf(random.nextInt()));
    }
    if (view != null) {
      view.showJob(tempDirector);
    }
  }

  /**
   * A birth date still equal to the btn_date_of_birth resource text counts as unset and marks the
   * date input. An empty email passes; a non-empty one must satisfy isValidEmail or the email
   * input is marked.
   */
  public final boolean validateBirthAndEmail(BpPersonVM officer) {
    boolean valid = true;
    String date = officer == null ? null : officer.getBirthDate();
    if (Intrinsics.areEqual(date, GarveNexApplication.getInstance().getString(R.string.btn_date_of_birth))) {
      valid = false;
      if (view != null) {
        view.setVisibility(R.id.txt_vw_date_of_birth_director_input);
      }
    }
    String email = officer == null ? null : officer.getEmail();

    boolean isEmpty = email == null || email.length() == 0;
    if (!isEmpty && !GarveNexUtils.isValidEmail(officer == null ? null : officer.getEmail())) {
      valid = false;
      if (view != null) {
        view.setVisibility(R.id.ed_txt_email_director);
      }
    }
    return valid;
  }
}
