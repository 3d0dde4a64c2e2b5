/*
 * Resolves every view of the post row once, when bind wraps an already-inflated view, through the
 * find helper statically imported from PhotoAtPlaceActionsBinding, and keeps the results as final
 * fields for the row's holder. The action bar inside the row is not flattened here: its container
 * view is wrapped in its own PhotoAtPlaceActionsBinding. Nothing is inflated or attached by this
 * class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import static unnamed.PhotoAtPlaceActionsBinding.find;

/**
 * View binding for home_photos_at_places_carousel_view_holder: one post of the home photos-at-places
 * carousel (owner, place, caption, the pager of its photos and videos, the action bar and the
 * comment row).
 */
public final class HomePhotosCarouselBinding implements ViewBinding {
    /**
     * The row's top view; getRoot returns it, and every lookup below searches under it.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View userContainer;
    @NonNull
    public final RoundedImageView imgVwProfilePicture;
    @NonNull
    public final TextView txtVwUserName;
    @NonNull
    public final TextView txtVwModifiedAt;
    @NonNull
    public final View placeContainer;
    @NonNull
    public final ImageView imgVwLocationIcon;
    @NonNull
    public final TextView txtVwPlaceName;
    @NonNull
    public final TextView txtVwDistance;
    @NonNull
    public final TextView txtVwCaption;
    @NonNull
    public final View photoContainer;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView txtContentCount;
    @NonNull
    public final ImageView imgVwMuteUnmute;
    /**
     * A nested binding: the layout_actions view is looked up first and then bound by
     * PhotoAtPlaceActionsBinding, so its buttons are reached through this field.
     */
    @NonNull
    public final PhotoAtPlaceActionsBinding layoutActions;
    @NonNull
    public final View commentContainer;
    @NonNull
    public final RoundedImageView imgVwCommentProfilePicture;
    @NonNull
    public final TextView txtVwComment;

    /**
     * Private, so instances come only from bind; each lookup runs once here, so holders read the
     * fields without searching again.
     */
    private HomePhotosCarouselBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.userContainer = find(rootView, R.id.user_container);
        this.imgVwProfilePicture = find(rootView, R.id.img_vw_profile_picture);
        this.txtVwUserName = find(rootView, R.id.txt_vw_user_name);
        this.txtVwModifiedAt = find(rootView, R.id.txt_vw_modified_at);
        this.placeContainer = find(rootView, R.id.place_container);
        this.imgVwLocationIcon = find(rootView, R.id.img_vw_location_icon);
        this.txtVwPlaceName = find(rootView, R.id.txt_vw_place_name);
        this.txtVwDistance = find(rootView, R.id.txt_vw_distance);
        this.txtVwCaption = find(rootView, R.id.txt_vw_caption);
        this.photoContainer = find(rootView, R.id.photo_container);
        this.viewPager = find(rootView, R.id.view_pager);
        this.tabLayout = find(rootView, R.id.tab_layout);
        this.txtContentCount = find(rootView, R.id.txt_content_count);
        this.imgVwMuteUnmute = find(rootView, R.id.img_vw_mute_unmute);
        this.layoutActions = PhotoAtPlaceActionsBinding.bind(find(rootView, R.id.layout_actions));
        this.commentContainer = find(rootView, R.id.comment_container);
        this.imgVwCommentProfilePicture = find(rootView, R.id.img_vw_comment_profile_picture);
        this.txtVwComment = find(rootView, R.id.txt_vw_comment);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Expects the already-inflated row of home_photos_at_places_carousel_view_holder, since every
     * id above is looked up under it.
     */
    @NonNull
    public static HomePhotosCarouselBinding bind(@NonNull View rootView) {
        return new HomePhotosCarouselBinding(rootView);
    }
}
