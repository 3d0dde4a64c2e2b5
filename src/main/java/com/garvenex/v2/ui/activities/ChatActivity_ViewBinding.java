/*
 * Connects ChatActivity to the views of its layout with ButterKnife. The constructor looks up each
 * view by id under a source root and stores it in a field of the activity. For clickable views it
 * also installs a debouncing click listener that forwards the click to the activity. The binding
 * keeps its own reference to every view that got a listener, so that unbind can detach those
 * listeners later. unbind is meant to follow the constructor once: it nulls the activity's view
 * fields and the listeners, and a second call throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.ChatAudioRecordWidget;
import com.garvenex.widget.ChatToolbar;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Holds no state besides the target and the views that have listeners, and the target doubles as
 * the "still bound" flag that unbind checks.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ChatActivity target;

  /**
   * Each view field below mirrors one view that got a click listener. They are kept because unbind
   * must remove those listeners after the activity's fields are already null. One of them, the
   * add-as-friend clickable area, has no activity field at all.
   */
  public View viewStickersButton;

  public View viewCameraButton;

  public View viewMicrophoneButton;

  public View viewSendButton;

  public View viewNoticeSystemMessage;

  public View viewRejectFriendship;

  public View viewAcceptFriendship;

  public View viewAddAsFriend;

  public View viewMoreOptionsButton;

  public View viewMoreOptionIcon;

  public View viewRightIcon;

  public View viewGalleryButton;

  public View viewFabUnreadMsg;

  public View viewAddAsFriendClickableArea;

  /**
   * source is the root the lookups run under, and every id below must exist in it. A required
   * lookup fails with an error quoting its description string instead of returning null. A layout
   * that drops one of these ids therefore breaks the screen at bind time, not later.
   */
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    View view;
    // Plain findRequiredView returns an untyped View. The AsType variant used on the next lines
    // also checks the view's class, so swapping, say, the TextView sticky header for another type
    // fails here.
    target.mRootView = Utils.findRequiredView(source, R.id.rel_lay_chat_root_view, "field 'mRootView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ChatToolbar.class);
    target.mStickyHeader = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'mStickyHeader'", TextView.class);
    target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
    // Clickable views take two steps: look up the raw View, then castView it to the field's type.
    // The raw View is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.stickers_button, "field 'mStickersButton' and method 'onClick'");
    target.mStickersButton = Utils.castView(view, R.id.stickers_button, "field 'mStickersButton'", ImageButton.class);
    viewStickersButton = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one. These
    // listeners all hand the clicked view to the same onClick, which has to tell the buttons apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mInputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'mInputMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.camera_button, "field 'mCameraButton' and method 'onClick'");
    target.mCameraButton = Utils.castView(view, R.id.camera_button, "field 'mCameraButton'", ImageButton.class);
    viewCameraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.microphone_button, "field 'mMicrophoneButton' and method 'onClick'");
    // Bound as a ToggleButton, so the microphone view carries a checked state, unlike the
    // ImageButtons around it.
    target.mMicrophoneButton = Utils.castView(view, R.id.microphone_button, "field 'mMicrophoneButton'", ToggleButton.class);
    viewMicrophoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_button, "field 'mSendButton' and method 'onClick'");
    target.mSendButton = Utils.castView(view, R.id.send_button, "field 'mSendButton'", ImageButton.class);
    viewSendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mInputsContainer = Utils.findRequiredViewAsType(source, R.id.inputs_container, "field 'mInputsContainer'", LinearLayout.class);
    target.mAudioRecordWidget = Utils.findRequiredViewAsType(source, R.id.chat_audio_record_widget, "field 'mAudioRecordWidget'", ChatAudioRecordWidget.class);
    target.mLlSendButtonsContainer = Utils.findRequiredViewAsType(source, R.id.ll_send_buttons_container, "field 'mLlSendButtonsContainer'", LinearLayout.class);
    // No type check here, so the loading indicator may be any kind of view; the same holds for
    // every plain findRequiredView field.
    target.mLoading = Utils.findRequiredView(source, R.id.chat_messenger_loading, "field 'mLoading'");
    view = Utils.findRequiredView(source, R.id.notice_system_message_tv, "field 'mNoticeSystemMessageTv' and method 'onClick'");
    target.mNoticeSystemMessageTv = Utils.castView(view, R.id.notice_system_message_tv, "field 'mNoticeSystemMessageTv'", TextView.class);
    viewNoticeSystemMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_friendship, "field 'mBtnRejectFriendship' and method 'onClick'");
    target.mBtnRejectFriendship = Utils.castView(view, R.id.btn_reject_friendship, "field 'mBtnRejectFriendship'", ImageButton.class);
    viewRejectFriendship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept_friendship, "field 'btnAcceptFriendship' and method 'onClick'");
    target.btnAcceptFriendship = Utils.castView(view, R.id.btn_accept_friendship, "field 'btnAcceptFriendship'", ImageButton.class);
    viewAcceptFriendship = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The friendship-requested and add-as-friend button groups are bound as containers, separately
    // from the individual buttons inside them.
    target.mFriendshipRequestedButtons = Utils.findRequiredView(source, R.id.lin_lay_friendship_requested_buttons, "field 'mFriendshipRequestedButtons'");
    view = Utils.findRequiredView(source, R.id.btn_add_as_friend, "field 'btnAddAsFriend' and method 'onClick'");
    // No cast: the activity field takes the raw View, so this id may be any view type. The same is
    // true of the two more-options fields below.
    target.btnAddAsFriend = view;
    viewAddAsFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mAddAsFriendButtons = Utils.findRequiredView(source, R.id.lin_lay_add_as_friend_buttons, "field 'mAddAsFriendButtons'");
    // mMoreOptionsButton is bound to the chat buttons container id, while more_options_button
    // feeds mMoreOptionIcon; clicks on both go to onClick.
    view = Utils.findRequiredView(source, R.id.lin_lay_chat_buttons_container, "field 'mMoreOptionsButton' and method 'onClick'");
    target.mMoreOptionsButton = view;
    viewMoreOptionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_options_button, "field 'mMoreOptionIcon' and method 'onClick'");
    target.mMoreOptionIcon = view;
    viewMoreOptionIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id comes from the Facebook SDK's R class rather than the app's. Its click goes to
    // onViewClicked with no argument, the only listener here that does not pass the clicked view
    // on.
    view = Utils.findRequiredView(source, com.facebook.R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, com.facebook.R.id.right_icon, "field 'rightIcon'", ImageButton.class);
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Bound only as a field with no listener, like every other plain lookup outside the clickable
    // group.
    target.mFakeMargin = Utils.findRequiredView(source, R.id.vw_fake_margin, "field 'mFakeMargin'");
    view = Utils.findRequiredView(source, R.id.gallery_button, "field 'mGalleryButton' and method 'onClick'");
    target.mGalleryButton = Utils.castView(view, R.id.gallery_button, "field 'mGalleryButton'", ImageButton.class);
    viewGalleryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSecondaryButtons = Utils.findRequiredView(source, R.id.secundary_buttons, "field 'mSecondaryButtons'");
    // A second RecyclerView, holding stickers, separate from the message list bound near the top.
    target.mStickerList = Utils.findRequiredViewAsType(source, R.id.rec_vw_stickers, "field 'mStickerList'", RecyclerView.class);
    target.mAddAsFriendLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_add_friend, "field 'mAddAsFriendLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_unread_msg, "field 'mFabUnreadMsg' and method 'onClick'");
    target.mFabUnreadMsg = Utils.castView(view, R.id.fab_unread_msg, "field 'mFabUnreadMsg'", ImageButton.class);
    viewFabUnreadMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTxtVwUnreadBubble = Utils.findRequiredViewAsType(source, R.id.txt_vw_unread_bubble, "field 'mTxtVwUnreadBubble'", TextView.class);
    target.mLoadingMessages = Utils.findRequiredView(source, R.id.lin_lay_loading_messages, "field 'mLoadingMessages'");
    target.mProgressLoadingMessages = Utils.findRequiredViewAsType(source, R.id.pgb_loading_messages, "field 'mProgressLoadingMessages'", ProgressBar.class);
    target.mTutorialVw = Utils.findRequiredViewAsType(source, R.id.img_vw_tutorial, "field 'mTutorialVw'", ImageView.class);
    target.mTutorialContainer = Utils.findRequiredView(source, R.id.rel_tutorial_container, "field 'mTutorialContainer'");
    // Found only for its click listener: the description names just the method, and the activity
    // gets no field for this view.
    view = Utils.findRequiredView(source, R.id.vw_add_as_friend_clickable_area, "method 'onClick'");
    viewAddAsFriendClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the check so the activity's fields can still be cleared through it
    // after this.target is nulled.
    ChatActivity target = this.target;
    // A second unbind lands here, because the first one nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity lives on. Any
    // activity code that reads these fields after unbind sees null.
    target.mRootView = null;
    target.mToolbar = null;
    target.mStickyHeader = null;
    target.mMessageList = null;
    target.mStickersButton = null;
    target.mInputMessage = null;
    target.mCameraButton = null;
    target.mMicrophoneButton = null;
    target.mSendButton = null;
    target.mInputsContainer = null;
    target.mAudioRecordWidget = null;
    target.mLlSendButtonsContainer = null;
    target.mLoading = null;
    target.mNoticeSystemMessageTv = null;
    target.mBtnRejectFriendship = null;
    target.btnAcceptFriendship = null;
    target.mFriendshipRequestedButtons = null;
    target.btnAddAsFriend = null;
    target.mAddAsFriendButtons = null;
    target.mMoreOptionsButton = null;
    target.mMoreOptionIcon = null;
    target.rightIcon = null;
    target.mFakeMargin = null;
    target.mGalleryButton = null;
    target.mSecondaryButtons = null;
    target.mStickerList = null;
    target.mAddAsFriendLabel = null;
    target.mFabUnreadMsg = null;
    target.mTxtVwUnreadBubble = null;
    target.mLoadingMessages = null;
    target.mProgressLoadingMessages = null;
    target.mTutorialVw = null;
    target.mTutorialContainer = null;

    // Listeners are cleared through the binding's own view references, since the activity's fields
    // are already null. Each listener captured the activity, so this drops the views' hold on it.
    viewStickersButton.setOnClickListener(null);
    viewStickersButton = null;
    viewCameraButton.setOnClickListener(null);
    viewCameraButton = null;
    viewMicrophoneButton.setOnClickListener(null);
    viewMicrophoneButton = null;
    viewSendButton.setOnClickListener(null);
    viewSendButton = null;
    viewNoticeSystemMessage.setOnClickListener(null);
    viewNoticeSystemMessage = null;
    viewRejectFriendship.setOnClickListener(null);
    viewRejectFriendship = null;
    viewAcceptFriendship.setOnClickListener(null);
    viewAcceptFriendship = null;
    viewAddAsFriend.setOnClickListener(null);
    viewAddAsFriend = null;
    viewMoreOptionsButton.setOnClickListener(null);
    viewMoreOptionsButton = null;
    viewMoreOptionIcon.setOnClickListener(null);
    viewMoreOptionIcon = null;
    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewGalleryButton.setOnClickListener(null);
    viewGalleryButton = null;
    viewFabUnreadMsg.setOnClickListener(null);
    viewFabUnreadMsg = null;
    // Last of the fourteen views with listeners. A view that gets a listener in the constructor
    // needs a matching pair of lines here, or unbind leaves that listener, and its reference to
    // the activity, attached.
    viewAddAsFriendClickableArea.setOnClickListener(null);
    viewAddAsFriendClickableArea = null;
  }
}
