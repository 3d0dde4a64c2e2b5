package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexEditText;
import com.garvenex.widget.LocationAutocompleteTextView;

public final class HeaderBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final GarvenexEditText edTxtDummyFocusCatcher;
   public final LinearLayout llTopsearch;
   public final LocationAutocompleteTextView locationAutoCompleteTextView;
   public final GarvenexEditText searchEditText;
   public final LinearLayout vwSearchLocation;

   public HeaderBinding(LinearLayout rootView, GarvenexEditText edTxtDummyFocusCatcher, LinearLayout llTopsearch, LocationAutocompleteTextView locationAutoCompleteTextView, GarvenexEditText searchEditText, LinearLayout vwSearchLocation) {
      this.rootView = rootView;
      this.edTxtDummyFocusCatcher = edTxtDummyFocusCatcher;
      this.llTopsearch = llTopsearch;
      this.locationAutoCompleteTextView = locationAutoCompleteTextView;
      this.searchEditText = searchEditText;
      this.vwSearchLocation = vwSearchLocation;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Looks up each required child in order and stops at the first one not found. id always holds
    * the last ID tried, so the exception names exactly the missing view.
    */
   public static HeaderBinding bind(View rootView) {
      int id = R.id.ed_txt_dummy_focus_catcher;
      GarvenexEditText edTxtDummyFocusCatcher = (GarvenexEditText) rootView.findViewById(id);
      if (edTxtDummyFocusCatcher != null) {
         // There is no lookup here: llTopsearch is the root itself, so the root must be a
         // LinearLayout or the cast throws.
         LinearLayout llTopsearch = (LinearLayout) rootView;
         id = R.id.locationAutoCompleteTextView;
         LocationAutocompleteTextView locationAutoCompleteTextView = (LocationAutocompleteTextView) rootView.findViewById(id);
         if (locationAutoCompleteTextView != null) {
            id = R.id.searchEditText;
            GarvenexEditText searchEditText = (GarvenexEditText) rootView.findViewById(id);
            if (searchEditText != null) {
               id = R.id.vw_search_location;
               LinearLayout vwSearchLocation = (LinearLayout) rootView.findViewById(id);
               if (vwSearchLocation != null) {
                  return new HeaderBinding((LinearLayout) rootView, edTxtDummyFocusCatcher, llTopsearch, locationAutoCompleteTextView, searchEditText, vwSearchLocation);
               }
            }
         }
      }
      // Reached only when a lookup returned null; it throws rather than returning a partial
      // binding.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
