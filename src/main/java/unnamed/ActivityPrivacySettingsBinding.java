/*
 * Turns the privacy settings layout into typed fields: the LinearLayout root, a toolbar and six
 * text rows, one for each settings page. inflate builds the tree, attaching it to a parent if
 * asked, and then calls bind. bind checks each view in turn and throws a NullPointerException
 * naming the first missing id, so any binding it returns has every field set.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.garvenex.android.R;

/**
 * Binding for activity_privacy_settings: the toolbar and one row for each privacy settings screen.
 */
public final class ActivityPrivacySettingsBinding implements ViewBinding {
  /**
   * The view bind receives, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout rootView;

  public final Toolbar toolbar;

  public final TextView visibilitySettingsOption;

  public final TextView chatSettingsOption;

  public final TextView likeMeSettingsOption;

  public final TextView blockedUsersSettingsOption;

  public final TextView fiestaAlbumsSettingsOption;

  public final TextView followMeSettingsOption;

  public ActivityPrivacySettingsBinding(LinearLayout rootView, Toolbar toolbar,
      TextView visibilitySettingsOption, TextView chatSettingsOption, TextView likeMeSettingsOption,
      TextView blockedUsersSettingsOption, TextView fiestaAlbumsSettingsOption,
      TextView followMeSettingsOption) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.visibilitySettingsOption = visibilitySettingsOption;
    this.chatSettingsOption = chatSettingsOption;
    this.likeMeSettingsOption = likeMeSettingsOption;
    this.blockedUsersSettingsOption = blockedUsersSettingsOption;
    this.fiestaAlbumsSettingsOption = fiestaAlbumsSettingsOption;
    this.followMeSettingsOption = followMeSettingsOption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacySettingsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout params of the XML root are not applied, and the caller has to
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the new root rather than the parent; the addView below
    // then attaches it, so bind gets the same view either way.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacySettingsBinding bind(View rootView) {
    // Keeps the id under test so the failure message can name it after a break.
    int id;
    // Seven checks run in a fixed order: the toolbar, then the six options. For example, a layout
    // lacking chat_settings_option leaves id at that value and skips the later rows and the
    // constructor.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.visibility_settings_option;
      TextView visibilitySettingsOption = rootView.findViewById(id);
      if (visibilitySettingsOption == null) {
        break missingId;
      }
      id = R.id.chat_settings_option;
      TextView chatSettingsOption = rootView.findViewById(id);
      if (chatSettingsOption == null) {
        break missingId;
      }
      id = R.id.like_me_settings_option;
      TextView likeMeSettingsOption = rootView.findViewById(id);
      if (likeMeSettingsOption == null) {
        break missingId;
      }
      id = R.id.blocked_users_settings_option;
      TextView blockedUsersSettingsOption = rootView.findViewById(id);
      if (blockedUsersSettingsOption == null) {
        break missingId;
      }
      id = R.id.fiesta_albums_settings_option;
      TextView fiestaAlbumsSettingsOption = rootView.findViewById(id);
      if (fiestaAlbumsSettingsOption == null) {
        break missingId;
      }
      id = R.id.follow_me_settings_option;
      TextView followMeSettingsOption = rootView.findViewById(id);
      if (followMeSettingsOption == null) {
        break missingId;
      }
      // The cast runs only after all lookups succeed, so a non-LinearLayout root with every id
      // present throws ClassCastException instead of the missing-id error.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, toolbar,
          visibilitySettingsOption, chatSettingsOption, likeMeSettingsOption,
          blockedUsersSettingsOption, fiestaAlbumsSettingsOption, followMeSettingsOption);
    }
    // getResourceName gives the id's package:type/entry name for the message; an id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
