/*
 * Holds typed references to the access-denied layout's root, image and title views. Both inflate
 * overloads build the view tree from fragment_access_denied and pass the new root to bind. bind
 * looks up each child by id and creates the binding, and callers then use the public fields or
 * getRoot. If a required child is absent, bind throws a NullPointerException that names the first
 * id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class AccessDeniedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessDeniedImage;

  @NonNull
  public final TextView titleText;

  public AccessDeniedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessDeniedImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.accessDeniedImage = accessDeniedImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccessDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so inflate returns the new view
    // and not the parent, which is what bind needs; attaching is then done explicitly.
    View root = inflater.inflate(R.layout.fragment_access_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccessDeniedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves the failing id for
    // the error message.
    missingId: {
      id = R.id.img_access_denied;
      ImageView accessDeniedImage = (ImageView) rootView.findViewById(id);
      if (accessDeniedImage == null) {
        break missingId;
      }

      id = R.id.txt_title_access_denied;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new AccessDeniedBinding((ConstraintLayout) rootView, accessDeniedImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
