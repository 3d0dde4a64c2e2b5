/*
 * Holds direct references to the views of a comment list row, so callers avoid repeated lookups.
 * The static bind method finds each required child of the root by id and wraps the actions
 * sub-layout in its own CommentRowBinding. It then either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class CommentItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final RoundedImageView commentProfileImage;

  public final ImageView locationIcon;

  public final ImageView placePhotoFirst;

  public final RoundedImageView profileImage;

  /**
   * Nested binding for the actions sub-layout, built by CommentRowBinding.bind from that child
   * view.
   */
  public final CommentRowBinding contentActions;

  /**
   * Set from the root view itself in bind, so it refers to the same object as rootLayout.
   */
  public final ConstraintLayout contentLayout;

  public final TextView captionText;

  public final TextView commentText;

  public final TextView modifiedAtText;

  public final TextView placeDistanceText;

  public final TextView placeNameText;

  public final TextView userNameText;

  public final View commentClickArea;

  public final View placeClickArea;

  public final View userClickArea;

  public CommentItemBinding(ConstraintLayout rootLayout,
      RoundedImageView commentProfileImage, ImageView locationIcon,
      ImageView placePhotoFirst, RoundedImageView profileImage,
      CommentRowBinding contentActions, ConstraintLayout contentLayout,
      TextView captionText, TextView commentText,
      TextView modifiedAtText, TextView placeDistanceText,
      TextView placeNameText, TextView userNameText,
      View commentClickArea, View placeClickArea,
      View userClickArea) {
    this.rootLayout = rootLayout;
    this.commentProfileImage = commentProfileImage;
    this.locationIcon = locationIcon;
    this.placePhotoFirst = placePhotoFirst;
    this.profileImage = profileImage;
    this.contentActions = contentActions;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.commentText = commentText;
    this.modifiedAtText = modifiedAtText;
    this.placeDistanceText = placeDistanceText;
    this.placeNameText = placeNameText;
    this.userNameText = userNameText;
    this.commentClickArea = commentClickArea;
    this.placeClickArea = placeClickArea;
    this.userClickArea = userClickArea;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static CommentItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the missing view's id. For example, if txt_vw_comment is absent, the earlier lookups
    // succeed, id is R.id.txt_vw_comment and the return is skipped.
    missingId: {
      id = R.id.img_vw_comment_profile_picture;
      RoundedImageView commentProfileImage = rootView.findViewById(id);
      if (commentProfileImage == null) {
        break missingId;
      }

      id = R.id.img_vw_location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.img_vw_photo_at_place_first;
      ImageView placePhotoFirst = rootView.findViewById(id);
      if (placePhotoFirst == null) {
        break missingId;
      }

      id = R.id.img_vw_profile_picture;
      RoundedImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.lay_content_actions;
      View layContentActions = rootView.findViewById(id);
      if (layContentActions == null) {
        break missingId;
      }
      // The presence check above guards this call; what the nested bind requires of the child view
      // is decided inside CommentRowBinding.bind.
      CommentRowBinding contentActions = CommentRowBinding.bind(layContentActions);

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txt_vw_caption;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.txt_vw_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.txt_vw_modified_at;
      TextView modifiedAtText = rootView.findViewById(id);
      if (modifiedAtText == null) {
        break missingId;
      }

      id = R.id.txt_vw_place_distance;
      TextView placeDistanceText = rootView.findViewById(id);
      if (placeDistanceText == null) {
        break missingId;
      }

      id = R.id.txt_vw_place_name;
      TextView placeNameText = rootView.findViewById(id);
      if (placeNameText == null) {
        break missingId;
      }

      id = R.id.txt_vw_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.vw_comment_clickable_area;
      View commentClickArea = rootView.findViewById(id);
      if (commentClickArea == null) {
        break missingId;
      }

      id = R.id.vw_place_clickable_area;
      View placeClickArea = rootView.findViewById(id);
      if (placeClickArea == null) {
        break missingId;
      }

      id = R.id.vw_user_clickable_area;
      View userClickArea = rootView.findViewById(id);
      if (userClickArea == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new CommentItemBinding((ConstraintLayout) rootView, commentProfileImage, locationIcon,
          placePhotoFirst, profileImage, contentActions, contentLayout, captionText, commentText,
          modifiedAtText, placeDistanceText, placeNameText, userNameText, commentClickArea,
          placeClickArea, userClickArea);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message; the
    // exception thrown is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
