/*
 * Looks up every view of a feed video row by id once, when the row is bound, and keeps each in a
 * final non-null field. A layout that lacks any of these ids fails right away through the shared
 * find helper, with an error that names the missing resource. The action bar is bound as its own
 * PhotoAtPlaceActionsBinding, on the footer_bar view. So its like, likes, comments and share
 * buttons are searched only inside that subtree, not in the whole row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import static unnamed.PhotoAtPlaceActionsBinding.find;

/**
 * View binding for home_photos_at_places_video_container: one video at a place in the home feed
 * (owner, place, caption, the player over its thumbnail, the action bar and the comment row).
 */
public final class PhotoAtPlaceVideoBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final View vwOwner;
    @NonNull
    public final RoundedImageView imgVwProfilePicture;
    @NonNull
    public final TextView txtVwUserName;
    @NonNull
    public final TextView txtVwModifiedAt;
    @NonNull
    public final View btnMore;
    @NonNull
    public final View vwLocation;
    @NonNull
    public final ImageView imgVwLocationIcon;
    @NonNull
    public final TextView txtVwPlaceName;
    @NonNull
    public final TextView txtVwDistance;
    @NonNull
    public final TextView txtVwCaption;
    @NonNull
    public final View vwVideo;
    @NonNull
    public final PlayerView vwPlayer;
    @NonNull
    public final ImageView vwThumbVideo;
    @NonNull
    public final View imgVwMute;
    @NonNull
    public final PhotoAtPlaceActionsBinding footerBar;
    @NonNull
    public final View vwComments;
    @NonNull
    public final RoundedImageView imgVwCommentProfilePicture;
    @NonNull
    public final TextView txtVwCommentPlaceholder;

    /**
     * Private, so bind is the only way in. The lookups run in field order, so if several ids are
     * missing, the first one in this list is the one reported.
     */
    private PhotoAtPlaceVideoBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.vwOwner = find(rootView, R.id.vw_owner);
        this.imgVwProfilePicture = find(rootView, R.id.img_vw_profile_picture);
        this.txtVwUserName = find(rootView, R.id.txt_vw_user_name);
        this.txtVwModifiedAt = find(rootView, R.id.txt_vw_modified_at);
        this.btnMore = find(rootView, R.id.btn_more);
        this.vwLocation = find(rootView, R.id.vw_location);
        this.imgVwLocationIcon = find(rootView, R.id.img_vw_location_icon);
        this.txtVwPlaceName = find(rootView, R.id.txt_vw_place_name);
        this.txtVwDistance = find(rootView, R.id.txt_vw_distance);
        this.txtVwCaption = find(rootView, R.id.txt_vw_caption);
        this.vwVideo = find(rootView, R.id.vw_video);
        this.vwPlayer = find(rootView, R.id.vw_player);
        this.vwThumbVideo = find(rootView, R.id.vw_thumb_video);
        this.imgVwMute = find(rootView, R.id.img_vw_mute);
        // footer_bar is found first and then handed to the action bar's own bind. A button id that
        // sits elsewhere in the row but not under footer_bar still throws.
        this.footerBar = PhotoAtPlaceActionsBinding.bind(find(rootView, R.id.footer_bar));
        this.vwComments = find(rootView, R.id.vw_comments);
        this.imgVwCommentProfilePicture = find(rootView, R.id.img_vw_comment_profile_picture);
        this.txtVwCommentPlaceholder = find(rootView, R.id.txt_vw_comment_placeholder);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a root view already inflated from the video container layout; this class has no
     * inflate method of its own.
     */
    @NonNull
    public static PhotoAtPlaceVideoBinding bind(@NonNull View rootView) {
        return new PhotoAtPlaceVideoBinding(rootView);
    }
}
