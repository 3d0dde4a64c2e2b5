/*
 * Binds a nearby-places header layout to typed fields: a refresh image, a header action text, a
 * title text, a grey container and a clickable action area. bind looks each child up under the
 * given root and builds the binding only when all five are found. Otherwise it throws, naming the
 * first missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class NearbyHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView refreshButton;

    public final TextView headerAction;

    public final TextView popularPlaceTitle;

    public final View greyContainer;

    public final View nearbyHeaderActionArea;

    public NearbyHeaderBinding(ConstraintLayout rootView,
                               ImageView refreshButton,
                               TextView headerAction,
                               TextView popularPlaceTitle,
                               View greyContainer,
                               View nearbyHeaderActionArea) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.headerAction = headerAction;
        this.popularPlaceTitle = popularPlaceTitle;
        this.greyContainer = greyContainer;
        this.nearbyHeaderActionArea = nearbyHeaderActionArea;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NearbyHeaderBinding bind(View rootView) {
        // id always holds the ID currently being looked up, so a failed lookup reports that exact
        // view rather than the last one found.
        int id = R.id.img_vw_refresh;
        ImageView refreshButton = rootView.findViewById(id);
        if (refreshButton != null) {
            id = R.id.txt_vw_header_action;
            TextView headerAction = rootView.findViewById(id);
            if (headerAction != null) {
                id = R.id.txt_vw_popular_place_title;
                TextView popularPlaceTitle = rootView.findViewById(id);
                if (popularPlaceTitle != null) {
                    id = R.id.vw_grey_container;
                    View greyContainer = rootView.findViewById(id);
                    if (greyContainer != null) {
                        id = R.id.vw_nearby_header_action_clickable_area;
                        View nearbyHeaderActionArea = rootView.findViewById(id);
                        if (nearbyHeaderActionArea != null) {
                            // The root is cast without a check; a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new NearbyHeaderBinding((ConstraintLayout)rootView,
                                    refreshButton, headerAction, popularPlaceTitle, greyContainer,
                                    nearbyHeaderActionArea);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name identifies the missing view
        // in the exception message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

}
