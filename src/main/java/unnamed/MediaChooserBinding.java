/*
 * Holds typed references to the media chooser layout's views: the root ConstraintLayout, the app
 * bar container and the my_fragmentation FrameLayout. The inflate overloads build the tree from
 * activity_media_chooser and pass the new root to bind. bind checks the required children by id
 * and throws a NullPointerException that names the first missing one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.garvenex.android.R;

public final class MediaChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarFileChooserToolbarContainer;

  @NonNull
  public final FrameLayout myFragmentation;

  @NonNull
  public final ConstraintLayout container;

  public MediaChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarFileChooserToolbarContainer,
      @NonNull FrameLayout myFragmentation, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.appbarFileChooserToolbarContainer = appbarFileChooserToolbarContainer;
    this.myFragmentation = myFragmentation;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so inflate returns the new view
    // rather than the parent; attaching is done explicitly afterwards when asked.
    View root = inflater.inflate(R.layout.activity_media_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaChooserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id that failed for the error
    // message.
    missingId: {
      id = R.id.appbar_file_chooser_toolbar_container;
      AppBarLayout appbarFileChooserToolbarContainer = (AppBarLayout) rootView.findViewById(id);
      if (appbarFileChooserToolbarContainer == null) {
        break missingId;
      }

      id = R.id.my_fragmentation;
      FrameLayout myFragmentation = (FrameLayout) rootView.findViewById(id);
      if (myFragmentation == null) {
        break missingId;
      }

      // container is not looked up: it is the root view itself, so container and rootView refer to
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new MediaChooserBinding((ConstraintLayout) rootView, appbarFileChooserToolbarContainer,
          myFragmentation, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
