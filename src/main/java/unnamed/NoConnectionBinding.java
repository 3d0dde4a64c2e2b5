/*
 * Wraps a layout whose root is itself the TextView. bind casts the view it is given, so a view of
 * another type throws ClassCastException, and a null view throws NullPointerException naming
 * rootView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.no_connection, the "no internet connection" label that screens include.
 */
public final class NoConnectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NoConnectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NoConnectionBinding((TextView) rootView);
  }
}
