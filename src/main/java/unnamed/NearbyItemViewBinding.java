/*
 * Binds the nearby-item layout, whose root is a CardView. The static bind looks up every required
 * child view by resource id and passes them all to the constructor. The public final fields then
 * give callers typed access without further lookups. Lookups run in a fixed chain where each runs
 * only after the previous one succeeded. The first view not found stops the chain, and bind throws
 * a NullPointerException naming that view's resource name, so no half-filled binding is ever
 * returned. getRoot hands back the root card to attach or reuse.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

public final class NearbyItemViewBinding implements ViewBinding {
   /**
    * Not a child lookup: bind fills it with the root cast to CardView, so it is the same object as
    * rootView.
    */
   @NonNull
   public final CardView cardView;
   @NonNull
   public final AppCompatImageView cameraImage;
   @NonNull
   public final AppCompatImageView categoryImage;
   @NonNull
   public final AppCompatTextView categoriesText;
   @NonNull
   public final AppCompatTextView discountText;
   @NonNull
   public final AppCompatTextView nameText;
   @NonNull
   public final AppCompatTextView nicknameText;
   @NonNull
   public final ProgressBar nearbyProgress;
   @NonNull
   public final RatingBar nearbyRatingBar;
   @NonNull
   public final AppCompatTextView parentText;
   /**
    * Image of the parent warning, looked up by its own id next to the group that shares its
    * visibility.
    */
   @NonNull
   public final ImageView parentWarningImage;
   /**
    * A ConstraintLayout Group toggles the visibility of the views it references in the layout, so
    * the warning parts can be shown or hidden together.
    */
   @NonNull
   public final Group parentWarningGroup;
   /**
    * Plain View found by id without a cast, so any view type under that id is accepted.
    */
   @NonNull
   public final View parentWarningClickableArea;
   @NonNull
   public final RoundedImageView pictureImage;
   @NonNull
   public final AppCompatImageView promotionIcon;
   @NonNull
   public final AppCompatImageView promotionShape;
   /**
    * Root passed to bind, returned by getRoot.
    */
   @NonNull
   public final CardView rootView;
   @NonNull
   public final CircleCheckButton selectButton;
   @NonNull
   public final AppCompatTextView selectLabel;
   @NonNull
   public final LinearLayout selectionButton;
   @NonNull
   public final View separator;
   @NonNull
   public final AppCompatTextView statusText;
   @NonNull
   public final AppCompatTextView typeText;
   @NonNull
   public final AppCompatImageView typeImage;

   /**
    * Only stores the views it is given; the NonNull annotations are checked by tooling, not at
    * runtime, so nulls passed here are kept.
    */
   public NearbyItemViewBinding(@NonNull CardView rootView, @NonNull CircleCheckButton selectButton, @NonNull Group parentWarningGroup, @NonNull AppCompatImageView cameraImage, @NonNull ImageView parentWarningImage, @NonNull AppCompatImageView promotionIcon, @NonNull AppCompatImageView promotionShape, @NonNull AppCompatImageView categoryImage, @NonNull RoundedImageView pictureImage, @NonNull AppCompatImageView typeImage, @NonNull AppCompatTextView selectLabel, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView typeText, @NonNull AppCompatTextView categoriesText, @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView nicknameText, @NonNull AppCompatTextView parentText, @NonNull ProgressBar nearbyProgress, @NonNull RatingBar nearbyRatingBar, @NonNull View parentWarningClickableArea, @NonNull CardView cardView, @NonNull LinearLayout selectionButton, @NonNull View separator) {
      this.rootView = rootView;
      this.selectButton = selectButton;
      this.parentWarningGroup = parentWarningGroup;
      this.cameraImage = cameraImage;
      this.parentWarningImage = parentWarningImage;
      this.promotionIcon = promotionIcon;
      this.promotionShape = promotionShape;
      this.categoryImage = categoryImage;
      this.pictureImage = pictureImage;
      this.typeImage = typeImage;
      this.selectLabel = selectLabel;
      this.nameText = nameText;
      this.statusText = statusText;
      this.typeText = typeText;
      this.categoriesText = categoriesText;
      this.discountText = discountText;
      this.nicknameText = nicknameText;
      this.parentText = parentText;
      this.nearbyProgress = nearbyProgress;
      this.nearbyRatingBar = nearbyRatingBar;
      this.parentWarningClickableArea = parentWarningClickableArea;
      this.cardView = cardView;
      this.selectionButton = selectionButton;
      this.separator = separator;
   }

   @NonNull
   public static NearbyItemViewBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so if a lookup returns null it still holds the id that
      // failed and the error message can name it.
      int id = R.id.btn_select;
      // Each result is cast to the field's type, so a view of another class under that id throws
      // ClassCastException instead of reaching the missing-view error.
      CircleCheckButton selectButton = (CircleCheckButton)rootView.findViewById(id);
      if (selectButton != null) {
         id = R.id.group_parent_warning;
         Group parentWarningGroup = (Group)rootView.findViewById(id);
         if (parentWarningGroup != null) {
            id = R.id.img_camera;
            AppCompatImageView cameraImage = (AppCompatImageView)rootView.findViewById(id);
            if (cameraImage != null) {
               id = R.id.img_parent_warning;
               ImageView parentWarningImage = (ImageView)rootView.findViewById(id);
               if (parentWarningImage != null) {
                  id = R.id.img_promotion_icon_2;
                  AppCompatImageView promotionIcon = (AppCompatImageView)rootView.findViewById(id);
                  if (promotionIcon != null) {
                     id = R.id.img_promotion_shape;
                     AppCompatImageView promotionShape = (AppCompatImageView)rootView.findViewById(id);
                     if (promotionShape != null) {
                        // The chain continues with the category image, which is needed before the
                        // picture lookup can run.
                        id = R.id.img_vw_nearby_category;
                        AppCompatImageView categoryImage = (AppCompatImageView)rootView.findViewById(id);
                        if (categoryImage != null) {
                           id = R.id.img_vw_picture;
                           RoundedImageView pictureImage = (RoundedImageView)rootView.findViewById(id);
                           if (pictureImage != null) {
                              id = R.id.img_vw_type;
                              AppCompatImageView typeImage = (AppCompatImageView)rootView.findViewById(id);
                              if (typeImage != null) {
                                 id = R.id.lbl_select;
                                 AppCompatTextView selectLabel = (AppCompatTextView)rootView.findViewById(id);
                                 if (selectLabel != null) {
                                    id = R.id.txt_name;
                                    AppCompatTextView nameText = (AppCompatTextView)rootView.findViewById(id);
                                    if (nameText != null) {
                                       id = R.id.txt_status;
                                       AppCompatTextView statusText = (AppCompatTextView)rootView.findViewById(id);
                                       if (statusText != null) {
                                          id = R.id.txt_type;
                                          AppCompatTextView typeText = (AppCompatTextView)rootView.findViewById(id);
                                          if (typeText != null) {
                                             // The remaining text views are looked up in the same
                                             // way, each check guarding the next.
                                             id = R.id.txt_vw_categories;
                                             AppCompatTextView categoriesText = (AppCompatTextView)rootView.findViewById(id);
                                             if (categoriesText != null) {
                                                id = R.id.txt_vw_discount;
                                                AppCompatTextView discountText = (AppCompatTextView)rootView.findViewById(id);
                                                if (discountText != null) {
                                                   id = R.id.txt_vw_nickname;
                                                   AppCompatTextView nicknameText = (AppCompatTextView)rootView.findViewById(id);
                                                   if (nicknameText != null) {
                                                      id = R.id.txt_vw_parent;
                                                      AppCompatTextView parentText = (AppCompatTextView)rootView.findViewById(id);
                                                      if (parentText != null) {
                                                         // The progress bar and rating bar follow, and both
                                                         // must exist for the chain to continue.
                                                         id = R.id.vw_nearby_progress;
                                                         ProgressBar nearbyProgress = (ProgressBar)rootView.findViewById(id);
                                                         if (nearbyProgress != null) {
                                                            id = R.id.vw_nearby_rating_bar;
                                                            RatingBar nearbyRatingBar = (RatingBar)rootView.findViewById(id);
                                                            if (nearbyRatingBar != null) {
                                                               id = R.id.vw_parent_warning_clickable_area;
                                                               // Found by id without a cast, like the separator
                                                               // below.
                                                               View parentWarningClickableArea = rootView.findViewById(id);
                                                               if (parentWarningClickableArea != null) {
                                                                  // Cast from the root itself with no lookup, so id is
                                                                  // not changed here; a root that is not a CardView
                                                                  // fails with ClassCastException.
                                                                  CardView cardView = (CardView)rootView;
                                                                  id = R.id.vw_selection_button;
                                                                  LinearLayout selectionButton = (LinearLayout)rootView.findViewById(id);
                                                                  if (selectionButton != null) {
                                                                     id = R.id.vw_separator;
                                                                     View separator = rootView.findViewById(id);
                                                                     if (separator != null) {
                                                                        // Reached only when every lookup succeeded, and the
                                                                        // root is passed as both rootView and cardView.
                                                                        return new NearbyItemViewBinding((CardView)rootView, selectButton, parentWarningGroup, cameraImage, parentWarningImage, promotionIcon, promotionShape, categoryImage, pictureImage, typeImage, selectLabel, nameText, statusText, typeText, categoriesText, discountText, nicknameText, parentText, nearbyProgress, nearbyRatingBar, parentWarningClickableArea, cardView, selectionButton, separator);
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a failed lookup; getResourceName turns the int id into its
      // package:type/entry form, for example the name of R.id.txt_status when that view is
      // missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   @NonNull
   public CardView getRoot() {
      return this.rootView;
   }
}
