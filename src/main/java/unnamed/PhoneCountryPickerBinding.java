/*
 * Looks up the picker's two child views once, in bind, and keeps them as fields for callers. The
 * constructor is private, so bind is the only way to get an instance. It either returns a binding
 * with both views found or throws naming the first missing one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for R.layout.phone_country_picker: the flag and telephone code of the chosen
 * country, shown in front of a phone field.
 */
public final class PhoneCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVwFlag;

  @NonNull
  public final TextView txtVwPhoneCode;

  private PhoneCountryPickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVwFlag,
      @NonNull TextView txtVwPhoneCode) {
    this.rootView = rootView;
    this.imgVwFlag = imgVwFlag;
    this.txtVwPhoneCode = txtVwPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneCountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so both views share one error path.
    missingId: {
      id = R.id.img_vw_flag;
      ImageView imgVwFlag = (ImageView) rootView.findViewById(id);
      if (imgVwFlag == null) {
        break missingId;
      }

      id = R.id.txt_vw_phone_code;
      TextView txtVwPhoneCode = (TextView) rootView.findViewById(id);
      if (txtVwPhoneCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new PhoneCountryPickerBinding((LinearLayout) rootView, imgVwFlag, txtVwPhoneCode);
    }
    // Turns the numeric id into its full resource name, so the message names the view, such as
    // txt_vw_phone_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
