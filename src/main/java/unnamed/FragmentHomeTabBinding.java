/*
 * Binds the views of the fragment_home_tab layout into one object so code can reach each one
 * through a field. inflate builds the layout and passes its root to bind, which looks up each
 * child by id in a fixed order and throws on the first one missing. Two included layouts are
 * wrapped in their own bindings, and the root also serves as layRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;
import com.garvenex.v2.widget.recyclerview.VideoRecyclerView;

public final class FragmentHomeTabBinding implements ViewBinding {
  /**
   * The inflated root; layRoot refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnCheckIn;

  @NonNull
  public final FloatingActionButton btnNewEvent;

  @NonNull
  public final FloatingActionButton btnOpenCamera;

  @NonNull
  public final FloatingActionButton btnOpenGallery;

  @NonNull
  public final FloatingActionMenu floatBtnAddQueue;

  /**
   * Set from the root view itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout layRoot;

  @NonNull
  public final ImageView imgLocationError;

  /**
   * Kept as a plain View; bind only checks that a view with this id exists and applies no narrower
   * type.
   */
  @NonNull
  public final View layHomePermission;

  @NonNull
  public final View layHomeTabTitle;

  /**
   * Binding of the included loading layout, built from the view found under loading_home_tab.
   */
  @NonNull
  public final LoadingViewBinding loadingHomeTab;

  /**
   * Binding of the included layout found under no_connection_label.
   */
  @NonNull
  public final NoConnectionBinding noConnectionLabel;

  @NonNull
  public final VideoRecyclerView recVwHomeTab;

  @NonNull
  public final ProgressBar recVwHomeTabProgress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHomeTab;

  @NonNull
  public final TextView txtLocationError;

  @NonNull
  public final View vwQrIconClickableArea;

  public FragmentHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnCheckIn, @NonNull FloatingActionButton btnNewEvent,
      @NonNull FloatingActionButton btnOpenCamera, @NonNull FloatingActionButton btnOpenGallery,
      @NonNull FloatingActionMenu floatBtnAddQueue, @NonNull ConstraintLayout layRoot,
      @NonNull ImageView imgLocationError, @NonNull View layHomePermission,
      @NonNull View layHomeTabTitle, @NonNull LoadingViewBinding loadingHomeTab,
      @NonNull NoConnectionBinding noConnectionLabel, @NonNull VideoRecyclerView recVwHomeTab,
      @NonNull ProgressBar recVwHomeTabProgress, @NonNull SwipeRefreshLayout swipeRefreshHomeTab,
      @NonNull TextView txtLocationError, @NonNull View vwQrIconClickableArea) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnNewEvent = btnNewEvent;
    this.btnOpenCamera = btnOpenCamera;
    this.btnOpenGallery = btnOpenGallery;
    this.floatBtnAddQueue = floatBtnAddQueue;
    this.layRoot = layRoot;
    this.imgLocationError = imgLocationError;
    this.layHomePermission = layHomePermission;
    this.layHomeTabTitle = layHomeTabTitle;
    this.loadingHomeTab = loadingHomeTab;
    this.noConnectionLabel = noConnectionLabel;
    this.recVwHomeTab = recVwHomeTab;
    this.recVwHomeTabProgress = recVwHomeTabProgress;
    this.swipeRefreshHomeTab = swipeRefreshHomeTab;
    this.txtLocationError = txtLocationError;
    this.vwQrIconClickableArea = vwQrIconClickableArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand when asked, so bind always gets the
    // layout root; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, the error names exactly the view
    // that was missing.
    int id;
    // Any null lookup breaks out of this block to the throw below; the return at its end is
    // reached only when every required view exists.
    missingId: {
      id = R.id.btn_check_in;
      FloatingActionButton btnCheckIn = (FloatingActionButton) rootView.findViewById(id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btn_new_event;
      FloatingActionButton btnNewEvent = (FloatingActionButton) rootView.findViewById(id);
      if (btnNewEvent == null) {
        break missingId;
      }

      id = R.id.btn_open_camera;
      FloatingActionButton btnOpenCamera = (FloatingActionButton) rootView.findViewById(id);
      if (btnOpenCamera == null) {
        break missingId;
      }

      id = R.id.btn_open_gallery;
      FloatingActionButton btnOpenGallery = (FloatingActionButton) rootView.findViewById(id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      id = R.id.float_btn_add_queue;
      FloatingActionMenu floatBtnAddQueue = (FloatingActionMenu) rootView.findViewById(id);
      if (floatBtnAddQueue == null) {
        break missingId;
      }

      // The root is reused as layRoot without a lookup, so this step has no null check; the cast
      // expects the layout root to be a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.img_location_error;
      ImageView imgLocationError = (ImageView) rootView.findViewById(id);
      if (imgLocationError == null) {
        break missingId;
      }

      id = R.id.lay_home_permission;
      View layHomePermission = rootView.findViewById(id);
      if (layHomePermission == null) {
        break missingId;
      }

      id = R.id.lay_home_tab_title;
      View layHomeTabTitle = rootView.findViewById(id);
      if (layHomeTabTitle == null) {
        break missingId;
      }

      id = R.id.loading_home_tab;
      View loadingHomeTab = rootView.findViewById(id);
      if (loadingHomeTab == null) {
        break missingId;
      }
      // Wraps the included view through LoadingViewBinding.bind; anything that call throws passes
      // straight out of this method.
      LoadingViewBinding binding_loadingHomeTab = LoadingViewBinding.bind(loadingHomeTab);

      id = R.id.no_connection_label;
      View noConnectionLabel = rootView.findViewById(id);
      if (noConnectionLabel == null) {
        break missingId;
      }
      // Same pattern for the no-connection layout; it runs only once every earlier lookup has
      // succeeded.
      NoConnectionBinding binding_noConnectionLabel = NoConnectionBinding.bind(noConnectionLabel);

      id = R.id.rec_vw_home_tab;
      VideoRecyclerView recVwHomeTab = (VideoRecyclerView) rootView.findViewById(id);
      if (recVwHomeTab == null) {
        break missingId;
      }

      id = R.id.rec_vw_home_tab_progress;
      ProgressBar recVwHomeTabProgress = (ProgressBar) rootView.findViewById(id);
      if (recVwHomeTabProgress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_home_tab;
      SwipeRefreshLayout swipeRefreshHomeTab = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshHomeTab == null) {
        break missingId;
      }

      id = R.id.txt_location_error;
      TextView txtLocationError = (TextView) rootView.findViewById(id);
      if (txtLocationError == null) {
        break missingId;
      }

      id = R.id.vw_qr_icon_clickable_area;
      View vwQrIconClickableArea = rootView.findViewById(id);
      if (vwQrIconClickableArea == null) {
        break missingId;
      }

      // The root argument and contentLayout are the same view, filling both rootView and layRoot.
      return new FragmentHomeTabBinding((ConstraintLayout) rootView, btnCheckIn, btnNewEvent,
          btnOpenCamera, btnOpenGallery, floatBtnAddQueue, contentLayout, imgLocationError,
          layHomePermission, layHomeTabTitle, binding_loadingHomeTab, binding_noConnectionLabel,
          recVwHomeTab, recVwHomeTabProgress, swipeRefreshHomeTab, txtLocationError,
          vwQrIconClickableArea);
    }
    // getResourceName turns the numeric id into its name, so a missing swipe_refresh_home_tab view
    // produces a message naming swipe_refresh_home_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
