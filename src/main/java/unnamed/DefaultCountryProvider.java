package unnamed;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Shows a phone in international form ("+44 20 7946 0958") from its number and country; a number
 * that doesn't parse for its country is shown as it was typed.
 */
public final class DefaultCountryProvider {

    public static String formatPhone(PhoneDto phone) {
        if (phone == null || phone.getNumber() == null) {
            return "";
        }
        String country = phone.getCountryShortCode() != null ? phone.getCountryShortCode().toUpperCase(Locale.ROOT) : null;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(phone.getNumber(), country);
            return util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            return phone.getNumber();
        }
    }

    public static String format(PhoneDto phone) {
        return formatPhone(phone);
    }

    /**
     * The country of the device's locale among CountryCode.countries; null when it is not one of
     * them (or the list is not loaded yet).
     */
    public CountryCode getDefaultCountry() {
        String region = Locale.getDefault().getCountry();
        for (CountryCode country : CountryCode.countries) {
            if (country.shortCode.equalsIgnoreCase(region)) {
                return country;
            }
        }
        return null;
    }
}
