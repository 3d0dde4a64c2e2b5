/*
 * Binds a people-at-place row by looking up six children of the given root in a fixed order. It
 * returns a binding that holds them. The first missing child ends the lookup, and the
 * NullPointerException names that child's resource. The root is cast to ConstraintLayout and
 * stored as both root and rootLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garvenex.android.R;

public final class PeopleAtPlaceBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as rootLayout.
     */
    public final ConstraintLayout root;

    public final ImageView profileImage;

    public final View bubbleInfo;

    public final ImageView incognitoButton;

    public final ShimmerFrameLayout shimmerLayout;

    public final ImageView addAsFriendButton;

    public final ImageView chatButton;

    public final ConstraintLayout rootLayout;

    public static PeopleAtPlaceBinding bind(View view) {
        // missingId always holds the id currently being looked up, so the error names the first
        // absent view. Example: with the profile picture present but lay_bubble_info absent, the
        // message names lay_bubble_info.
        int missingId = R.id.img_vw_profile_picture_people_at_place;
        ImageView profilePic = (ImageView) view.findViewById(R.id.img_vw_profile_picture_people_at_place);
        if (profilePic != null) {
            missingId = R.id.lay_bubble_info;
            View infoView = view.findViewById(R.id.lay_bubble_info);
            if (infoView != null) {
                missingId = R.id.rel_lay_incognito_btn_container;
                // Each lookup is cast to its field type. A view that exists but has another type
                // throws ClassCastException instead of the NullPointerException.
                ImageView incognito = (ImageView) view.findViewById(R.id.rel_lay_incognito_btn_container);
                if (incognito != null) {
                    missingId = R.id.shimmer_layout;
                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
                    if (shimmer != null) {
                        missingId = R.id.vw_people_at_place_add_as_friend;
                        ImageView addAsFriend = (ImageView) view.findViewById(R.id.vw_people_at_place_add_as_friend);
                        if (addAsFriend != null) {
                            missingId = R.id.vw_people_at_place_chat_btn;
                            ImageView chat = (ImageView) view.findViewById(R.id.vw_people_at_place_chat_btn);
                            if (chat != null) {
                                // The same root view is passed for both root parameters.
                                return new PeopleAtPlaceBinding((ConstraintLayout) view, profilePic, infoView, incognito, shimmer, addAsFriend, chat, (ConstraintLayout) view);
                            }
                        }
                    }
                }
            }
        }

        String message = "Missing required view with ID: ";
        // Converts the numeric id to its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(message.concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Checks nothing; bind is the path that verifies each view exists.
     */
    public PeopleAtPlaceBinding(
        ConstraintLayout rootView,
        ImageView profilePic,
        View infoView,
        ImageView incognitoButton,
        ShimmerFrameLayout shimmerLayout,
        ImageView addAsFriendButton,
        ImageView chatButton,
        ConstraintLayout rootLayout) {
        this.root = rootView;
        this.profileImage = profilePic;
        this.bubbleInfo = infoView;
        this.incognitoButton = incognitoButton;
        this.shimmerLayout = shimmerLayout;
        this.addAsFriendButton = addAsFriendButton;
        this.chatButton = chatButton;
        this.rootLayout = rootLayout;
    }
}
