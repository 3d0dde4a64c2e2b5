/*
 * Binds an inflated layout whose root is a LinearLayout to typed fields: two step icons, two step
 * titles with descriptions, two buttons, a sent-to-user text and two ConstraintLayout containers.
 * bind finds each child by id in a fixed order. It stops at the first one missing and throws
 * NullPointerException naming that id's resource. Otherwise it passes all views to the
 * constructor, which stores them unchanged. getRoot returns the root the views were found under.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class CouponStepsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button btnCouponMaximizeDisc;

  public final Button btnCreateCoupon;

  public final ImageView imgStepOne;

  public final ImageView imgStepTwo;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so laySteps and rootView hold
   * the same object.
   */
  public final LinearLayout laySteps;

  /**
   * Found by the id lay_steps_container, while laySteps above is the root.
   */
  public final ConstraintLayout laySteps2;

  public final ConstraintLayout layUserPayingContainer;

  public final TextView txtSentToUser;

  public final TextView txtStepOne;

  public final TextView txtStepOneDescription;

  public final TextView txtStepTwo;

  public final TextView txtStepTwoDescription;

  public CouponStepsBinding(LinearLayout rootView,
      Button btnCouponMaximizeDisc, Button btnCreateCoupon,
      ImageView imgStepOne, ImageView imgStepTwo,
      LinearLayout laySteps, ConstraintLayout laySteps2,
      ConstraintLayout layUserPayingContainer, TextView txtSentToUser,
      TextView txtStepOne, TextView txtStepOneDescription,
      TextView txtStepTwo, TextView txtStepTwoDescription) {
    this.rootView = rootView;
    this.btnCouponMaximizeDisc = btnCouponMaximizeDisc;
    this.btnCreateCoupon = btnCreateCoupon;
    this.imgStepOne = imgStepOne;
    this.imgStepTwo = imgStepTwo;
    this.laySteps = laySteps;
    this.laySteps2 = laySteps2;
    this.layUserPayingContainer = layUserPayingContainer;
    this.txtSentToUser = txtSentToUser;
    this.txtStepOne = txtStepOne;
    this.txtStepOneDescription = txtStepOneDescription;
    this.txtStepTwo = txtStepTwo;
    this.txtStepTwoDescription = txtStepTwoDescription;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout because it is cast twice; a root of another type fails with
   * ClassCastException when bind reaches the laySteps cast, after the first four lookups.
   */
  public static CouponStepsBinding bind(View rootView) {
    int id;
    // The lookup order decides which id is reported: if both button ids are absent, only
    // btn_coup_maximize_disc is named, because id still holds it when the block is left.
    missingId: {
      id = R.id.btn_coup_maximize_disc;
      Button btnCouponMaximizeDisc = rootView.findViewById(id);
      if (btnCouponMaximizeDisc == null) {
        break missingId;
      }

      id = R.id.btn_create_coupon;
      Button btnCreateCoupon = rootView.findViewById(id);
      if (btnCreateCoupon == null) {
        break missingId;
      }

      id = R.id.img_vw_step_one;
      ImageView imgStepOne = rootView.findViewById(id);
      if (imgStepOne == null) {
        break missingId;
      }

      id = R.id.img_vw_step_two;
      ImageView imgStepTwo = rootView.findViewById(id);
      if (imgStepTwo == null) {
        break missingId;
      }

      // No null check is needed here, because this is the root itself rather than a search result.
      LinearLayout laySteps = (LinearLayout) rootView;

      id = R.id.lay_steps_container;
      ConstraintLayout laySteps2 = rootView.findViewById(id);
      if (laySteps2 == null) {
        break missingId;
      }

      id = R.id.lay_user_paying_container;
      ConstraintLayout layUserPayingContainer = rootView.findViewById(id);
      if (layUserPayingContainer == null) {
        break missingId;
      }

      id = R.id.txt_vw_sent_to_user;
      TextView txtSentToUser = rootView.findViewById(id);
      if (txtSentToUser == null) {
        break missingId;
      }

      id = R.id.txt_vw_step_one;
      TextView txtStepOne = rootView.findViewById(id);
      if (txtStepOne == null) {
        break missingId;
      }

      id = R.id.txt_vw_step_one_description;
      TextView txtStepOneDescription = rootView.findViewById(id);
      if (txtStepOneDescription == null) {
        break missingId;
      }

      id = R.id.txt_vw_step_two;
      TextView txtStepTwo = rootView.findViewById(id);
      if (txtStepTwo == null) {
        break missingId;
      }

      id = R.id.txt_vw_step_two_description;
      TextView txtStepTwoDescription = rootView.findViewById(id);
      if (txtStepTwoDescription == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the root is passed twice, as
      // rootView and as laySteps.
      return new CouponStepsBinding((LinearLayout) rootView, btnCouponMaximizeDisc, btnCreateCoupon,
          imgStepOne, imgStepTwo, laySteps, laySteps2, layUserPayingContainer, txtSentToUser,
          txtStepOne, txtStepOneDescription, txtStepTwo, txtStepTwoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
