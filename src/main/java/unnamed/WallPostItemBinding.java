/*
 * Binds the views of a wall post item layout whose root is a ConstraintLayout. bind looks up the
 * check icon, the photo and the primary label by id, wraps them with the root, and throws
 * NullPointerException naming the first id it cannot find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class WallPostItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView checkIcon;

  public final ImageView itemPhoto;

  public final ConstraintLayout rootLayout;

  public final TextView primaryLabel;

  public WallPostItemBinding(ConstraintLayout rootView, ImageView checkIcon,
      ImageView itemPhoto, ConstraintLayout rootLayout,
      TextView primaryLabel) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.itemPhoto = itemPhoto;
    this.rootLayout = rootLayout;
    this.primaryLabel = primaryLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WallPostItemBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that
    // failed, so the message after the block names that view.
    missingId: {
      id = R.id.iv_check_icon;
      ImageView checkIcon = (ImageView) rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_photo;
      ImageView itemPhoto = (ImageView) rootView.findViewById(id);
      if (itemPhoto == null) {
        break missingId;
      }

      // rootLayout is the root view cast to ConstraintLayout, not a lookup by id, so it always
      // equals rootView; a root of any other type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.txt_lbl_primary;
      TextView primaryLabel = (TextView) rootView.findViewById(id);
      if (primaryLabel == null) {
        break missingId;
      }

      return new WallPostItemBinding((ConstraintLayout) rootView, checkIcon, itemPhoto, rootLayout,
          primaryLabel);
    }
    // Reached only through a break. If the photo is missing, id is still R.id.iv_item_photo and
    // getResourceName turns it into that id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
