/*
 * Binds the emoji row layout: inflate builds the view tree and may attach it, then bind looks up
 * eight buttons by ID and wraps them with the ConstraintLayout root in one immutable holder. A
 * missing button makes bind throw instead of returning a partial binding, so every binding that
 * bind returns has all its buttons non-null.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

public final class CommentsEmojiBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button btnClappingHands;

  public final Button btnCryingFace;

  public final Button btnFire;

  public final Button btnHearth;

  public final Button btnHearthEyes;

  public final Button btnOpenMouth;

  public final Button btnRaisingHands;

  public final Button btnTearsOfJoy;

  public CommentsEmojiBinding(ConstraintLayout rootView,
      Button btnClappingHands, Button btnCryingFace, Button btnFire,
      Button btnHearth, Button btnHearthEyes, Button btnOpenMouth,
      Button btnRaisingHands, Button btnTearsOfJoy) {
    this.rootView = rootView;
    this.btnClappingHands = btnClappingHands;
    this.btnCryingFace = btnCryingFace;
    this.btnFire = btnFire;
    this.btnHearth = btnHearth;
    this.btnHearthEyes = btnHearthEyes;
    this.btnOpenMouth = btnOpenMouth;
    this.btnRaisingHands = btnRaisingHands;
    this.btnTearsOfJoy = btnTearsOfJoy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentsEmojiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the returned root as the
    // layout's own root rather than the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_comments_emoji_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentsEmojiBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the rest; for
    // example, if btn_fire is absent, id still holds R.id.btn_fire and the exception names that
    // resource.
    missingId: {
      id = R.id.btn_clapping_hands;
      Button btnClappingHands = rootView.findViewById(id);
      if (btnClappingHands == null) {
        break missingId;
      }

      id = R.id.btn_crying_face;
      Button btnCryingFace = rootView.findViewById(id);
      if (btnCryingFace == null) {
        break missingId;
      }

      id = R.id.btn_fire;
      Button btnFire = rootView.findViewById(id);
      if (btnFire == null) {
        break missingId;
      }

      id = R.id.btn_hearth;
      Button btnHearth = rootView.findViewById(id);
      if (btnHearth == null) {
        break missingId;
      }

      id = R.id.btn_hearth_eyes;
      Button btnHearthEyes = rootView.findViewById(id);
      if (btnHearthEyes == null) {
        break missingId;
      }

      id = R.id.btn_open_mouth;
      Button btnOpenMouth = rootView.findViewById(id);
      if (btnOpenMouth == null) {
        break missingId;
      }

      id = R.id.btn_raising_hands;
      Button btnRaisingHands = rootView.findViewById(id);
      if (btnRaisingHands == null) {
        break missingId;
      }

      id = R.id.btn_tears_of_joy;
      Button btnTearsOfJoy = rootView.findViewById(id);
      if (btnTearsOfJoy == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new CommentsEmojiBinding((ConstraintLayout) rootView, btnClappingHands, btnCryingFace,
          btnFire, btnHearth, btnHearthEyes, btnOpenMouth, btnRaisingHands, btnTearsOfJoy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout and ID mismatch fails at bind time and
    // names the view at fault.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
