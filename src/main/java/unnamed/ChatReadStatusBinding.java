/*
 * Binds the views of the chat read-status layout: a RelativeLayout root that holds a list of
 * readers and a toolbar. The inflate methods inflate the layout and pass its root to bind. bind
 * finds the two child views by ID and throws an exception naming the first ID that is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

public final class ChatReadStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerVwReaders;

  /**
   * Same object as rootView; bind fills it by casting the root view, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbarReadStatus;

  public ChatReadStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerVwReaders, @NonNull RelativeLayout root,
      @NonNull Toolbar toolbarReadStatus) {
    this.rootView = rootView;
    this.recyclerVwReaders = recyclerVwReaders;
    this.root = root;
    this.toolbarReadStatus = toolbarReadStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; when attachToParent is true,
    // the parent, which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.activity_chat_read_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReadStatusBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.recycler_vw_readers;
      RecyclerView recyclerVwReaders = rootView.findViewById(id);
      if (recyclerVwReaders == null) {
        break missingId;
      }

      // No lookup is done for this field, so it cannot take the missing-view path; the cast
      // requires a RelativeLayout root.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar_read_status;
      Toolbar toolbarReadStatus = rootView.findViewById(id);
      if (toolbarReadStatus == null) {
        break missingId;
      }

      return new ChatReadStatusBinding((RelativeLayout) rootView, recyclerVwReaders, root,
          toolbarReadStatus);
    }
    // Reached only through break, with id holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
