package unnamed;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * Shows a phone in international form ("+44 20 7946 0958") from its number and country; a number
 * that doesn't parse for its country is shown as it was typed.
 */
public final class DefaultCountryProvider {

    public static String formatPhone(PhoneDto phone) {
        if (phone == null || phone.getNumber() == null) {
            return "";
        }
        String country = phone.getCountryShortCode() != null ? phone.getCountryShortCode().toUpperCase() : null;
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
}
