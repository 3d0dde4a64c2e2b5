/*
 * View binding for a job card layout. bind looks up each required child of a CardView root by id
 * and passes them to the constructor, which only stores them. If any child is missing, bind throws
 * a NullPointerException naming that id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class JobItemBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Same object as rootView, because bind passes the root twice.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView availableAtText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView taxTitleText;

  @NonNull
  public final TextView taxValueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  public JobItemBinding2(@NonNull CardView rootView, @NonNull ImageView emptyImage,
      @NonNull CardView card, @NonNull TextView availableAtText,
      @NonNull TextView descriptionText, @NonNull TextView taxTitleText,
      @NonNull TextView taxValueText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.card = card;
    this.availableAtText = availableAtText;
    this.descriptionText = descriptionText;
    this.taxTitleText = taxTitleText;
    this.taxValueText = taxValueText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobItemBinding2 bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below instead of returning.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // Cast without a check, so a root of any other type throws ClassCastException.
      CardView card = (CardView) rootView;

      id = R.id.txt_available_at;
      TextView availableAtText = (TextView) rootView.findViewById(id);
      if (availableAtText == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView descriptionText = (TextView) rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.txt_tax_title;
      TextView taxTitleText = (TextView) rootView.findViewById(id);
      if (taxTitleText == null) {
        break missingId;
      }

      id = R.id.txt_tax_value;
      TextView taxValueText = (TextView) rootView.findViewById(id);
      if (taxValueText == null) {
        break missingId;
      }

      id = R.id.vw_root;
      ConstraintLayout rootLayout = (ConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      return new JobItemBinding2((CardView) rootView, emptyImage, card, availableAtText,
          descriptionText, taxTitleText, taxValueText, rootLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
