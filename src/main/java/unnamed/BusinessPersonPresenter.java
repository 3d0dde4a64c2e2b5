/*
 * Backs a form that edits or creates one shareholder person and hands the result back through the
 * view. The constructor fills mandatoryFields from the owner form's flags. That map is then shared
 * by applyMandatory, clearErrors and validateMandatoryFields. load creates a person with a random
 * id if none was given, resolves the country from the stored address, fills the view and applies
 * the flags. save clears errors and checks the mandatory fields, the country, the birth date and
 * the email format. Only when all of these pass does it copy the values into the person and return
 * it. onDestroy nulls the view, and every view call here is guarded against null.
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

public final class BusinessPersonPresenter implements Presenter {
   public BusinessPersonView view;
   public ShareHolderDTO person;
   public final BusinessPartnerForm ownerInfo;
   public CountryCode selectedCountry;
   // view id -> mandatory flag from the owner info
   public LinkedHashMap<Integer, Boolean> mandatoryFields;

   /**
    * Each flag is stored under both a label id and its input id, and the country flag under four
    * ids. Insertion order is kept by the LinkedHashMap, so visibility and errors are applied in
    * this order. The same map instance is returned, not a copy.
    */
   public final HashMap<Integer, Boolean> mapOwnerFields(BusinessPartnerForm ownerInfo) {
      // Clearing first leaves the map holding exactly the ids put below.
      this.mandatoryFields.clear();
      Map<Integer, Boolean> fields = this.mandatoryFields;
      fields.put(R.id.txt_vw_ow_first_name, ownerInfo.getOwnerFirstName());
      fields.put(R.id.txt_vw_ow_first_name_input, ownerInfo.getOwnerFirstName());
      fields.put(R.id.txt_vw_last_name_title, ownerInfo.getOwnerLastName());
      fields.put(R.id.txt_vw_last_name_title_input, ownerInfo.getOwnerLastName());
      fields.put(R.id.txt_vw_owner_date_of_birth_title, ownerInfo.getOwnerDob());
      fields.put(R.id.txt_vw_owner_date_of_birth_input, ownerInfo.getOwnerDob());
      fields.put(R.id.txt_vw_owner_email, ownerInfo.getOwnerEmail());
      fields.put(R.id.ed_txt_owner_email_input, ownerInfo.getOwnerEmail());
      fields.put(R.id.txt_vw_address, ownerInfo.getOwnerLine1());
      fields.put(R.id.ed_vw_address_line1_input, ownerInfo.getOwnerLine1());
      fields.put(R.id.ed_vw_address_line2_input, ownerInfo.getOwnerLine2());
      fields.put(R.id.txt_vw_city, ownerInfo.getOwnerCity());
      fields.put(R.id.ed_vw_city_input, ownerInfo.getOwnerCity());
      fields.put(R.id.txt_vw_state_province, ownerInfo.getOwnerState());
      fields.put(R.id.txt_vw_state_province_input, ownerInfo.getOwnerState());
      fields.put(R.id.txt_vw_zip_code, ownerInfo.getOwnerPostalCode());
      fields.put(R.id.txt_vw_zip_code_input, ownerInfo.getOwnerPostalCode());
      fields.put(R.id.txt_vw_ow_ountry, ownerInfo.getOwnerCountry());
      fields.put(R.id.txt_vw_ow_country_input, ownerInfo.getOwnerCountry());
      fields.put(R.id.img_ow_country_arrow, ownerInfo.getOwnerCountry());
      fields.put(R.id.separator_ow_country, ownerInfo.getOwnerCountry());
      return this.mandatoryFields;
   }

   /**
    * The map must exist before mapOwnerFields runs, because that method writes into it.
    */
   public BusinessPersonPresenter(BusinessPersonView view, ShareHolderDTO person, BusinessPartnerForm ownerInfo) {
      this.mandatoryFields = new LinkedHashMap<>();
      this.view = view;
      this.person = person;
      this.ownerInfo = ownerInfo;
      // With null ownerInfo the map stays empty. applyMandatory and clearErrors then do nothing,
      // and validateMandatoryFields returns true.
      if (this.ownerInfo != null) {
         this.mapOwnerFields(this.ownerInfo);
      }

   }

   @Override
   public void load() {
      // A new person gets its id from a time-seeded Random as a decimal string, which may be
      // negative, for example "-48213". The action button is hidden for a new person and shown for
      // an existing one.
      if (this.person == null) {
         ShareHolderDTO newPerson = new ShareHolderDTO();
         newPerson.setId(String.valueOf((new Random(System.currentTimeMillis())).nextInt()));
         this.person = newPerson;
         BusinessPersonView view = this.view;
         if (view != null) {
            view.setActionButtonVisible(false);
         }
      } else {
         BusinessPersonView view = this.view;
         if (view != null) {
            view.setActionButtonVisible(true);
         }
      }

      if (this.person != null) {
         AddressDTOForSales address = this.person.getBpAddressDTO();
         // Without an address or code, selectedCountry keeps its previous value.
         if (address != null && address.getCountryCode() != null) {
            this.selectedCountry = CountryCode.fromCode(address.getCountryCode());
         }
      }

      // buildPersonVM reads selectedCountry, so the country must be resolved before this call.
      BpPersonVM personVM = this.buildPersonVM(this.person);
      BusinessPersonView view = this.view;
      if (view != null) {
         view.showPersonDetails(personVM);
      }

      this.applyMandatory(this.mandatoryFields);
      // Validating on load marks empty mandatory fields at once when owner flags exist.
      if (this.ownerInfo != null) {
         this.validateMandatoryFields();
      }

   }

   /**
    * Each flag is passed straight to the view as the visibility of that id.
    */
   public final void applyMandatory(HashMap<Integer, Boolean> mandatoryFields) {
      for (Map.Entry<Integer, Boolean> entry : mandatoryFields.entrySet()) {
         BusinessPersonView view = this.view;
         if (view != null) {
            view.setViewVisible(entry.getKey(), entry.getValue());
         }
      }

   }

   /**
    * Only ids present in mandatoryFields have their errors cleared.
    */
   public final void clearErrors() {
      for (Map.Entry<Integer, Boolean> entry : this.mandatoryFields.entrySet()) {
         BusinessPersonView view = this.view;
         if (view == null) {
            continue;
         }

         view.clearFieldError(entry.getKey());
      }

   }

   /**
    * A field counts as missing when its text is null or empty. The loop does not stop at the first
    * miss, so every failing id shows an error. With no view, every text is null, so any mandatory
    * entry makes the result false.
    */
   public final boolean validateMandatoryFields() {
      boolean isValid = true;
      for (Map.Entry<Integer, Boolean> entry : this.mandatoryFields.entrySet()) {
         BusinessPersonView view = this.view;
         CharSequence text = view != null ? view.getFieldText(entry.getKey()) : null;
         if (FieldRules.isMandatory(entry.getValue()) && (text == null || text.length() == 0)) {
            BusinessPersonView errorView = this.view;
            if (errorView != null) {
               errorView.showFieldError(entry.getKey());
            }

            isValid = false;
         }
      }
      return isValid;
   }

   @Override
   public void save(BpPersonVM bpPersonVM) {
      this.clearErrors();
      // dob stays null when birthDate is null; otherwise it holds what parseDateTimeOrNull returns
      // for the format resource.
      BaseDateTime dob = null;
      String birthDate = bpPersonVM.getBirthDate();
      if (birthDate != null) {
         DateFormatter formatter = new DateFormatter();
         dob = formatter.parseDateTimeOrNull(birthDate, ResourceUtils.getString(R.string.personal_info_date_format));
      }

      // The result is kept apart from isValid so that the country, date and email checks below
      // still run and show their errors in the same pass.
      boolean fieldsValid = this.validateMandatoryFields();
      boolean isValid = true;
      BusinessPersonView view;
      // A country is required whether or not the owner flags mark it mandatory.
      if (this.selectedCountry == null) {
         isValid = false;
         view = this.view;
         if (view != null) {
            view.showFieldError(R.id.txt_vw_ow_country_input);
         }
      }

      // the date field still shows its placeholder text
      if (Intrinsics.areEqual(bpPersonVM.getBirthDate(), GarveNexApplication.getInstance().getString(R.string.btn_date_of_birth))) {
         isValid = false;
         view = this.view;
         if (view != null) {
            view.showFieldError(R.id.txt_vw_owner_date_of_birth_input);
         }
      }

      // An empty email skips the format check here; it can still fail as a mandatory field.
      CharSequence email = bpPersonVM.getEmail();
      if (email != null && email.length() > 0) {
         if (!GarveNexUtils.isValidEmail(bpPersonVM.getEmail())) {
            isValid = false;
            view = this.view;
            if (view != null) {
               view.showFieldError(R.id.ed_txt_owner_email_input);
            }
         }
      }

      // Nothing is written to the person unless both the mandatory check and the extra checks
      // passed.
      if (isValid && fieldsValid) {
         AddressDTOForSales bpAdress = new AddressDTOForSales();
         bpAdress.setAddressLine1(bpPersonVM.getAddressLine1());
         bpAdress.setAddressLine2(bpPersonVM.getAddressLine2());
         bpAdress.setCity(bpPersonVM.getCity());
         bpAdress.setState(bpPersonVM.getState());
         bpAdress.setZipCode(bpPersonVM.getZipCode());
         if (this.selectedCountry != null) {
            bpAdress.setCountryCode(this.selectedCountry.getShortCode());
         }

         ShareHolderDTO person = this.person;
         if (person != null) {
            person.setName(bpPersonVM.getName());
            person.setLastName(bpPersonVM.getLastName());
            person.setBpAddressDTO(bpAdress);
            person.setEmail(bpPersonVM.getEmail());
            // A null dob clears the stored birth date.
            person.setBirthDate(dob != null ? dob.getMillis() : null);
         }
         // The person and the done message go back to the view, which finishes with them.
         this.showResult(this.person, R.string.btn_done);
      }

   }

   @Override
   public void delete() {
      // Deletion only flags the person and returns it; a person without an id is left unchanged
      // and nothing is returned.
      ShareHolderDTO person = this.person;
      if (person != null && person.getId() != null) {
         person.setDeleted(true);
         this.showResult(person, R.string.msg_info_deleted);
      }
   }

   /**
    * Does nothing once onDestroy has nulled the view.
    */
   public final void showResult(ShareHolderDTO it, int messageRes) {
      BusinessPersonView view = this.view;
      if (view != null) {
         view.finishWithResult(messageRes, it);
      }

   }

   /**
    * Missing person or address fields become nulls. The country name comes from selectedCountry
    * rather than from the person, and the fourth, fifth, eleventh and thirteenth arguments are
    * always null.
    */
   public final BpPersonVM buildPersonVM(ShareHolderDTO businessPerson) {
      return new BpPersonVM(businessPerson != null ? businessPerson.getName() : null,
            businessPerson != null ? businessPerson.getLastName() : null,
            new DateFormatter().format(businessPerson != null ? businessPerson.getBirthDate() : null, null),
            null,
            null,
            businessPerson != null && businessPerson.getBpAddressDTO() != null ? businessPerson.getBpAddressDTO().getAddressLine1() : null,
            businessPerson != null && businessPerson.getBpAddressDTO() != null ? businessPerson.getBpAddressDTO().getAddressLine2() : null,
            businessPerson != null && businessPerson.getBpAddressDTO() != null ? businessPerson.getBpAddressDTO().getCity() : null,
            businessPerson != null && businessPerson.getBpAddressDTO() != null ? businessPerson.getBpAddressDTO().getState() : null,
            businessPerson != null && businessPerson.getBpAddressDTO() != null ? businessPerson.getBpAddressDTO().getZipCode() : null,
            null,
            businessPerson != null ? businessPerson.getEmail() : null,
            null,
            this.selectedCountry != null ? this.selectedCountry.getName() : null);
   }

   @Override
   public void onCountrySelected(int countryId) {
      // If fromId returns null, selectedCountry is cleared and the next save shows the country
      // error.
      CountryCode country = CountryCode.fromId(countryId);
      this.selectedCountry = country;
      BusinessPersonView view = this.view;
      if (view != null) {
         view.setCountryText(country != null ? country.getName() : null);
      }

   }

   @Override
   public void onDestroy() {
      // Later callbacks then skip all view calls, and the presenter no longer holds the view.
      this.view = null;
   }
}
