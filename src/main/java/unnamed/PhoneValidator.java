/*
 * Tests strings for null or empty, and checks phone numbers with libphonenumber.
 */
package unnamed;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class PhoneValidator {

    public boolean isEmpty(String val) {
        if (val == null || val.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when libphonenumber parses the number for the given region and judges it
     * valid. Null or empty input gives false, and so does any exception, after its stack trace is
     * printed.
     */
    public boolean isValidPhoneNumber(String phoneNumber, String countryCode) {
        try {
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                return false;
            }
            Phonenumber.PhoneNumber pn = PhoneNumberUtil.getInstance().parse(phoneNumber, countryCode);
            return PhoneNumberUtil.getInstance().isValidNumber(pn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
