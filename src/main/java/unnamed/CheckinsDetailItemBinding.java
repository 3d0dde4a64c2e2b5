/*
 * Holds the views of a check-in detail row. bind looks up eight child views by id in a fixed
 * order, and if one is missing it throws with the resource name of the first one not found. The
 * root must be a ConstraintLayout, which serves as both root and container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class CheckinsDetailItemBinding implements ViewBinding {
  /**
   * Same object as containerLayout when the binding comes from bind.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout containerLayout;

  public final RoundedImageView itemPicture;

  public final ImageView referredImage;

  public final AppCompatTextView lastCheckinLabel;

  public final AppCompatTextView lastCheckinValue;

  public final AppCompatTextView nameLabel;

  public final AppCompatTextView nameValue;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView totalValue;

  public CheckinsDetailItemBinding(ConstraintLayout rootView,
      RoundedImageView itemPicture, ImageView referredImage,
      AppCompatTextView lastCheckinLabel, AppCompatTextView lastCheckinValue,
      AppCompatTextView nameLabel, AppCompatTextView nameValue,
      AppCompatTextView totalLabel, AppCompatTextView totalValue,
      ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.itemPicture = itemPicture;
    this.referredImage = referredImage;
    this.lastCheckinLabel = lastCheckinLabel;
    this.lastCheckinValue = lastCheckinValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckinsDetailItemBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; only when every
    // lookup succeeds does the block return a binding.
    missingId: {
      id = R.id.img_vw_stat_detail_item_picture;
      RoundedImageView itemPicture = (RoundedImageView) rootView.findViewById(id);
      if (itemPicture == null) {
        break missingId;
      }

      id = R.id.img_vw_stat_referred;
      ImageView referredImage = (ImageView) rootView.findViewById(id);
      if (referredImage == null) {
        break missingId;
      }

      id = R.id.txt_vw_checkins_last_checkin_label;
      AppCompatTextView lastCheckinLabel = (AppCompatTextView) rootView.findViewById(id);
      if (lastCheckinLabel == null) {
        break missingId;
      }

      id = R.id.txt_vw_checkins_last_checkin_value;
      AppCompatTextView lastCheckinValue = (AppCompatTextView) rootView.findViewById(id);
      if (lastCheckinValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_checkins_name_label;
      AppCompatTextView nameLabel = (AppCompatTextView) rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.txt_vw_checkins_name_value;
      AppCompatTextView nameValue = (AppCompatTextView) rootView.findViewById(id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.txt_vw_checkins_total_label;
      AppCompatTextView totalLabel = (AppCompatTextView) rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.txt_vw_checkins_total_value;
      AppCompatTextView totalValue = (AppCompatTextView) rootView.findViewById(id);
      if (totalValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // here.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;
      return new CheckinsDetailItemBinding(containerLayout, itemPicture, referredImage,
          lastCheckinLabel, lastCheckinValue, nameLabel, nameValue, totalLabel, totalValue,
          containerLayout);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
