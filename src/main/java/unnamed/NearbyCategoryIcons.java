/*
 * Maps category alias strings to drawable icons. The constructor registers a fixed table of
 * aliases, each wrapped in a CategoryIcon whose second argument is 0, and getIcon looks an alias
 * up by exact string. An unlisted or null alias gives null.
 */
package unnamed;

import com.garvenex.android.R;

public class NearbyCategoryIcons {
    public ArrayMap2<String, CategoryIcon> iconsByCategory = new ArrayMap2<>();

    public NearbyCategoryIcons() {
        putIcon("active", R.drawable.nearby_active_life);
        putIcon("arts", R.drawable.nearby_theatre);
        putIcon("auto", R.drawable.nearby_automotive);
        putIcon("beautysvc", R.drawable.nearby_spa);
        putIcon("bicycles", R.drawable.nearby_bicycle);
        putIcon("education", R.drawable.nearby_education);
        putIcon("eventservices", R.drawable.nearby_event_planning);
        putIcon("financialservices", R.drawable.nearby_financial_services);
        putIcon("food", R.drawable.nearby_food);
        putIcon("health", R.drawable.nearby_health);
        putIcon("homeservices", R.drawable.nearby_home_services);
        putIcon("hotelstravel", R.drawable.nearby_travel);
        putIcon("localflavor", R.drawable.nearby_resto);
        putIcon("localservices", R.drawable.nearby_local_service);
        putIcon("massmedia", R.drawable.nearby_mass_media);
        putIcon("nightlife", R.drawable.nearby_drinks);
        putIcon("pets", R.drawable.nearby_pets);
        putIcon("professional", R.drawable.nearby_professional_services);
        putIcon("publicservicesgovt", R.drawable.nearby_government);
        putIcon("religiousorgs", R.drawable.nearby_religion);
        // localflavor and restaurants share one drawable, so both aliases show the same picture.
        putIcon("restaurants", R.drawable.nearby_resto);
        putIcon("shopping", R.drawable.nearby_shopping);
    }

    public final void putIcon(String text, int id) {
        // A new CategoryIcon is made per call, so aliases sharing a drawable still hold separate
        // objects.
        CategoryIcon icon = new CategoryIcon(id, 0);
        iconsByCategory.put(text, icon);
    }

    public CategoryIcon getIcon(String alias) {
        CategoryIcon icon = null;
        // A null alias skips the map and yields null.
        if (alias != null) {
            icon = iconsByCategory.get(alias);
        }
        return icon;
    }

}
