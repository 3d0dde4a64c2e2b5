/*
 * Binds the shareholders layout below a root View: a toolbar, the list, an add control, a check
 * button, a list header and a list container. inflate creates the tree, attaching it if asked, and
 * bind resolves each id through require. require fails on the first missing view, so the @NonNull
 * fields hold for any binding made by bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

/**
 * Holds the views of activity_share_holders (the shareholders list of a business profile).
 */
public final class ActivityShareHoldersBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerShareHolders;

  @NonNull
  public final View btnAddShareHolder;

  @NonNull
  public final CircleCheckButton checkNoOwnersMore25;

  @NonNull
  public final View listHeader;

  @NonNull
  public final View listContainer;

  public ActivityShareHoldersBinding(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull RecyclerView recyclerShareHolders, @NonNull View btnAddShareHolder,
      @NonNull CircleCheckButton checkNoOwnersMore25, @NonNull View listHeader,
      @NonNull View listContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerShareHolders = recyclerShareHolders;
    this.btnAddShareHolder = btnAddShareHolder;
    this.checkNoOwnersMore25 = checkNoOwnersMore25;
    this.listHeader = listHeader;
    this.listContainer = listContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareHoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareHoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call keeps attach false so the returned view is the layout's own root. Attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_holders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareHoldersBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so when several ids are missing the error names the
    // first; for example, toolbar is reported before recycler_share_holders. The root is taken as
    // any View, with no cast.
    return new ActivityShareHoldersBinding(rootView,
        require(rootView, R.id.toolbar), require(rootView, R.id.recycler_share_holders),
        require(rootView, R.id.btn_add_share_holder), require(rootView, R.id.check_no_owners_more_25),
        require(rootView, R.id.list_header), require(rootView, R.id.list_container));
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T require(View rootView, int id) {
    // T is inferred from the call site and the cast is unchecked, so a view of the wrong class
    // surfaces as ClassCastException in bind, where the result meets the constructor's parameter
    // type.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
