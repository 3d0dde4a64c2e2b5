/*
 * Drives a chat screen. It binds the layout with ButterKnife and builds the message list, the
 * sticker grid and the attachment popup. It then hands control to a ChatPresenter, which loads the
 * chat and calls back through the ChatScreenView methods. Most of those callbacks wrap their work
 * in runOnUiThread, so they can be called off the UI thread. Shared flags such as keyboardVisible,
 * scrolledUp and optionsVisible are updated by the layout and scroll listeners. They decide
 * whether panels open at once or after a delay, whether the list follows new messages, and what
 * the back key does. Results of the screens it starts come back through onActivityResult, keyed by
 * the request code each launcher passed.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.StickersAdapter;
import com.garvenex.v2.widget.ChatAudioRecordWidget;
import com.garvenex.widget.ChatToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.ChatMedia;
import unnamed.ChatBubbleRenderer;
import unnamed.ChatInputState;
import unnamed.ChatItem;
import unnamed.ChatMessageAdapter;
import unnamed.ChatPresenter;
import unnamed.ChatUser;
import unnamed.ChatScreenView;
import unnamed.ComponentProvider;
import androidx.core.content.ContextCompat;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.EventFactory;
import unnamed.FeedItem;
import unnamed.GeoPointDto;
import unnamed.IChatPresenter;
import unnamed.MediaType;
import unnamed.MessageHelper;
import unnamed.MessageType;
import unnamed.PermissionRequest;
import unnamed.Person;
import unnamed.ProfileLauncher;
import unnamed.RecordingCallback;
import unnamed.ScreenDTO;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.StickerItem;
import unnamed.GarveNexUtils;

/**
 * One activity serves as the presenter's view, the bubble renderer's host, the toolbar listener,
 * the overflow menu listener and the sticker listener, so every one of those callbacks lands here.
 */
