/*
 * Fills a home photo carousel binding from a PhotoAtPlaceVM and wires its click targets to a
 * HomeAdapter.HomePhotosAtPlacesListener. bind only delegates to bindItem. bindItem sets images,
 * texts, colours and visibility, then registers lambdas that read counts and liked state from the
 * model when a click happens. isContentQtyVisible acts as one switch: when it is false, the count,
 * the comment preview and every action button are hidden or disabled.
 */
package unnamed;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import android.view.View;

import kotlin.text.StringsKt;

public final class PhotoAtPlaceBinder {

    public static void bind(HomePhotosCarouselBinding binding, PhotoAtPlaceVM model, HomeAdapter.HomePhotosAtPlacesListener listener) {
        bindItem(binding, model, listener);
    }

    public static void bindItem(HomePhotosCarouselBinding binding, PhotoAtPlaceVM photoAtPlaceVM, HomeAdapter.HomePhotosAtPlacesListener listener) {
        ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
        RoundedImageView profileImageView = binding.imgVwProfilePicture;
        // Both profile images go through the shared ImageLoader2 instance, with only the target
        // view and the request supplied.
        ImageLoader2.loadRequestInternal$default(imageLoader, profileImageView, photoAtPlaceVM.getProfileImageRequest(), null, null, 0, 28, null);

        ImageLoader2.loadRequestInternal$default(imageLoader, binding.imgVwCommentProfilePicture, photoAtPlaceVM.getCommentProfileImageRequest(), null, null, 0, 28, null);
        binding.txtVwUserName.setText(photoAtPlaceVM.getUserName());
        binding.txtVwCaption.setText(photoAtPlaceVM.getCaption());
        binding.txtVwCaption.setVisibility(photoAtPlaceVM.isCaptionVisible() ? View.VISIBLE : View.GONE);
        binding.txtVwModifiedAt.setText(photoAtPlaceVM.getModifiedAt());
        binding.txtVwComment.setText(photoAtPlaceVM.getCommentPlaceholder());
        // The place name is trimmed before display, so leading or trailing whitespace from the
        // model is not shown.
        binding.txtVwPlaceName.setText(StringsKt.trim(photoAtPlaceVM.getPlaceName()).toString());
        // Unknown places are shown in grey and known ones in orange; the location icon tint below
        // follows the same rule.
        binding.txtVwPlaceName.setTextColor(photoAtPlaceVM.isPlaceNameUnknown() ? ResourceUtils.getColor(R.color.dark_grey_87) : ResourceUtils.getColor(R.color.orange));
        // mutate() gives this view its own drawable state, so the tint does not carry over to
        // other views that load the same drawable resource.
        binding.imgVwLocationIcon.getDrawable().mutate().setTint(
                photoAtPlaceVM.isPlaceNameUnknown() ? ResourceUtils.getColor(R.color.dark_grey_60) : ResourceUtils.getColor(R.color.orange)
        );
        // Icon visibility depends on whether the name is empty, which is a separate check from
        // whether it is unknown.
        binding.imgVwLocationIcon.setVisibility(photoAtPlaceVM.isPlaceNameEmpty() ? View.GONE : View.VISIBLE);

        final ContentItem contentItem = photoAtPlaceVM.getContentDTO();

        // The listener lambdas capture the model, so counts and liked state are read at click
        // time, not when binding.
        binding.photoContainer.setOnClickListener(v -> listener.onPhotoSelected(photoAtPlaceVM));
        binding.layoutActions.btnComments.setOnClickListener(v -> listener.onShareClicked(contentItem, photoAtPlaceVM.getCommentsQty(), photoAtPlaceVM.getLikesQty(), photoAtPlaceVM.getAlreadyLiked()));
        binding.layoutActions.btnLikes.setOnClickListener(v -> listener.onCommentClicked(contentItem, photoAtPlaceVM.getCommentsQty(), photoAtPlaceVM.getLikesQty(), photoAtPlaceVM.getAlreadyLiked()));
        binding.layoutActions.btnLike.setOnClickListener(v -> {
            // The scale animation plays only when the item is not yet liked; the listener is
            // called either way.
            if (!photoAtPlaceVM.getAlreadyLiked()) {
                ViewAnimations.scaleLike(v);
            }
            listener.onContentClicked(contentItem);
        });
        binding.placeContainer.setOnClickListener(v -> {
            // Clicks on the place area are ignored when the place name is unknown.
            if (!photoAtPlaceVM.isPlaceNameUnknown()) {
                listener.onContentSaved(contentItem);
            }
        });
        binding.layoutActions.btnShare.setOnClickListener(v -> listener.onContentDetailsClicked(contentItem));
        binding.commentContainer.setOnClickListener(v -> listener.onLikeClicked(contentItem, photoAtPlaceVM.getCommentsQty(), photoAtPlaceVM.getLikesQty(), photoAtPlaceVM.getAlreadyLiked()));
        // When counts are hidden, the comment row is disabled and its avatar and text are gone.
        binding.commentContainer.setEnabled(photoAtPlaceVM.isContentQtyVisible());
        binding.imgVwCommentProfilePicture.setVisibility(photoAtPlaceVM.isContentQtyVisible() ? View.VISIBLE : View.GONE);
        binding.txtVwComment.setVisibility(photoAtPlaceVM.isContentQtyVisible() ? View.VISIBLE : View.GONE);
        binding.userContainer.setOnClickListener(v -> listener.onLinkClicked(photoAtPlaceVM.getUserId()));
        // Shows the formatted comment count when counts are visible, otherwise a plain label; the
        // likes button below follows the same pattern.
        binding.layoutActions.btnComments.setText(photoAtPlaceVM.isContentQtyVisible() ? ResourceUtils.getString(R.string.btn_comments_count, photoAtPlaceVM.getCommentsQty()) : ResourceUtils.getString(R.string.lbl_comments));
        binding.layoutActions.btnComments.setEnabled(photoAtPlaceVM.isContentQtyVisible());
        binding.layoutActions.btnLikes.setText(photoAtPlaceVM.isContentQtyVisible() ? ResourceUtils.getString(R.string.btn_likes_count, photoAtPlaceVM.getLikesQty()) : ResourceUtils.getString(R.string.lbl_like));
        binding.layoutActions.btnLikes.setEnabled(photoAtPlaceVM.isContentQtyVisible());
        // Shown as selected only when the item is liked and counts are visible, so the hidden
        // state never appears liked.
        binding.layoutActions.btnLike.setSelected(photoAtPlaceVM.getAlreadyLiked() && photoAtPlaceVM.isContentQtyVisible());
        binding.layoutActions.btnLike.setEnabled(photoAtPlaceVM.isContentQtyVisible());
        // Sharing requires the content to be shareable as well as counts being visible.
        binding.layoutActions.btnShare.setEnabled(photoAtPlaceVM.isContentShareable() && photoAtPlaceVM.isContentQtyVisible());
        binding.txtContentCount.setText(photoAtPlaceVM.getContentQty());
        binding.txtContentCount.setVisibility(photoAtPlaceVM.isContentQtyVisible() ? View.VISIBLE : View.GONE);
        // The mute icon depends on the application-wide isReady flag, not on this item. It is
        // shown only for content type "video", so getContentType must not return null.
        binding.imgVwMuteUnmute.setImageDrawable(ResourceUtils.getDrawable(GarveNexApplication.getInstance().isReady() ? R.drawable.ic_unmute_video : R.drawable.ic_mute_video));
        binding.imgVwMuteUnmute.setVisibility(photoAtPlaceVM.getContentType().equals("video") ? View.VISIBLE : View.GONE);
        String distance = photoAtPlaceVM.getDistance();
        // A null distance is shown as empty text.
        binding.txtVwDistance.setText(distance != null ? distance : "");
    }
}
