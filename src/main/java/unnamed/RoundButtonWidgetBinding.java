/*
 * View binding for the round-button layout. inflate adds the layout's views directly to a required
 * parent, and bind then finds the button and text view under a root view, failing if either is
 * absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garvenex.android.R;

import java.util.Objects;

public final class RoundButtonWidgetBinding implements ViewBinding {
  public final View rootView;

  public final ImageButton button;

  public final TextView textView;

  public RoundButtonWidgetBinding(View rootView, ImageButton button,
      TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RoundButtonWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this call attaches the inflated views to it, so the parent itself
    // becomes the binding's root.
    inflater.inflate(R.layout.wiget_garvenex_round_button, parent);
    return bind(parent);
  }

  public static RoundButtonWidgetBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, which is turned into a resource name for the exception message.
    missingId: {
      id = R.id.btn_garvenex_round_widget;
      ImageButton button = (ImageButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.txt_vw_garvenex_round_text;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new RoundButtonWidgetBinding((View) rootView, button, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
