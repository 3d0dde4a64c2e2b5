/*
 * Wraps the timer-to-response layout's root view together with its five text views: twoPoints1,
 * twoPoints2 and the hour, minute and second views. bind finds them in an inflated tree, and
 * inflate first attaches the layout to a parent and then binds that parent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.Objects;

/**
 * Each view field is non-null when the binding comes from bind or inflate, because bind builds it
 * only after all five lookups succeed.
 */
public final class AdvancedOptionsTimerToResponseBinding implements ViewBinding {
    public final View rootView;

    public final TextView twoPoints1;

    public final TextView twoPoints2;

    public final TextView timeToResponseHour;

    public final TextView timeToResponseMinute;

    public final TextView timeToResponseSecond;

    public AdvancedOptionsTimerToResponseBinding(View rootView, TextView twoPoints1,
                                                 TextView twoPoints2, TextView timeToResponseHour, TextView timeToResponseMinute,
                                                 TextView timeToResponseSecond) {
        this.rootView = rootView;
        this.twoPoints1 = twoPoints1;
        this.twoPoints2 = twoPoints2;
        this.timeToResponseHour = timeToResponseHour;
        this.timeToResponseMinute = timeToResponseMinute;
        this.timeToResponseSecond = timeToResponseSecond;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the IDs in field order and stops at the first null. id always holds the last ID
     * tried. Example: if both twoPoints views resolve but the hour view does not, the exception
     * names txt_vw_value_time_to_response_hour.
     */
    public static AdvancedOptionsTimerToResponseBinding bind(View rootView) {
        int id;
        id = R.id.two_points1;
        TextView twoPoints1 = rootView.findViewById(id);
        if (twoPoints1 != null) {
            id = R.id.two_points2;
            TextView twoPoints2 = rootView.findViewById(id);
            if (twoPoints2 != null) {
                id = R.id.txt_vw_value_time_to_response_hour;
                TextView timeToResponseHour = rootView.findViewById(id);
                if (timeToResponseHour != null) {
                    id = R.id.txt_vw_value_time_to_response_minute;
                    TextView timeToResponseMinute = rootView.findViewById(id);
                    if (timeToResponseMinute != null) {
                        id = R.id.txt_vw_value_time_to_response_second;
                        TextView timeToResponseSecond = rootView.findViewById(id);
                        if (timeToResponseSecond != null) {
                            return new AdvancedOptionsTimerToResponseBinding(rootView, twoPoints1, twoPoints2,
                                    timeToResponseHour, timeToResponseMinute, timeToResponseSecond);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * parent is required because the layout is attached to it and bind then searches parent
     * itself, so the returned binding's root is parent rather than the inflated layout.
     */
    public static AdvancedOptionsTimerToResponseBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_advanced_options_timer_to_response, parent);
        return bind(parent);
    }
}
