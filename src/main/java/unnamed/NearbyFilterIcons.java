/*
 * Maps category codes to pairs of off/on drawable ids, filled once in the constructor and read by
 * code through getFilter.
 */
package unnamed;

import com.garvenex.android.R;

public class NearbyFilterIcons {
    /**
     * Keyed by the lowercase category code; values hold the off icon and the on icon for that
     * category.
     */
    public ArrayMap2<String, CategoryIcon> filters = new ArrayMap2<>();
    /**
     * All 22 categories are registered here, so every instance holds the same fixed table and
     * nothing else adds entries in this class.
     */
    public NearbyFilterIcons() {
        addFilter("active", R.drawable.ic_nearby_filter_active_life_off, R.drawable.ic_nearby_filter_active_life_on);
        addFilter("arts", R.drawable.ic_nearby_filter_theatre_off, R.drawable.ic_nearby_filter_theatre_on);
        addFilter("auto", R.drawable.ic_nearby_filter_cars_off, R.drawable.ic_nearby_filter_cars_on);
        addFilter("beautysvc", R.drawable.ic_nearby_filter_spa_off, R.drawable.ic_nearby_filter_spa_on);
        addFilter("bicycles", R.drawable.ic_nearby_filter_bicycle_off, R.drawable.ic_nearby_filter_bicycle_on);
        addFilter("education", R.drawable.ic_nearby_filter_education_off, R.drawable.ic_nearby_filter_education_on);
        addFilter("eventservices", R.drawable.ic_nearby_filter_event_planning_off, R.drawable.ic_nearby_filter_event_planning_on);
        addFilter("financialservices", R.drawable.ic_nearby_filter_financial_services_off, R.drawable.ic_nearby_filter_financial_services_on);
        addFilter("food", R.drawable.ic_nearby_filter_food_off, R.drawable.ic_nearby_filter_food_on);
        addFilter("health", R.drawable.ic_nearby_filter_health_off, R.drawable.ic_nearby_filter_health_on);
        addFilter("homeservices", R.drawable.ic_nearby_filter_home_services_off, R.drawable.ic_nearby_filter_home_services_on);
        addFilter("hotelstravel", R.drawable.ic_nearby_filter_travel_off, R.drawable.ic_nearby_filter_travel_on);
        // "localflavor" reuses the restaurant drawables, so it and "restaurants" show identical
        // icons.
        addFilter("localflavor", R.drawable.ic_nearby_filter_restaurants_off, R.drawable.ic_nearby_filter_restaurants_on);
        addFilter("localservices", R.drawable.ic_nearby_filter_local_services_off, R.drawable.ic_nearby_filter_local_services_on);
        addFilter("massmedia", R.drawable.ic_nearby_filter_mass_media_off, R.drawable.ic_nearby_filter_mass_media_on);
        addFilter("nightlife", R.drawable.ic_nearby_filter_drinks_off, R.drawable.ic_nearby_filter_drinks_on);
        addFilter("pets", R.drawable.ic_nearby_filter_pets_off, R.drawable.ic_nearby_filter_pets_on);
        addFilter("professional", R.drawable.ic_nearby_filter_professional_services_off, R.drawable.ic_nearby_filter_professional_services_on);
        addFilter("publicservicesgovt", R.drawable.ic_nearby_filter_government_off, R.drawable.ic_nearby_filter_government_on);
        addFilter("religiousorgs", R.drawable.ic_nearby_filter_religion_off, R.drawable.ic_nearby_filter_religion_on);
        addFilter("restaurants", R.drawable.ic_nearby_filter_restaurants_off, R.drawable.ic_nearby_filter_restaurants_on);
        addFilter("shopping", R.drawable.ic_nearby_filter_shopping_off, R.drawable.ic_nearby_filter_shopping_on);
    }

    /**
     * Wraps the two ids in a CategoryIcon in off-then-on order before storing; swapping the
     * arguments would swap the states shown.
     */
    public final void addFilter(String code, int iconOff, int iconOn) {
        CategoryIcon icon = new CategoryIcon(iconOff, iconOn);
        filters.put(code, icon);
    }

    public CategoryIcon getFilter(String code) {
        // A null code returns null before the map is touched, so callers can pass an unset code
        // without a guard.
        return code != null ? filters.get(code) : null;
    }
}
