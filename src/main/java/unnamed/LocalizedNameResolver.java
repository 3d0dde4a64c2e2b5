package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * The name of a city's country in the app's language: a two-letter country code the platform
 * knows ("DE") gives its display name ("Germany"); anything else gives null.
 */
public class LocalizedNameResolver {

    public Resources resources;

    public void setResources(Resources resources) {
        this.resources = resources;
    }

    public String resolve(String country) {
        if (country == null || country.length() != 2) {
            return null;
        }
        Locale region = new Locale("", country.toUpperCase(Locale.ROOT));
        String name = region.getDisplayCountry(resources.getConfiguration().getLocales().get(0));
        return name.isEmpty() || name.equalsIgnoreCase(country) ? null : name;
    }
}
