package unnamed;

import android.content.res.Resources;
import android.icu.util.ULocale;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The language a country's addresses are written in (PlaceGeocoder's local-language lookup): the
 * likeliest language of each country the platform's locale data knows ("CH" -> "de", "JP" ->
 * "ja"). load fills the table; a country it does not know has no language (null).
 */
public class CountryNameLookup {

    public final Map<String, String> languages = new HashMap<>();

    public void load(Resources resources) {
        languages.clear();
        for (String country : Locale.getISOCountries()) {
            String language = ULocale.addLikelySubtags(new ULocale("und_" + country)).getLanguage();
            if (!language.isEmpty() && !"und".equals(language)) {
                languages.put(country, language);
            }
        }
    }

    public String languageForCountry(String countryCode) {
        return countryCode == null ? null : languages.get(countryCode.toUpperCase(Locale.ROOT));
    }
}
