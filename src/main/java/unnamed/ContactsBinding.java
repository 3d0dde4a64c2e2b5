/*
 * Binds the contacts screen layout to typed view fields: inflate builds the activity_contacts
 * layout, and bind looks up each required child by id and wraps the two included layouts in their
 * own bindings. bind fails fast with a NullPointerException naming the first id it cannot find. A
 * layout change that drops or renames a view therefore shows up at binding time, not at first use.
 * The root view doubles as container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;

public final class ContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root again for this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FloatingActionButton inviteFriendsButton;

  @NonNull
  public final FloatingActionMenu searchAndInviteMenu;

  @NonNull
  public final FloatingActionButton searchGarvenexFriendsButton;

  /**
   * Binding of an included layout, built by SocialWidgetBinding.bind on the found view.
   */
  @NonNull
  public final SocialWidgetBinding contactsSocialWidget;

  @NonNull
  public final SwipeRefreshLayout contactsRefreshLayout;

  @NonNull
  public final LoadingViewBinding homeFriendsLoading;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public ContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton inviteFriendsButton,
      @NonNull FloatingActionMenu searchAndInviteMenu,
      @NonNull FloatingActionButton searchGarvenexFriendsButton,
      @NonNull SwipeRefreshLayout contactsRefreshLayout, @NonNull ConstraintLayout container,
      @NonNull SocialWidgetBinding contactsSocialWidget,
      @NonNull LoadingViewBinding homeFriendsLoading, @NonNull RecyclerView friendsRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inviteFriendsButton = inviteFriendsButton;
    this.searchAndInviteMenu = searchAndInviteMenu;
    this.searchGarvenexFriendsButton = searchGarvenexFriendsButton;
    this.contactsRefreshLayout = contactsRefreshLayout;
    this.container = container;
    this.contactsSocialWidget = contactsSocialWidget;
    this.homeFriendsLoading = homeFriendsLoading;
    this.friendsRecyclerView = friendsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; because attaching happens through addView afterwards,
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block; reaching the return means all eight looked-up
    // views were found.
    missingId: {
      id = R.id.btn_invite_friends;
      FloatingActionButton inviteFriendsButton = rootView.findViewById(id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      id = R.id.btn_search_and_invite;
      FloatingActionMenu searchAndInviteMenu = rootView.findViewById(id);
      if (searchAndInviteMenu == null) {
        break missingId;
      }

      id = R.id.btn_search_garvenex_friends;
      FloatingActionButton searchGarvenexFriendsButton = rootView.findViewById(id);
      if (searchGarvenexFriendsButton == null) {
        break missingId;
      }

      id = R.id.contacts_refresh_layout;
      SwipeRefreshLayout contactsRefreshLayout = rootView.findViewById(id);
      if (contactsRefreshLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contacts_social_widget;
      View contactsSocialWidget = rootView.findViewById(id);
      if (contactsSocialWidget == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the child binding never gets a null view.
      SocialWidgetBinding binding_contactsSocialWidget = SocialWidgetBinding.bind(contactsSocialWidget);

      id = R.id.home_friends_loading;
      View homeFriendsLoading = rootView.findViewById(id);
      if (homeFriendsLoading == null) {
        break missingId;
      }
      LoadingViewBinding binding_homeFriendsLoading = LoadingViewBinding.bind(homeFriendsLoading);

      id = R.id.rec_vw_friends;
      RecyclerView friendsRecyclerView = rootView.findViewById(id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_contacts;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContactsBinding((ConstraintLayout) rootView, inviteFriendsButton,
          searchAndInviteMenu, searchGarvenexFriendsButton, contactsRefreshLayout, container,
          binding_contactsSocialWidget, binding_homeFriendsLoading, friendsRecyclerView, toolbar);
    }
    // Example: if rec_vw_friends is absent, id still holds R.id.rec_vw_friends, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
