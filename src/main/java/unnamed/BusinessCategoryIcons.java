/*
 * Maps category code strings to a pair of drawable resource ids, one for the unselected look and
 * one for the selected look. The constructor fills the table once with fixed entries through
 * addIcon, and getIcon reads it afterwards by code. "localflavor" and "restaurants" resolve to the
 * same pair of drawables.
 */
package unnamed;

import com.garvenex.android.R;

public class BusinessCategoryIcons {

    /**
     * Public and filled by the constructor, so any code holding an instance can add to it through
     * addIcon or directly.
     */
    public ArrayMap2<String, CategoryIcon> categoryIcons = new ArrayMap2<>();

    public BusinessCategoryIcons(){
        addIcon("active", R.drawable.ic_nearby_filter_active_life_off, R.drawable.active_life_selected);
        addIcon("arts", R.drawable.theater_filter_off, R.drawable.theater_filter);
        addIcon("auto", R.drawable.automotive_off, R.drawable.automotive_selected);
        addIcon("beautysvc", R.drawable.spa_off, R.drawable.spa_selected);
        addIcon("bicycles", R.drawable.bicycle_off, R.drawable.bicycle_selected);
        addIcon("education", R.drawable.education_off, R.drawable.education_selected);
        addIcon("eventservices", R.drawable.event_planning_off, R.drawable.event_planning_selected);
        addIcon("financialservices", R.drawable.financial_services_off, R.drawable.financial_services_selected);
        addIcon("food", R.drawable.ic_nearby_filter_food_off, R.drawable.food_selected);
        addIcon("health", R.drawable.health_off, R.drawable.health_selected);
        addIcon("homeservices", R.drawable.home_services_off, R.drawable.home_services_selected);
        addIcon("hotelstravel", R.drawable.ic_nearby_filter_travel_off, R.drawable.travel_selected);
        addIcon("localflavor", R.drawable.resto_icon_off, R.drawable.resto_icon_pressed);
        addIcon("localservices", R.drawable.local_service_off, R.drawable.local_service_selected);
        addIcon("massmedia", R.drawable.mass_media_off, R.drawable.mass_media_selected);
        addIcon("nightlife", R.drawable.drinks_icon_off, R.drawable.drinks_icon_pressed);
        addIcon("pets", R.drawable.pets_off, R.drawable.pets_selected);
        addIcon("professional", R.drawable.professional_services_off, R.drawable.professional_services_selected);
        addIcon("publicservicesgovt", R.drawable.government_off, R.drawable.government_selected);
        addIcon("religiousorgs", R.drawable.religious_off, R.drawable.religious_selected);
        addIcon("restaurants", R.drawable.resto_icon_off, R.drawable.resto_icon_pressed);
        addIcon("shopping", R.drawable.shopping_filter_off, R.drawable.shopping_filter);
    }

    /**
     * Being final, this method cannot be overridden, so the constructor's calls always run this
     * body and never subclass code. The first id is stored as the off icon and the second as the
     * selected one, in that argument order.
     */
    public final void addIcon(String code, int offIcon, int selectedIcon){
        CategoryIcon icon = new CategoryIcon(offIcon, selectedIcon);
        categoryIcons.put(code, icon);
    }

    public CategoryIcon getIcon(String code){
        CategoryIcon icon = null;
        // A null code skips the map entirely and the method returns null.
        if(code != null) {
            icon = categoryIcons.get(code);
        }
        return icon;
    }
}