public class ChatActivity extends BaseActivity implements ChatScreenView, ChatToolbar.ToolbarListener, ChatBubbleRenderer.ChatHost,
        PopupMenu.OnMenuItemClickListener, StickersAdapter.StickerSelectionListener {

    /**
     * Toolbar buttons such as bomb, settings, calls and attachments are reached through this
     * widget's getters. Many state methods below change them together with the input row.
     */
    @BindView(R.id.toolbar)
    public ChatToolbar mToolbar;

    /**
     * Assigned in initPresenter during onCreate. Methods that use it without a check rely on
     * onCreate having finished.
     */
    public IChatPresenter presenter;

    @BindView(R.id.chat_messenger_loading)
    public View mLoading;

    @BindView(R.id.pgb_loading_messages)
    public ProgressBar mProgressLoadingMessages;

    @BindView(R.id.rel_lay_chat_root_view)
    public View mRootView;

    @BindView(R.id.inputs_container)
    public LinearLayout mInputsContainer;

    @BindView(R.id.more_options_button)
    public View mMoreOptionIcon;

    @BindView(R.id.stickers_button)
    public ImageButton mStickersButton;

    @BindView(R.id.camera_button)
    public ImageButton mCameraButton;

    @BindView(R.id.microphone_button)
    public ToggleButton mMicrophoneButton;

    @BindView(R.id.gallery_button)
    public ImageButton mGalleryButton;

    @BindView(R.id.ll_send_buttons_container)
    public LinearLayout mLlSendButtonsContainer;

    @BindView(R.id.notice_system_message_tv)
    public TextView mNoticeSystemMessageTv;

    @BindView(R.id.txt_vw_add_friend)
    public TextView mAddAsFriendLabel;

    @BindView(R.id.lin_lay_friendship_requested_buttons)
    public View mFriendshipRequestedButtons;

    @BindView(R.id.vw_fake_margin)
    public View mFakeMargin;

    @BindView(R.id.btn_add_as_friend)
    public View btnAddAsFriend;


    @BindView(R.id.fab_unread_msg)
    public ImageButton mFabUnreadMsg;


    @BindView(R.id.rec_vw_stickers)
    public RecyclerView mStickerList;

    @BindView(R.id.sticky_header)
    public TextView mStickyHeader;

    @BindView(R.id.chat_audio_record_widget)
    public ChatAudioRecordWidget mAudioRecordWidget;

    @BindView(R.id.send_button)
    public ImageButton mSendButton;

    @BindView(R.id.secundary_buttons)
    public View mSecondaryButtons;

    @BindView(R.id.lin_lay_chat_buttons_container)
    public View mMoreOptionsButton;


    @BindView(R.id.message_list)
    public RecyclerView mMessageList;

    @BindView(R.id.input_message)
    public EditText mInputMessage;

    @BindView(R.id.right_icon)
    public ImageButton rightIcon;

    @BindView(R.id.txt_vw_unread_bubble)
    public TextView mTxtVwUnreadBubble;

    @BindView(R.id.lin_lay_loading_messages)
    public View mLoadingMessages;


    /**
     * Set once in setupViews, which runs before initPresenter creates the presenter.
     */
    public ChatMessageAdapter messageAdapter;

    /**
     * This flag and the next are cleared in order, first then second, by showInfoSnackbar. Only
     * once both are false can a snackbar appear.
     */
    public boolean snackbarFirstPending = true;

    public boolean snackbarSecondPending = true;

    /**
     * Compared in checkKeyboardVisibility against the gap between the window root height and the
     * mRootView height.
     */
    public float keyboardHeightThreshold;

    /**
     * Created once in setupAttachmentMenu and shown as a drop-down anchored on the send buttons
     * row, using the two offsets below.
     */
    public PopupWindow attachmentMenu;

    /**
     * The X offset is fixed at 10 px by setupAttachmentMenu. The Y offset is recomputed by
     * computeAttachmentOffsets before each showing.
     */
    public int attachmentMenuOffsetX;

    public int attachmentMenuOffsetY;

    /**
     * Written only by checkKeyboardVisibility, on each global layout. Read to choose between
     * opening a panel at once or after a delay, by onBackPressed, and for the attachment offset
     * factor.
     */
    public boolean keyboardVisible;

    /**
     * True between the start and end callbacks of the sticky header fade. updateStickyHeader
     * ignores every call while it is set.
     */
    public boolean stickyHeaderAnimating;

    /**
     * Set on every scroll event to whether that event moved upward (dy below zero), so any later
     * downward step clears it. The automatic scroll to the bottom is held back while it is true.
     */
    public boolean scrolledUp;

    /**
     * Set by showViewAnimated and cleared by hideView as soon as each animation starts, not when
     * it ends. onBackPressed closes panels first while it is true.
     */
    public boolean optionsVisible;

    /**
     * The bottom margin a panel animates to when hidden. It is computed by
     * computeStickersHideMargin after the presenter is set up, so it is zero before that.
     */
    public int stickersHideMargin;

    public ScreenDTO screenSize;

    @BindView(R.id.btn_accept_friendship)
    public ImageButton btnAcceptFriendship;

    @BindView(R.id.btn_reject_friendship)
    public ImageButton mBtnRejectFriendship;

    @BindView(R.id.lin_lay_add_as_friend_buttons)
    public View mAddAsFriendButtons;

    public Snackbar snackbar;

    @BindView(R.id.rel_tutorial_container)
    public View mTutorialContainer;

    @BindView(R.id.img_vw_tutorial)
    public ImageView mTutorialVw;

    private void updateToolbarTitle(String str) {
        mToolbar.setToolbarTitle(str);
    }

    private void hideBombButton() {
        mToolbar.getBombButton().setVisibility(View.GONE);
    }

    private void updateToolbarSubtitle(String str) {
        mToolbar.setToolbarSubTitle(str);
    }

    private void hideCallButtons() {
        mToolbar.getVideoCallButton().setVisibility(View.GONE);
        mToolbar.getPhoneCallButton().setVisibility(View.GONE);
    }

    private void hideLoadingMessages() {
        mLoadingMessages.setVisibility(View.GONE);
    }

    /**
     * Without either fine or coarse location permission, it starts PermissionActivity with a
     * location_share event. With at least one of them granted, it calls presenter.startVideoCall.
     * The popup is dismissed in both cases.
     */
    private void onShareLocationClicked(PopupWindow popupWindow, View view) {
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PermissionActivity.start(this, EventFactory.create("location_share"));
        } else {
            presenter.startVideoCall();
        }
        popupWindow.dismiss();
    }

    /**
     * Slides the recorder out and unchecks the microphone toggle, so the panel and the toggle stay
     * in step.
     */
    private void hideAudioRecordWidget() {
        animateView(mAudioRecordWidget, false);
        setMicChecked(false);
    }

    /**
     * Runs on every global layout of the root view. The window root height minus mRootView height
     * is the space the keyboard takes. On a 2000 px screen the threshold is 400, so a gap of 900
     * px counts as an open keyboard and a gap of 120 px does not.
     */
    private void checkKeyboardVisibility() {
        int rootViewHeight = mRootView.getRootView().getHeight() - mRootView.getHeight();
        boolean wasKeyboardVisible = keyboardVisible;
        keyboardVisible = rootViewHeight > keyboardHeightThreshold;

        // The list follows the keyboard only when the last scroll step did not move up, the list
        // is already near the bottom, and the keyboard is now open.
        boolean shouldScrollToBottom = !scrolledUp && GarveNexUtils.isNearBottom(mMessageList)
                && keyboardVisible;

        if (shouldScrollToBottom) {
            scrollToBottom();
        }

        // An open keyboard closes both bottom panels at once, without animation, and clears the
        // sticker and microphone button states.
        if (keyboardVisible) {
            mAudioRecordWidget.setVisibility(View.GONE);
            mStickerList.setVisibility(View.GONE);
            mStickersButton.setSelected(false);
            mMicrophoneButton.setChecked(false);
        } else if (attachmentMenu.isShowing() && wasKeyboardVisible) {
            attachmentMenu.dismiss();
        }
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    /**
     * Gaining focus with non-blank text collapses the more-options row. Empty or whitespace-only
     * text leaves the row as it is.
     */
    private void onMessageFocusChanged(View view, boolean hasFocus) {
        if (hasFocus && !mInputMessage.getText().toString().trim().isEmpty()) {
            hideMoreOptions();
        }
    }

    private void hideStickers() {
        mStickersButton.setSelected(false);
        animateView(mStickerList, false);
    }

    /**
     * Both handled items and any other item return false, so the click is reported as not consumed
     * in every case.
     */
    private boolean onAddContactMenuItemClicked(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_add_as_friend:
                presenter.openProfile();
                return false;
            case R.id.menu_follow:
                presenter.followUser();
                return false;
            default:
                return false;
        }
    }

    private void showLoadingMessages() {
        mLoadingMessages.setVisibility(View.VISIBLE);
    }

    /**
     * Enables the inputs and the toolbar bomb and attachments buttons at full opacity, and hides
     * the notice line with empty text.
     */
    private void showNormalState() {
        setInputState(true, 1.0F, View.GONE, "");
    }

    /**
     * Each long-press dialog action dismisses the dialog before calling the presenter; this one
     * passes the item to presenter.selectMessage.
     */
    private void onForwardClicked(AlertDialog dialog, FeedItem item, View view) {
        dialog.dismiss();
        presenter.selectMessage(item);
    }

    private void onLeaveGroupConfirmed(View view) {
        presenter.leaveGroup();
    }

    /**
     * The remove option calls presenter.resendBombMessage with the pressed item, the same call
     * onMessageExpired makes.
     */
    private void onRemoveMessageClicked(AlertDialog dialog, FeedItem item, View view) {
        dialog.dismiss();
        presenter.resendBombMessage(item);
    }

    /**
     * insertFirst returns the index the item received. scrollToIndex then scrolls there only when
     * that index is not -1 and the list is near the bottom.
     */
    private void scrollToMessageItem(FeedItem item) {
        if (messageAdapter != null) {
            scrollToIndex(messageAdapter.insertFirst(item));
        }
    }

    private void onMessageInfoClicked(AlertDialog dialog, FeedItem item, View view) {
        dialog.dismiss();
        presenter.showReaders(item);
    }

    /**
     * The two indexes go to insertMessages unchanged, and the presenter is then told, with false,
     * that the older page is in place.
     */
    private void onMessagesMoved(List<FeedItem> list, int i, int i2) {
        messageAdapter.insertMessages(list, i, i2);
        presenter.onPreviousPageShown(false);
    }

    private void onCopyClicked(AlertDialog dialog, FeedItem item, View view) {
        dialog.dismiss();
        presenter.copyMessage(item, (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
    }

    /**
     * The floating button shows while the last visible position is before the last item. With 50
     * items and position 47 visible, it shows. At position 49 it hides, and a visible unread
     * bubble is then hidden too and typing is cleared. An empty list reports position -1, and -1 <
     * -1 is false, so the button hides.
     */
    public final synchronized void updateUnreadButton(LinearLayoutManager linearLayoutManager) {
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int itemCount = linearLayoutManager.getItemCount();

        boolean render = lastVisibleItemPosition < itemCount - 1;
        mFabUnreadMsg.setVisibility(render ? View.VISIBLE : View.GONE);
        if (mTxtVwUnreadBubble.getVisibility() == View.VISIBLE) {
            mTxtVwUnreadBubble.setVisibility(!render ? View.GONE : View.VISIBLE);
            if (!render) {
                presenter.clearTyping();
            }
        }
    }

    /**
     * Disables the input row and the toolbar bomb and attachments buttons at half opacity, and
     * shows the left-group notice. The settings icon and its container are disabled only here,
     * because setInputState does not reach them.
     */
    private void showGroupLeft() {
        hideMessagesLoading();
        setInputState(false, 0.5F, View.VISIBLE, getString(R.string.lbl_you_left_this_group));
        setViewEnabledAlpha(mToolbar.getBombButton(), false, 0.5F);
        View imgBtnSettings = mToolbar.getImgBtnSettings();
        float alpha = 0.5F;
        setViewEnabledAlpha(imgBtnSettings, false, alpha);
        setViewEnabledAlpha(mToolbar.getRelLaySettingsContainer(), false, alpha);
        setViewEnabledAlpha(mSendButton, false, alpha);
    }

    /**
     * Runs on the worker thread that showRecordingPanel starts. It sleeps 400 ms so the keyboard
     * hidden just before can close, then posts showRecordingMode to the UI thread. An interrupt
     * prints the trace, and the panel is not shown.
     */
    private void showRecordingModeDelayed() {
        try {
            Thread.sleep(400L);
            runOnUiThread(() -> showRecordingMode());

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void onClearChatConfirmed(View view) {
        presenter.clearChatHistory();
    }

    /**
     * Same 400 ms worker-thread delay as showRecordingModeDelayed, used by showStickersPanel when
     * the keyboard was open.
     */
    private void showStickersDelayed() {
        try {
            Thread.sleep(400L);
            runOnUiThread(() -> showStickers());

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list still reaches setMessages but skips the scroll. With no beginning marker
     * (findBeginningIndex returns -1), a list of 30 scrolls to index 29, the last item. Otherwise
     * it scrolls to the marker's index. Keyboard detection begins here, after a load, not in
     * setupViews.
     */
    private void onMessagesLoaded(List<FeedItem> list) {
        messageAdapter.setMessages(list);
        if (list != null) {
            int findBeginningIndex = messageAdapter.findBeginningIndex();
            int i = findBeginningIndex == -1 ? list.size() - 1 : findBeginningIndex;
            mMessageList.scrollToPosition(i);
        }
        setupLayoutListener();
    }

    /**
     * The count is formatted by formatCountWithPlus with 2, and the floating button is forced
     * visible along with the bubble.
     */
    private void showUnreadBubble(int i) {
        mFabUnreadMsg.setVisibility(View.VISIBLE);
        mTxtVwUnreadBubble.setText(GarveNexUtils.formatCountWithPlus(i, 2));
        mTxtVwUnreadBubble.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the item's current position by equality in the adapter's list. An item that is not
     * present passes -1 to updateMessage.
     */
    private void onMessageUpdated2(FeedItem item) {
        if (messageAdapter != null) {
            messageAdapter.updateMessage(item, messageAdapter.getItems().indexOf(item));
        }
    }

    /**
     * The guard only checks that the adapter holds at least one item; i itself is not checked
     * against the range.
     */
    private void smoothScrollToItem(int i) {
        if (messageAdapter.getItemCount() - 1 >= 0) {
            mMessageList.smoothScrollToPosition(i);
        }
    }

    private void updateMessageStatus(FeedItem item, int i) {
        if (messageAdapter != null) {
            messageAdapter.updateMessage(item, i);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper. That is the UI thread here, because
     * smoothScrollToMessage posts this call with runOnUiThread.
     */
    private void scheduleSmoothScroll(int i) {
        new Handler().postDelayed(() -> smoothScrollToItem(i), 200L);
    }

    private void updateMessageProgress(FeedItem item, int i, int i2) {
        if (messageAdapter != null) {
            messageAdapter.removeMessage(item, i, i2);
        }
    }

    private void refreshMessage(FeedItem item) {
        messageAdapter.resumeBombs(item);
    }

    /**
     * Same dimming as showGroupLeft with the deleted-chat notice. It also closes the recorder, the
     * sticker panel and the keyboard.
     */
    private void showChatDeleted() {
        hideMessagesLoading();
        setInputState(false, 0.5F, View.VISIBLE, getString(R.string.lbl_chat_has_been_deleted));
        setViewEnabledAlpha(mToolbar.getBombButton(), false, 0.5F);
        View imgBtnSettings = mToolbar.getImgBtnSettings();
        float alpha = 0.5F;
        setViewEnabledAlpha(imgBtnSettings, false, alpha);
        setViewEnabledAlpha(mToolbar.getRelLaySettingsContainer(), false, alpha);
        setViewEnabledAlpha(mSendButton, false, alpha);
        hideAudioRecorder();
        hideStickersPanel();
        GarveNexUtils.hideKeyboard(this);
    }

    private void updateItemAt(int i) {
        if (messageAdapter != null) {
            messageAdapter.notifyChangedFrom(i);
        }
    }

    private void hideFriendshipButtons() {
        mAddAsFriendButtons.setVisibility(View.GONE);
        mFriendshipRequestedButtons.setVisibility(View.GONE);
        setNoticeMessage(View.GONE, "");
    }

    /**
     * The ChatInputState holds template views. Each real view copies their alpha, visibility and
     * enabled state through syncViewState. A disabled input template clears the typed text; an
     * enabled one first re-enables the send button at full opacity.
     */
    private void applyViewState(ChatInputState uiState) {
        // if not enabled clear the inputs
        if (!uiState.getInputMessage().isEnabled()) {
            mInputMessage.setText("");
        } else {
            // enable send button and set alpha to visible
            mSendButton.setEnabled(true);
            mSendButton.setAlpha(1.0F);
        }

        // set enabled and visible states for views based on uiState
        syncViewState(mInputMessage, uiState.getInputMessage());
        syncViewState(mStickersButton, uiState.getStickersButton());
        // A disabled stickers template also drops the selected state, so the toggle does not stay
        // highlighted.
        if (!uiState.getStickersButton().isEnabled()) {
            mStickersButton.setSelected(false);
        }
        syncViewState(mCameraButton, uiState.getCameraButton());
        syncViewState(mMicrophoneButton, uiState.getMicrophoneButton());

        // A disabled microphone template also closes the recorder panel.
        if (!uiState.getMicrophoneButton().isEnabled()) {
            hideAudioRecorder();
        }
        syncViewState(mGalleryButton, uiState.getGalleryButton());
        syncViewState(mFriendshipRequestedButtons, uiState.getFriendshipRequestedButtons());
        syncViewState(mToolbar.getBombButton(), uiState.getBombButton());
        syncViewState(mToolbar.getImgBtnSettings(), uiState.getSettingsButton());
        syncViewState(mToolbar.getRelLaySettingsContainer(), uiState.getSettingsButton());
        syncViewState(mAddAsFriendButtons, uiState.getAddAsFriendButtons());

        // sync text attributes and visible states
        syncTextView(mAddAsFriendLabel, uiState.getAddAsFriendLabel());
        syncTextView(mNoticeSystemMessageTv, uiState.getNoticeSystemMessage());

        // The sticker grid is synced only while it is shown, so the template never opens a hidden
        // panel.
        if (mStickerList.getVisibility() == View.VISIBLE) {
            syncViewState(mStickerList, uiState.getStickerList());
        }

        // handle more options button logic
        if (uiState.getMoreOptionIcon().isEnabled() != mMoreOptionIcon.isEnabled()
                || uiState.getMoreOptionIcon().getVisibility() != mMoreOptionIcon.getVisibility()) {
            syncViewState(mMoreOptionIcon, uiState.getMoreOptionIcon());
            syncViewState(mMoreOptionsButton, uiState.getMoreOptionsButton());

            if (!uiState.getMoreOptionIcon().isEnabled()) {
                rightIcon.setVisibility(View.GONE);
            }

        }

        // The container sync comes last, and the fake margin is recomputed after all more-options
        // changes.
        syncViewState(mInputsContainer, uiState.getInputsContainer());
        updateFakeMargin();

    }

    private void scrollToPosition(int i) {
        mMessageList.scrollToPosition(i);
    }

    /**
     * Hides the bomb button through removeBombButton, then re-enables the settings container and
     * both more-options views at full opacity.
     */
    private void showTopButtons() {
        removeBombButton();
        float alpha = 1.0F;
        setViewEnabledAlpha(mToolbar.getRelLaySettingsContainer(), true, alpha);
        setViewEnabledAlpha(mMoreOptionIcon, true, alpha);
        setViewEnabledAlpha(mMoreOptionsButton, true, alpha);
    }

    /**
     * Scrolls to itemCount - 1, so 12 items go to index 11. An empty adapter fails the guard and
     * nothing happens.
     */
    private void scrollToLastMessage() {
        if (messageAdapter.getItemCount() - 1 >= 0) {
            mMessageList.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    private void addMessage(FeedItem item) {
        messageAdapter.addMessage(item);
    }

    /**
     * Every call of scrollToBottom ends here, after a 200 ms delay on a Handler of the UI thread.
     */
    private void scrollToLastMessageDelayed() {
        new Handler().postDelayed(() -> scrollToLastMessage(), 200L);
    }

    private void stopAudioRecording() {
        mAudioRecordWidget.cancelRecording();
    }

    private void scrollToPositionIfNeeded(int i) {
        if (messageAdapter.getItemCount() - 1 >= 0) {
            mMessageList.scrollToPosition(i);
        }
    }

    private void clearUnreadBubble() {
        mTxtVwUnreadBubble.setText("");
    }

    private void scrollToPositionDelayed(int i) {
        new Handler().postDelayed(() -> scrollToPositionIfNeeded(i), 200L);
    }

    private void dimInputs() {
        setInputsEnabled(false, 0.5F);
    }

    /**
     * Acts only when the toolbar toggle disagrees with the requested mode. After setChecked, the
     * toggle is read back, and the matching activated or deactivated snackbar is requested only if
     * it now agrees.
     */
    private void onBombModeChanged(boolean enabled) {
        if (enabled != mToolbar.getBombButton().isChecked()) {
            mToolbar.getBombButton().setChecked(enabled);
            if (enabled == mToolbar.getBombButton().isChecked()) {
                if (enabled) {
                    showInfoSnackbar(mRootView, getString(R.string.msg_info_bomb_mode_activated));
                } else {
                    showInfoSnackbar(mRootView, getString(R.string.msg_info_bomb_mode_deactivated));
                }
            }
        }
    }

    /**
     * Always leaves the bomb button disabled; the opaque flag only chooses between alpha 1.0 and
     * 0.5.
     */
    private void setBombDim(boolean opaque) {
        setViewEnabledAlpha(mToolbar.getBombButton(), false, opaque ? 1.0F : 0.5F);
    }

    private void refreshAdapter() {
        if (messageAdapter != null) {
            messageAdapter.clearMessages();
        }
    }

    private void enableInputs() {
        setInputsEnabled(true, 1.0F);
    }

    /**
     * Hides the keyboard and the sticker panel first. keyboardVisible still holds the value from
     * the last layout here, so if the keyboard was open, the recorder appears from a worker thread
     * after 400 ms; otherwise it appears at once.
     */
    @Override
    public void showRecordingPanel() {
        GarveNexUtils.hideKeyboardFromView(this, getCurrentFocus());
        animateView(mStickerList, false);
        mStickersButton.setSelected(false);
        if (keyboardVisible) {
            new Thread(() -> showRecordingModeDelayed()).start();
        } else {
            showRecordingMode();
        }
    }

    @Override
    public String resolveAvatarUrl(String param1) {
        return presenter.getUserPictureUrl(param1);
    }

    @Override
    public void smoothScrollToMessage(int i) {
        runOnUiThread(() -> scheduleSmoothScroll(i));
    }

    /**
     * With false, a list that is scrolled up or away from the bottom stays where it is, and the
     * presenter is not told of typing.
     */
    public final void showStickers() {
        mStickersButton.setSelected(true);
        animateView(mStickerList, true);
        scrollToBottomIfNeeded(false);
    }

    @Override
    public Long getLastReadTime() {
        return presenter.getOldestSeenTimestamp();
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP, set by most launchers here, brings back an existing instance of the
     * target and closes the screens above it instead of stacking a second one.
     */
    @Override
    public void openGroupInfo(ChatItem chatDTO) {
        Intent intent = new Intent(this, GroupInfo2Activity.class);
        intent.putExtra("chat_group_mode_key", 40);
        intent.putExtra("chat", chatDTO);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void addPreviousMessages(List<FeedItem> list, int i, int i2) {
        runOnUiThread(() -> onMessagesMoved(list, i, i2));
    }

    @Override
    public void hideAudioRecorder() {
        runOnUiThread(() -> hideAudioRecordWidget());
    }

    /**
     * View state sync helpers
     */
    public final void syncTextView(TextView dst, TextView src) {
        syncViewState(dst, src);
        if (!dst.getText().toString().equals(src.getText().toString())) {
            dst.setText(src.getText());
            dst.setGravity(src.getGravity());
        }
    }

    @Override
    public void removeBombButton() {
        runOnUiThread(() -> hideBombButton());
    }

    /**
     * View state propagation
     */
    public final void syncViewState(View dst, View src) {
        if (dst.getAlpha() != src.getAlpha()) {
            dst.setAlpha(src.getAlpha());
        }
        if (dst.getVisibility() != src.getVisibility()) {
            dst.setVisibility(src.getVisibility());
        }
        if (dst.isEnabled() != src.isEnabled()) {
            dst.setEnabled(src.isEnabled());
        }
    }

    @Override
    public void onMessageDeleted(FeedItem item) {
        presenter.openMediaViewer(item);
    }


    /**
     * Request 900 shares its result handling with 85 and 800: on RESULT_OK,
     * onFavoriteMessageSelected receives the data.
     */
    @Override
    public void openVideoPlayer(FeedItem item, Person user, String str) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("hat_vm", item);
        intent.putExtra("user", user);
        intent.putExtra(VideoPlayerActivity.VIDEO_URL, str);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 900);
    }

    /**
     * The argument is the visibility wanted for the secondary buttons. VISIBLE shows them and
     * hides send, GONE does the reverse, and INVISIBLE changes nothing.
     */
    public final void setSendButtonVisibility(int i) {
        if (i != View.VISIBLE) {
            if (i == View.GONE) {
                mSendButton.setVisibility(View.VISIBLE);
                mSecondaryButtons.setVisibility(View.GONE);
                return;
            }
            return;
        }
        mSendButton.setVisibility(View.GONE);
        mSecondaryButtons.setVisibility(View.VISIBLE);
    }

    /**
     * The popup is passed along so the click handler can dismiss it after acting.
     */
    public void setupAttachmentItem(PopupWindow popupWindow, View view2) {
        view2.setOnClickListener(v -> {
            onShareLocationClicked(popupWindow, v);
        });
    }

    /**
     * Passes the bomb toggle's current checked state to presenter.setChatMute.
     */
    @Override
    public void onBombPressed() {
        presenter.setChatMute(mToolbar.getBombButton().isChecked());
    }

    /**
     * First tries a VIEW intent restricted to one maps package. resolveActivity returns null when
     * no installed app handles it, and the in-app ChatMapActivity then opens with the point and
     * the message. Both paths use request 800.
     */
    @Override
    public void openMap(Uri uri, GeoPointDto geoPointDto, FeedItem item) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 800);
            return;
        }
        Intent intent2 = new Intent(this, ChatMapActivity.class);
        intent2.putExtra("location", geoPointDto);
        intent2.putExtra("hat_vm", item);
        intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent2, 800);
    }

    /**
     * Applies one enabled flag and one alpha to every bottom-row button, including both
     * more-options views and send.
     */
    public final void setButtonsAlpha(boolean enabled, float alpha) {
        setViewEnabledAlpha(mStickersButton, enabled, alpha);
        setViewEnabledAlpha(mCameraButton, enabled, alpha);
        setViewEnabledAlpha(mMicrophoneButton, enabled, alpha);
        setViewEnabledAlpha(mGalleryButton, enabled, alpha);
        setViewEnabledAlpha(mMoreOptionsButton, enabled, alpha);
        setViewEnabledAlpha(mMoreOptionIcon, enabled, alpha);
        setViewEnabledAlpha(mSendButton, enabled, alpha);
    }

    /**
     * Up to 3 targets may be picked from the two given list fragments. The result returns as
     * request 0 and goes to presenter.handleReceiverCount.
     */
    @Override
    public void openForwardSelection(FeedItem item) {
        Intent intent = new Intent(this, PeopleSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("people_list_fragments_key", (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment",
                "groups_fragment"));
        intent.putExtra("max_users_to_share_key", 3);
        intent.putExtra("toolbar_color_key", R.color.messenger_color);
        intent.putExtra("status_bar_color_key", R.color.messenger_color_dark);
        startActivityForResult(intent, 0);
    }

    /**
     * The text field and every bottom-row button share one enabled flag and alpha.
     */
    public final void setInputsAlpha(boolean enabled, float alpha) {
        setViewEnabledAlpha(mInputMessage, enabled, alpha);
        setButtonsAlpha(enabled, alpha);
    }

    @Override
    public void onMessageHighlight(FeedItem item) {
        presenter.updateMediaContent(item);
    }

    @Override
    public void appendMessage(FeedItem item) {
        runOnUiThread(() -> addMessage(item));
    }

    /**
     * Registers checkKeyboardVisibility for every global layout of mRootView; no code here removes
     * the listener.
     */
    public final void setupLayoutListener() {
        ViewTreeObserver viewTreeObserver = mRootView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener create = () -> checkKeyboardVisibility();
        viewTreeObserver.addOnGlobalLayoutListener(create);
    }

    /**
     * Inputs are dimmed first, so nothing can be typed or sent until the presenter calls
     * unlockInputs.
     */
    public final void setupViews() {
        lockInputs();
        GarveNexUtils.tintProgressBar(mProgressLoadingMessages);
        screenSize = new ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this));
        StickersAdapter stickersAdapter = new StickersAdapter(this);
        // Stickers are laid out four per row.
        mStickerList.setLayoutManager(new GridLayoutManager(this, 4));
        mStickerList.setAdapter(stickersAdapter);
        // the keyboard counts as open once it covers more than a fifth of the screen height
        keyboardHeightThreshold = (float) (((double) ComponentProvider.getScreenHeight(this)) * 0.2d);
        mToolbar.setOnBackListener(this);
        messageAdapter = new ChatMessageAdapter(this);
        mMessageList.setLayoutManager(new LinearLayoutManager(this));
        mMessageList.setAdapter(messageAdapter);
        ((SimpleItemAnimator) mMessageList.getItemAnimator()).setSupportsChangeAnimations(false);
        mMessageList.setItemAnimator(null);
        mInputMessage.addTextChangedListener(createTextWatcher());
        // On every scroll step it asks the presenter whether to page in older messages, records
        // the direction, and gives the visible range to the adapter. It then refreshes the unread
        // button and recomputes the sticky date, which fades in only when this step moved up.
        mMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                getPresenter().loadPreviousPage((LinearLayoutManager) recyclerView.getLayoutManager(),
                        dy, recyclerView.getChildCount());
                setScrolledUp(dy < 0);
                getMessageAdapter().setVisibleStart(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                getMessageAdapter().setVisibleEnd(((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());
                refreshUnreadButton((LinearLayoutManager) recyclerView.getLayoutManager());
                setStickyHeaderText(getPresenter()
                        .getStickyDate((LinearLayoutManager) mMessageList.getLayoutManager(), getMessageAdapter().getItems()), isScrolledUp());
            }
        });
        mInputMessage.setOnFocusChangeListener((view, hasFocus) -> {
            onMessageFocusChanged(view, hasFocus);
        });
        setupAttachmentMenu();
    }

    @Override
    public void scrollToMessage(int i) {
        runOnUiThread(() -> scrollToPositionDelayed(i));
    }

    /**
     * setupViews must run first: the adapter, the panels and the recorder widget it prepares are
     * used by initPresenter, which attaches the recorder to the presenter's player.
     */
    public final void initViews() {
        setupViews();
        initPresenter();
        computeStickersHideMargin();
    }

    @Override
    public void onGroupLeft() {
        runOnUiThread(() -> showGroupLeft());
    }

    /**
     * Gives the inputs and the toolbar bomb and attachments buttons one enabled flag and alpha,
     * and sets the notice line to visibility i with text str.
     */
    public final void setInputState(boolean enabled, float alpha, int i, String str) {
        setInputsAlpha(enabled, alpha);
        setNoticeMessage(i, str);
        setToolbarButtons(enabled, alpha);
    }

    /**
     * Calls need GarveNexUtils.isOnWifi to be true; otherwise the offline error shows as a
     * snackbar.
     */
    @Override
    public void onVideoCallPressed() {
        if (GarveNexUtils.isOnWifi()) {
            startCall("video_call");
        } else {
            onError(getString(R.string.msg_error_offline));
        }
    }

    public final void setToolbarButtons(boolean enabled, float alpha) {
        setViewEnabledAlpha(mToolbar.getBombButton(), enabled, alpha);
        setViewEnabledAlpha(mToolbar.getAttachmentsButton(), enabled, alpha);
    }

    /**
     * The chat is read from the launching intent, then the presenter resumes and loads. The
     * recorder is attached last, and the presenter is cast to RecordingCallback, so a presenter
     * without that interface would throw ClassCastException here.
     */
    public final void initPresenter() {
        presenter = new ChatPresenter(this);
        presenter.readChatFromIntent(getIntent());
        presenter.onResume();
        presenter.loadChat();

        mAudioRecordWidget.attach(
                presenter.getPlayer(),
                (RecordingCallback) presenter
        );
    }

    @Override
    public void resumeBombMessage(FeedItem item) {
        runOnUiThread(() -> refreshMessage(item));
    }

    /**
     * When the user is not yet followed, it goes straight to the profile. Otherwise menu_follow
     * needs isFollowEnabled and not followed, so in this branch it is hidden and
     * menu_already_following is shown.
     */
    public final void showFriendMenu() {
        if (!presenter.isAlreadyFollowed()) {
            presenter.openProfile();
        } else {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);

            PopupMenu popupMenu = new PopupMenu(wrapper, btnAddAsFriend);
            popupMenu.getMenuInflater().inflate(R.menu.add_contact_actions, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.menu_follow).setVisible(presenter.isFollowEnabled()
                    && !presenter.isAlreadyFollowed());
            popupMenu.getMenu().findItem(R.id.menu_already_following).setVisible(
                    presenter.isAlreadyFollowed()
            );
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                return onAddContactMenuItemClicked(menuItem);
            });
        }
    }

    /**
     * Request 774; a RESULT_OK result goes to presenter.sendPlace.
     */
    @Override
    public void openShareLocation() {
        Intent intent = new Intent(this, ShareLocationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("status_bar_color_key", R.color.messenger_color_dark);
        intent.putExtra("toolbar_color_key", R.color.messenger_color);
        startActivityForResult(intent, 774);
    }

    @Override
    public void onStickerSelected(StickerItem stickerItem) {
        presenter.sendStickerMessage(stickerItem);
    }

    // the first two calls are skipped so the initial bomb state does not show a snackbar
    public void showInfoSnackbar(View view, String msg) {
        if (snackbarFirstPending || snackbarSecondPending) {
            if (snackbarFirstPending) {
                snackbarFirstPending = false;
                return;
            }

            snackbarSecondPending = false;
            return;
        }

        // While a snackbar is on screen, a new message is dropped, not queued.
        if (snackbar == null || !snackbar.isShown()) {
            Snackbar make = snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT);
            make.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.orange));
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.white));
            snackbar.show();
        }

    }

    @Override
    public void markMessageRead(FeedItem item) {
        presenter.scheduleBombDestroy(item);
    }

    @Override
    public Long getLastSentTime() {
        return presenter.getOldestReceivedTimestamp();
    }

    @Override
    public void renderInputState(ChatInputState state) {
        runOnUiThread(() -> applyViewState(state));
    }

    /**
     * The panel is made visible first so its bottom margin can animate to 0 over 200 ms. When that
     * ends, the list scrolls down if it is near the bottom.
     */
    public final void showViewAnimated(View view) {
        view.setVisibility(View.VISIBLE);
        ViewPropertyObjectAnimator.animate(view)
                .bottomMargin(0)
                .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (GarveNexUtils.isNearBottom(mMessageList)) {
                            scrollToBottom();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .setDuration(200L)
                .start();
        optionsVisible = true;
    }

    @Override
    public void openImageViewer(FeedItem item, Person user) {
        Intent intent = new Intent(this, ChatImageViewerActivity.class);
        intent.putExtra("hat_vm", item);
        intent.putExtra("user", user);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 85);
    }

    /**
     * Shows the more-options row, hides rightIcon and recomputes the fake margin.
     */
    public final void showMoreOptionsButton() {
        mMoreOptionsButton.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        updateFakeMargin();
    }

    /**
     * Flips the selection before deciding: selected opens the panel, unselected hides it.
     */
    public final void toggleStickers() {
        mStickersButton.setSelected(!mStickersButton.isSelected());
        GarveNexUtils.hideKeyboard(this);
        if (mStickersButton.isSelected()) {
            showStickersPanel();
        } else {
            hideStickersPanel();
        }
    }

    @Override
    public void onMessageRemoved(FeedItem item) {
        presenter.shareMessageToChat(item);
    }

    @Override
    public void onMessageStatusChanged(FeedItem item) {
        presenter.showMessageDetail(item);
    }

    @Override
    public void resetInputState() {
        runOnUiThread(() -> showNormalState());
    }

    /**
     * Request 474; a RESULT_OK result goes to presenter.onMuteTimestamp.
     */
    @Override
    public void openMuteSettings(ChatItem chatDTO) {
        Intent intent = new Intent(this, ChatMuteActivity.class);
        intent.putExtra("chat_id", chatDTO.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 474);
    }

    /**
     * Closes the recorder first, then opens stickers at once, or after 400 ms on a worker thread
     * when the keyboard was open.
     */
    public final void showStickersPanel() {
        animateView(mAudioRecordWidget, false);
        setMicChecked(false);
        if (keyboardVisible) {
            new Thread(() -> showStickersDelayed()).start();
        } else {
            showStickers();
        }
    }

    @Override
    public void scrollToBottom() {
        runOnUiThread(() -> scrollToLastMessageDelayed());
    }

    /**
     * Unlike most callbacks here, this touches the view directly, so it has to be called on the UI
     * thread.
     */
    @Override
    public void hideInputs() {
        mInputsContainer.setVisibility(View.GONE);
    }

    public final void showStickyHeader() {
        if (mStickyHeader.getVisibility() != View.VISIBLE) {
            mStickyHeader.setVisibility(View.VISIBLE);
        }
    }


    private void refreshUnreadButton(LinearLayoutManager linearLayoutManager) {
        updateUnreadButton(linearLayoutManager);
    }

    private void setStickyHeaderText(String str, boolean visible) {
        updateStickyHeader(str, visible);
    }

    private void setStickyAnimating(boolean b) {
        stickyHeaderAnimating = b;
    }

    private boolean isScrolledUp() {
        return scrolledUp;
    }

    private void setScrolledUp(boolean b) {
        scrolledUp = b;
    }

    private IChatPresenter getPresenter() {
        return presenter;
    }

    @Override
    public FeedItem getFirstMessage() {
        return messageAdapter.findFirstMessage();
    }

    /**
     * When the last step did not move up and the list is near the bottom, it scrolls to the last
     * message. Otherwise force true calls presenter.onUserTyping, and false does nothing.
     */
    @Override
    public void scrollToBottomIfNeeded(boolean force) {
        if (!scrolledUp && GarveNexUtils.isNearBottom(mMessageList)) {
            scrollToBottom();
        } else if (force) {
            presenter.onUserTyping();
        }
    }

    @Override
    public void showMessages(List<FeedItem> list) {
        runOnUiThread(() -> onMessagesLoaded(list));
    }

    @Override
    public void onMessageChanged(FeedItem item) {
        runOnUiThread(() -> onMessageUpdated2(item));
    }

    private ChatMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    /**
     * While a fade runs, new texts are dropped, not applied later. Empty or null text hides the
     * header at once with alpha 0. Otherwise the header becomes visible and fades over 200 ms to 1
     * when visible is true and to 0 when it is false, unless it already has that alpha.
     */
    public final synchronized void updateStickyHeader(String text, boolean visible) {
        if (!stickyHeaderAnimating) {
            mStickyHeader.setText(text);
            float alpha = visible ? 1.0F : 0.0F;
            if (text == null || text.isEmpty()) {
                mStickyHeader.setVisibility(View.GONE);
                mStickyHeader.setAlpha(0.0F);
                return;
            }
            if (mStickyHeader.getAlpha() != alpha) {
                showStickyHeader();
                ViewPropertyObjectAnimator.animate(mStickyHeader).alpha(alpha)
                        .setDuration(200L).addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            setStickyAnimating(true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            setStickyAnimating(false);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    }).start();
            }
        }
    }

    @Override
    public void onLocationClicked(FeedItem item) {
        presenter.openLocation(item);
    }

    @Override
    public void dispatchInputState(ChatInputState state) {
        presenter.emitMessageEvent(state);
    }


    /**
     * Marks this side as the caller and passes the chat and its member user from the presenter;
     * the same path serves video_call and phone_call.
     */
    public final void startCall(String str) {
        Intent intent = new Intent(this, CallInitializerActivity.class);
        intent.putExtra("call_type_key", str);
        intent.putExtra("is_caller_key", true);
        intent.putExtra("chat_dto_key", presenter.getChat());
        intent.putExtra("user_dto_key", presenter.getMemberUser());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Builds the stranger-rules message with a null second argument and gives it to
     * presenter.removeMessage together with the adapter's current items.
     */
    @Override
    public void showStrangerRules(ChatItem chatDTO) {
        presenter.removeMessage(MessageHelper.createStrangerRulesMessage(chatDTO, null),
                messageAdapter.getItems());
    }

    @Override
    public void setMicrophoneChecked(boolean mode) {
        setMicChecked(mode);
    }

    public final void setMicChecked(boolean b) {
        mMicrophoneButton.setChecked(b);
    }

    @Override
    public void showUnreadCount(int pos) {
        runOnUiThread(() -> showUnreadBubble(pos));
    }

    @Override
    public void onChatDeleted() {
        runOnUiThread(() -> showChatDeleted());
    }

    @Override
    public void showMessagesLoading() {
        runOnUiThread(() -> showLoadingMessages());
    }

    @Override
    public void setBombMode(boolean enabled) {
        runOnUiThread(() -> onBombModeChanged(enabled));
    }

    @Override
    public void dismissLoading() {
        runOnUiThread(() -> hideLoading());
    }

    /**
     * Uses the adapter directly, so it needs the UI thread and an adapter created by setupViews.
     */
    @Override
    public void bindChat(ChatItem chatDTO) {
        messageAdapter.bindEvents(chatDTO);
    }

    /**
     * Notifies the presenter first, then clears the adapter on the UI thread; refreshAdapterOnUi
     * posts the clearing once more.
     */
    @Override
    public void destroyChat() {
        presenter.onChatClosed();
        runOnUiThread(() -> refreshAdapterOnUi());
    }


    @Override
    public void setBombsEnabled(boolean b) {
        messageAdapter.setBombsEnabled(b);
    }

    @Override
    public void onPermissionRequired(PermissionRequest permissionResult) {
        PermissionActivity.start(this, permissionResult);
    }

    public final void animateView(View view, boolean show) {
        if (show) {
            showViewAnimated(view);
        } else {
            hideView(view);
        }
    }

    @Override
    public void clearMessages() {
        if (messageAdapter != null) {
            messageAdapter.clearMessages();
        }
    }

    @Override
    public void cancelAudioRecording() {
        runOnUiThread(() -> stopAudioRecording());
    }

    /**
     * The spacer shows only when both more-options views are disabled and at least one of them is
     * GONE. With both disabled and the icon GONE it shows; if the button is still enabled it
     * hides.
     */
    public final void updateFakeMargin() {
        if (mMoreOptionsButton.isEnabled() || mMoreOptionIcon.isEnabled() ||
                (mMoreOptionsButton.getVisibility() != View.GONE && mMoreOptionIcon.getVisibility() != View.GONE)) {
            mFakeMargin.setVisibility(View.GONE);
        } else {
            mFakeMargin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unlockInputs() {
        runOnUiThread(() -> enableInputs());
    }

    @Override
    public void clearUnreadCount() {
        runOnUiThread(() -> clearUnreadBubble());
    }

    /**
     * Height -2 is WRAP_CONTENT, and ColorDrawable(0) gives the popup a fully transparent
     * background.
     */
    public void setupAttachmentMenu() {
        View attachmentMenuView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.chat_attachment_menu, null);
        attachmentMenu = new PopupWindow(this);
        attachmentMenu.setContentView(attachmentMenuView);
        attachmentMenu.setWidth(getResources().getDimensionPixelSize(R.dimen.chat_attachment_menu_width));
        attachmentMenu.setHeight(-2);
        attachmentMenu.setFocusable(true);
        attachmentMenu.setBackgroundDrawable(new ColorDrawable(0));
        attachmentMenuOffsetX = 10;
        // Offsets are computed here once, and again in onAttachmentsPressed just before each
        // showing, because panel and keyboard state can change in between.
        computeAttachmentOffsets();
        setupAttachmentItem(attachmentMenu, attachmentMenuView.findViewById(R.id.share_location_option));
    }

    @Override
    public void lockInputs()
    {
        runOnUiThread(() -> dimInputs());
    }

    @Override
    public void showTitle(String str) {
        runOnUiThread(() -> updateToolbarTitle(str));
    }

    /**
     * Only open_gallery, which calls openInvite, and RECORD_AUDIO, which starts the audio call,
     * are handled; any other permission type does nothing.
     */
    public final void handlePermissionResult(PermissionRequest permissionResult) {
        String permissionType = permissionResult.getPermissionType();
        if (!permissionType.equals("open_gallery")) {
            if (permissionType.equals("android.permission.RECORD_AUDIO")) {
                presenter.startAudioCall();
            }
        } else {
            presenter.openInvite();
        }
    }

    /**
     * Non-blank text caps the field at 4 lines and reports typing on every change. If the
     * secondary buttons are showing, it swaps them for send and collapses more options. Blank text
     * while the secondary buttons are gone swaps them back and shows the more-options row.
     */
    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!mInputMessage.getText().toString().trim().isEmpty()) {
                    mInputMessage.setMaxLines(4);
                    getPresenter().onTypingStarted();
                    if (mSecondaryButtons.getVisibility() == View.VISIBLE) {
                        setSendButtonVisibility(View.GONE);
                        hideMoreOptions();
                    }
                } else if (mInputMessage.getText().toString().trim().isEmpty() && mSecondaryButtons.getVisibility() == View.GONE) {
                    setSendButtonVisibility(View.VISIBLE);
                    showMoreOptionsButton();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
    }

    @Override
    public void showMessage(String msg) {
        showSnackbar(mRootView, msg, null);
    }

    /**
     * With storage write permission, the presenter opens the file; without it, PermissionActivity
     * starts with a play_audio event.
     */
    @Override
    public void playAudio(FeedItem item) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            presenter.openMessageFile(item);
        } else {
            PermissionActivity.start(this, EventFactory.create("play_audio"));
        }
    }

    @Override
    public void onUnreadPosition(int i, Long l) {
        presenter.setUnreadPosition(i, l);
    }

    /**
     * Animates the bottom margin to stickersHideMargin over 200 ms and sets GONE only when the
     * animation ends.
     */
    public final void hideView(View view) {
        ViewPropertyObjectAnimator.animate(view)
                .bottomMargin(stickersHideMargin).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).setDuration(200L).start();
        optionsVisible = false;
    }

    /**
     * Hides the row. If either more-options view is still enabled, rightIcon appears; otherwise
     * only the fake margin is recomputed.
     */
    public final void hideMoreOptions() {
        mMoreOptionsButton.setVisibility(View.GONE);
        if (mMoreOptionIcon.isEnabled() || mMoreOptionsButton.isEnabled()) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            updateFakeMargin();

        }
    }

    /**
     * The gallery button stays disabled until request 7 returns. handleGalleryResult re-enables it
     * on success, and the end of onActivityResult re-enables it for any other result code.
     */
    @Override
    public void openGallery() {
        mGalleryButton.setEnabled(false);
        MediaChooserActivity.startPickerWithOptions(
                this,
                7,
                20,
                false,
                true,
                MediaType.media());
    }

    @Override
    public void showSubtitle(String subTitle) {
        runOnUiThread(() -> updateToolbarSubtitle(subTitle));
    }

    /**
     * Rounds the dimension up, so 250.4 px becomes 251.
     */
    public final void computeStickersHideMargin() {
        stickersHideMargin = (int) Math.ceil(getResources().getDimension(R.dimen.stickers_hide_margin));
    }

    @Override
    public void onPhoneCallPressed() {
        if (GarveNexUtils.isOnWifi()) {
            startCall("phone_call");
        } else {
            onError(getString(R.string.msg_error_offline));
        }
    }

    @Override
    public void disableCalls() {
        runOnUiThread(() -> hideCallButtons());
    }

    @Override
    public void onMessageExpired(FeedItem item) {
        presenter.resendBombMessage(item);
    }

    /**
     * A new dialog is built for each press. Info is offered only for the current user's messages,
     * copy only for a non-null item of text type, and remove is always shown.
     */
    @Override
    public void onMessageLongPress(FeedItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_chat_message_actions, null);
        View forwardMessageOption = convertView.findViewById(R.id.lin_lay_forward_option);
        View deleteMessageOption = convertView.findViewById(R.id.lin_lay_remove_option);
        View showInfoOption = convertView.findViewById(R.id.lin_lay_info_option);
        View copyMessageOption = convertView.findViewById(R.id.lin_lay_copy_option);
        showInfoOption.setVisibility(MessageHelper.isCreatedByCurrentUser(item.getItem()) ? View.VISIBLE : View.GONE);
        copyMessageOption.setVisibility(item.getItem() == null ||
                item.getItem().type != MessageType.TEXT.getValue() ? View.GONE : View.VISIBLE);
        builder.setView(convertView);
        // Bomb messages, isBomb == 1, cannot be forwarded. This uses the same null check as the
        // copy option above.
        forwardMessageOption.setVisibility(item.getItem() != null && item.getItem().isBomb == 1 ? View.GONE : View.VISIBLE);
        AlertDialog dialog = builder.create();
        forwardMessageOption.setOnClickListener(v -> onForwardClicked(dialog, item, v));
        deleteMessageOption.setOnClickListener(v -> onRemoveMessageClicked(dialog, item, v));
        showInfoOption.setOnClickListener(v -> onMessageInfoClicked(dialog, item, v));
        copyMessageOption.setOnClickListener(v -> onCopyClicked(dialog, item, v));
        dialog.show();
    }

    @Override
    public void onMessageRetry(FeedItem item) {
        presenter.openContact(item);
    }

    /**
     * setFlags replaces any flags the caller put on the intent with CLEAR_TOP alone.
     */
    @Override
    public void openIntent(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The dialog text is formatted with the current toolbar title; confirming calls
     * presenter.leaveGroup.
     */
    public final void showLeaveGroupDialog() {
        GarveNexUtils.showDialog(this,
                getString(R.string.lbl_leave_group),
                String.format(getString(R.string.desc_leave_group), mToolbar.getToolbarTitle()),
                v -> onLeaveGroupConfirmed(v));
    }

    /**
     * On RESULT_OK, a PermissionRequest is read from the permission_code extra when extras exist,
     * and the request code picks the handler. Any other result code skips the switch: a checked
     * microphone closes the recorder, and request 7 re-enables the gallery button.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == RESULT_OK) {
            PermissionRequest permissionResult = null;
            if (intent != null && intent.getExtras() != null) {
                permissionResult = (PermissionRequest) intent.getExtras().getParcelable("permission_code");
            }
            switch(i) {
                case 0:
                    presenter.handleReceiverCount(intent);
                    break;
                case 7:
                    handleGalleryResult(intent);
                    break;
                case 85:
                case 800:
                case 900:
                    presenter.onFavoriteMessageSelected(intent);
                    break;
                case 130:
                    handleResultIntent(intent);
                    break;
                case 147:
                    handleContentsResult(intent);
                    break;
                case 474:
                    presenter.onMuteTimestamp(intent);
                    break;
                case 774:
                    presenter.sendPlace(intent);
                    break;
                case 1000:
                    // Starts a video call only when a PermissionRequest came back and
                    // isPermissionResult is true.
                    if (permissionResult != null && permissionResult.isPermissionResult()) {
                        presenter.startVideoCall();
                        break;
                    }
                    break;
                case 2000:
                    if (permissionResult != null && permissionResult.isPermissionResult()
                            && permissionResult.getPermissionType().equals("camera_request_photo")) {
                        presenter.openCamera();
                        break;
                    }
                    break;
                // A positive result is dispatched by type. A negative one for RECORD_AUDIO
                // unchecks the microphone, and any other outcome does nothing.
                case 6000:
                    if (permissionResult != null && permissionResult.isPermissionResult()) {
                        handlePermissionResult(permissionResult);
                        break;
                    } else if (permissionResult != null &&
                            permissionResult.getPermissionType().equals("android.permission.RECORD_AUDIO")) {
                        setMicChecked(false);
                        break;
                    }
                    break;
                // Any outcome other than a positive result, including a missing extra, unchecks
                // the microphone.
                case 9000:
                    if (permissionResult != null && permissionResult.isPermissionResult()) {
                        presenter.startAudioCall();
                        break;
                    }
                    setMicChecked(false);
                    break;
                default:
                    break;
            }
            return;
        }

        if (mMicrophoneButton.isChecked()) {
            hideAudioRecorder();
        }

        if (i == 7) {
            mGalleryButton.setEnabled(true);
        }
    }

    @Override
    public void onAttachmentsPressed(View view) {
        computeAttachmentOffsets();
        attachmentMenu.showAsDropDown(mLlSendButtonsContainer, attachmentMenuOffsetX, attachmentMenuOffsetY);
    }

    @Override
    public void onBackPressed() {
        if (optionsVisible || keyboardVisible) {
            GarveNexUtils.hideKeyboardFromView(this, mRootView);
            hideAudioRecorder();
            hideStickersPanel();
            return;
        }
        presenter.shareMessages(messageAdapter.getBombs());
        super.onBackPressed();
    }

    /**
     * presenter.showChatOptions runs before the switch, for every bound click, including views
     * with no case below.
     */
    @OnClick
    public void onClick(View view) {
        presenter.showChatOptions();
        switch (view.getId()) {
            case R.id.btn_accept_friendship:
                presenter.acceptFriendRequest();
                return;
            case R.id.btn_add_as_friend:
            case R.id.vw_add_as_friend_clickable_area:
                showFriendMenu();
                return;
            case R.id.btn_reject_friendship:
                presenter.rejectFriendRequest();
                return;
            case R.id.camera_button:
                takePhoto();
                return;
            case R.id.gallery_button:
                // With storage permission, presenter.openInvite runs directly. Without it,
                // PermissionActivity starts with open_gallery, and a grant later reaches
                // openInvite through request 6000 and handlePermissionResult.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    presenter.openInvite();
                    return;
                }
                PermissionActivity.start(this, EventFactory.create("open_gallery"));
                return;

            case R.id.microphone_button:
                onMicClicked();
                return;
           case R.id.notice_system_message_tv:
                presenter.openUserInfoIfBlocked();
                return;
           case R.id.send_button:
                sendMessage();
                return;
            case R.id.stickers_button:
                toggleStickers();
                return;

            // Passes the first and last visible positions and the total item count to the
            // presenter.
            case R.id.fab_unread_msg:
                presenter.onMessagesRangeChanged(((LinearLayoutManager) mMessageList.getLayoutManager())
                                .findFirstVisibleItemPosition(),
                        ((LinearLayoutManager) mMessageList.getLayoutManager()).findLastVisibleItemPosition(),
                        mMessageList.getLayoutManager().getItemCount());
                return;

            case R.id.more_options_button:
                onAttachmentsPressed(mRootView);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chat2);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Tells the presenter and detaches the adapter listener before the superclass tears the
     * activity down.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        messageAdapter.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onError(String msg) {
        showSnackbar(mRootView, msg, null);
    }

    /**
     * Each entry with a URI is sent as a video when its media type equals VIDEO, and as an image
     * otherwise; null entries or URIs are skipped.
     */
    public final void handleContentsResult(Intent intent) {
        List<ChatMedia> list = intent.getParcelableArrayListExtra("contents");
        for (ChatMedia cameraContent : list) {
            if (cameraContent != null && cameraContent.getUri() != null) {
                Uri uri = cameraContent.getUri();
                if (MessageHelper.getMediaType(uri) == MessageType.VIDEO.getValue()) {
                    presenter.sendVideo(uri);
                } else {
                    presenter.sendImage(uri);
                }
            }
        }
    }

    public final void handleResultIntent(Intent intent) {
        presenter.sendPickedContents(intent);
    }

    /**
     * Chosen files become attachments shown in CameraPreviewActivity, with privacy, share, caption
     * and profile options hidden and quality 480. Its result, request 147, goes to
     * handleContentsResult. A null file list only re-enables the button.
     */
    public final void handleGalleryResult(Intent intent) {
        mGalleryButton.setEnabled(true);
        List<Uri> resultFiles = MediaChooserActivity.getResultFiles(intent);
        if (resultFiles != null) {
            List buildAttachments = presenter.buildAttachments(resultFiles);
            Intent intent2 = new Intent(this, CameraPreviewActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent2.putExtra("hide_privacy", true);
            intent2.putExtra("hide_share_with", true);
            intent2.putExtra("hide_caption", true);
            intent2.putExtra("video_quality_key", 480);
            intent2.putExtra("hide_set_as_profile", true);
            intent2.putExtra("contents", new ArrayList(buildAttachments));
            intent2.putExtra("sourceType", "gal");
            startActivityForResult(intent2, 147);
        }
    }

    /**
     * Every item, known or not, reports the click as consumed. The two connection items pass their
     * checked state to setAutoDownload and setAutoPlay.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.block:
                presenter.blockUser();
                return true;
            case R.id.check_box_turn:
                presenter.setReadReceipts(item.isChecked());
                return true;
            case R.id.clear_chat:
                GarveNexUtils.showDialogFromResIds(
                        getActivity(),
                        R.string.btn_clear_chat,
                        R.string.desc_clear_chat_confirmation,
                        (view) -> onClearChatConfirmed(view));
                return true;
            case R.id.destroy:
                presenter.onChatClosed();
                return true;
            case R.id.force_nohost_reflexive_connection:
                presenter.setAutoDownload(item.isChecked());
                return true;
            case R.id.force_relay_connection:
                presenter.setAutoPlay(item.isChecked());
                return true;
            case R.id.leave_group:
                showLeaveGroupDialog();
                return true;
            case R.id.media:
                presenter.openAttachment();
                return true;
            case R.id.muted:
                presenter.openChatDetails();
                return true;
            case R.id.unblock:
                presenter.openUserInfo();
                return true;
            case R.id.unmute:
                presenter.clearMute();
                return true;
            default:
                return true;
        }
    }

    /**
     * The presenter chooses the menu resource and may return another PopupMenu from
     * setupOverflowMenu; the listener goes on the one returned.
     */
    @Override
    public void onOverflowPressed(View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        popupMenu.getMenuInflater().inflate(presenter.getMenuResId(), popupMenu.getMenu());
        popupMenu = presenter.setupOverflowMenu(popupMenu);
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    /**
     * Any recording in progress is cancelled once the screen stops, after the presenter is told.
     */
    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
        mAudioRecordWidget.cancelRecording();
    }

    /**
     * Shows the secondary buttons and hides send; the microphone is shown only while it is
     * enabled.
     */
    @OnClick
    public void onViewClicked() {
        showMoreOptionsButton();
        mSendButton.setVisibility(View.GONE);
        mSecondaryButtons.setVisibility(View.VISIBLE);
        mMicrophoneButton.setVisibility(mMicrophoneButton.isEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeMessage(FeedItem item, int i, int i2) {
        runOnUiThread(() -> updateMessageProgress(item, i, i2));
    }

    @Override
    public void openUrl(String str) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        startActivity(intent);
    }

    @Override
    public void openCamera() {
        GarveNexUtils.hideKeyboard(this);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("hide_privacy", true);
        intent.putExtra("hide_share_with", true);
        intent.putExtra("hide_caption", true);
        intent.putExtra("video_quality_key", 480);
        intent.putExtra("hide_set_as_profile", true);
        startActivityForResult(intent, 130);
    }

    /**
     * A checked toggle asks the presenter, with the current audio and storage permission states;
     * an unchecked one closes the recorder.
     */
    public final void onMicClicked() {
        if (mMicrophoneButton.isChecked()) {
            presenter.requestAudioPermission(
                    hasPermission(Manifest.permission.RECORD_AUDIO),
                    hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        } else {
            hideAudioRecorder();
        }
    }

    @Override
    public void openUserProfile(Person person) {
        new ProfileLauncher().open(this, R.color.messenger_color, R.color.messenger_color_dark, person.getId());
    }

    @Override
    public void dimBombButton(boolean opaque) {
        runOnUiThread(() -> setBombDim(opaque));
    }

    /**
     * -1 does nothing. Any other index scrolls only when the list is near the bottom, and the
     * scroll is posted to the UI thread.
     */
    public synchronized void scrollToIndex(int i) {
        if (i != -1 && GarveNexUtils.isNearBottom(mMessageList)) {
            runOnUiThread(() -> scrollToPosition(i));
        }
    }

    @Override
    public void onLayoutPressed() {
        presenter.updateChatInfo();
    }

    @Override
    public void hideMessagesLoading() {
        runOnUiThread(() -> hideLoadingMessages());
    }

    @Override
    public void onMessageShare(FeedItem item) {
        presenter.shareMessageToChat(item);
    }

    public final void takePhoto() {
        presenter.requestCameraPermission(
                hasPermission(Manifest.permission.CAMERA),
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Override
    public void openReadStatus(List<ChatUser> list) {
        Intent intent = new Intent(this, ChatReadStatusActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putParcelableArrayListExtra("members", (ArrayList) list);
        startActivity(intent);
    }

    /**
     * The text is read before the field is cleared, and clearing it then fires the text watcher
     * with blank text.
     */
    public void sendMessage() {
        showMoreOptionsButton();
        mSendButton.setVisibility(View.GONE);
        mMicrophoneButton.setVisibility(View.VISIBLE);
        presenter.sendTextMessage(mInputMessage.getText().toString());
        mInputMessage.setText("");
        scrollToBottom();
    }

    @Override
    public void hideFriendshipOptions() {
        runOnUiThread(() -> hideFriendshipButtons());
    }

    @Override
    public void updateMessageAt(FeedItem item, int i) {
        runOnUiThread(() -> updateMessageStatus(item, i));
    }

    public final void refreshAdapterOnUi() {
        runOnUiThread(() -> refreshAdapter());
    }

    @Override
    public synchronized void notifyMessagesChanged(int i) {
        runOnUiThread(() -> updateItemAt(i));
    }

    /**
     * Posts to the UI thread, so callers on any thread may use it, but the change lands after the
     * method returns. Only differing values are written.
     */
    public final void setViewEnabledAlpha(View view,
                           boolean enabled,
                           float alpha) {
        runOnUiThread(() -> {
            if (view.isEnabled() != enabled) {
                view.setEnabled(enabled);
            }
            if (view.getAlpha() != alpha) {
                view.setAlpha(alpha);
            }
        });
    }

    @Override
    public void restoreTopButtons() {
        presenter.clearNotifications();
        runOnUiThread(() -> showTopButtons());
    }

    @Override
    public void focusMessage(FeedItem item) {
        runOnUiThread(() -> scrollToMessageItem(item));
    }

    /**
     * Covers the toolbar bomb and settings plus the whole bottom row and text field. Unlike
     * setInputState, it leaves the notice line and the attachments button alone.
     */
    public void setInputsEnabled(boolean enabled, float alpha) {
        setViewEnabledAlpha(mToolbar.getBombButton(), enabled, alpha);
        setViewEnabledAlpha(mToolbar.getRelLaySettingsContainer(), enabled, alpha);

        setViewEnabledAlpha(mMicrophoneButton, enabled, alpha);
        setViewEnabledAlpha(mGalleryButton, enabled, alpha);
        setViewEnabledAlpha(mStickersButton, enabled, alpha);
        setViewEnabledAlpha(mMoreOptionsButton, enabled, alpha);
        setViewEnabledAlpha(mCameraButton, enabled, alpha);
        setViewEnabledAlpha(mMoreOptionIcon, enabled, alpha);
        setViewEnabledAlpha(mMoreOptionsButton, enabled, alpha);
        setViewEnabledAlpha(mSendButton, enabled, alpha);
        setViewEnabledAlpha(mInputMessage, enabled, alpha);
        setViewEnabledAlpha(mToolbar.getRelLaySettingsContainer(), enabled, alpha);
    }

    /**
     * Checks the microphone, slides the recorder in and, by passing false, leaves a list that is
     * scrolled away where it is.
     */
    public final void showRecordingMode() {
        setMicChecked(true);
        animateView(mAudioRecordWidget, true);
        scrollToBottomIfNeeded(false);
    }

    @Override
    public void hideStickersPanel() {
        runOnUiThread(() -> hideStickers());
    }

    @Override
    public void shareCurrentLocation() {
        presenter.sendCurrentLocation();
    }

    public final void setNoticeMessage(int i, String str) {
        mNoticeSystemMessageTv.setText(str);
        mNoticeSystemMessageTv.setVisibility(i);
    }

    // places the attachment menu above the input row and any open recorder or sticker panel
    public void computeAttachmentOffsets() {
        // An open keyboard uses 1.1 option heights and a closed one 1.2. With a 150 px input row,
        // a 50 px option height and the keyboard closed, the offset is -150 - 60 = -210; with a
        // 300 px recorder visible it becomes -510. The recorder is checked before the sticker
        // grid.
        float factor = keyboardVisible ? 1.1f : 1.2f;
        attachmentMenuOffsetY = (int) ((((float) mInputsContainer.getHeight()) * -1.0f)
                - (factor * getResources().getDimension(R.dimen.privacy_settings_option_height)));
        if (mAudioRecordWidget.getVisibility() == View.VISIBLE) {
            attachmentMenuOffsetY -= mAudioRecordWidget.getHeight();
        } else if (mStickerList.getVisibility() == View.VISIBLE) {
            attachmentMenuOffsetY -= mStickerList.getHeight();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
    /** Group and system chats: no add-as-friend button, so no follow menu. */
    @Override
    public void hideFollowActions() {
        runOnUiThread(() -> btnAddAsFriend.setVisibility(View.GONE));
    }

    /** Group and system chats: no blocked-user notice (tapping it opens the blocked user). */
    @Override
    public void hideBlockActions() {
        runOnUiThread(() -> setNoticeMessage(View.GONE, ""));
    }

    /** Opened without a session: the app starts over from its launcher screen. */
    @Override
    public void onSessionInvalid() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the splash screen is left
        // alone; finish also ends this screen.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A group with other members: its bomb and album buttons work (the binder dims the bomb for non-admins). */
    @Override
    public void showGroupActions() {
        runOnUiThread(() -> setToolbarButtons(true, 1.0F));
    }

    /** A group down to one member is shown as a private chat: its settings (mute, leave) stay reachable. */
    @Override
    public void showPrivateOptions() {
        runOnUiThread(() -> setViewEnabledAlpha(mToolbar.getRelLaySettingsContainer(), true, 1.0F));
    }

    /** A group down to one member is shown as a private chat: its call buttons come back. */
    @Override
    public void showPrivateActions() {
        runOnUiThread(() -> {
            mToolbar.getVideoCallButton().setVisibility(View.VISIBLE);
            mToolbar.getPhoneCallButton().setVisibility(View.VISIBLE);
        });
    }

    /** A group down to one member is shown as a private chat: no member line under the title. */
    @Override
    public void hideGroupHeader() {
        runOnUiThread(() -> updateToolbarSubtitle(""));
    }

    /** The system chat (type 1) is read only: its inputs are dimmed and off. */
    @Override
    public void showPlaceholderMessage() {
        runOnUiThread(() -> setInputState(false, 0.5F, View.GONE, ""));
    }
}
