package unnamed;

import android.content.res.Resources;

import com.garvenex.android.R;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A country with its ISO code, dialling code and name in the app's language. init loads every
 * country that has a dialling code.
 */
public final class CountryCode implements Comparable<CountryCode> {
    public static volatile List<CountryCode> countries = new ArrayList<>();

    public final String shortCode;
    public final int dialCode;
    public final String name;

    public CountryCode(String shortCode, int dialCode, String name) {
        this.shortCode = shortCode;
        this.dialCode = dialCode;
        this.name = name;
    }

    public String getShortCode() {
        return shortCode;
    }

    public int getDialCode() {
        return dialCode;
    }

    /** The country's name in the device language. */
    public String getName() {
        return name;
    }

    /** Countries sort by name (the area code picker's list). */
    @Override
    public int compareTo(CountryCode other) {
        return name.compareToIgnoreCase(other.name);
    }

    /** The app ships no flag images: every country shows the one placeholder flag. */
    public int getFlagResId() {
        return R.drawable.ic_flag_placeholder;
    }

    public static void init(Resources resources) {
        Locale language = resources.getConfiguration().getLocales().get(0);
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<CountryCode> loaded = new ArrayList<>();
        for (String region : phoneNumbers.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(language);
            loaded.add(new CountryCode(region, phoneNumbers.getCountryCodeForRegion(region), name));
        }
        countries = loaded;
    }

    /** The country's id, the one the area code picker returns: its place in the loaded list. */
    public int getCountryId() {
        return countries.indexOf(this);
    }

    /** The loaded country with this id, or null for an unknown id (-1 when the picker gave none). */
    public static CountryCode fromId(int id) {
        List<CountryCode> loaded = countries;
        return id >= 0 && id < loaded.size() ? loaded.get(id) : null;
    }

    /** The country of the device's locale, or null when it is not loaded. */
    public static CountryCode getDefault() {
        return new DefaultCountryProvider().getDefaultCountry();
    }

    /** The loaded country with this ISO code (in any case), or null when none is loaded. */
    public static CountryCode fromCode(String code) {
        for (CountryCode country : countries) {
            if (country.shortCode.equalsIgnoreCase(code)) {
                return country;
            }
        }
        return null;
    }
    /** The first loaded country with this dial code (971 for the AE), or null when none is loaded. */
    public static CountryCode fromDialCode(int dialCode) {
        for (CountryCode country : countries) {
            if (country.dialCode == dialCode) {
                return country;
            }
        }
        return null;
    }

    /** The country of an international prefix such as "+971" (its digits as a dial code), or null. */
    public static CountryCode fromPhoneNumber(String prefix) {
        String digits = prefix == null ? "" : prefix.replaceAll("[^0-9]", "");
        if (digits.isEmpty() || digits.length() > 4) {
            return null;
        }
        return fromDialCode(Integer.parseInt(digits));
    }
}
