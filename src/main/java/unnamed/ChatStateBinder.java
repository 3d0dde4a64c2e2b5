/*
 * Works out which chat input controls, notices and friendship buttons a chat screen shows, from a
 * ChatItem's type, status, blocked flag, creator and requester. bindByType is the entry point.
 * Type 1 gets a placeholder, type 755 gets group handling done directly on the view, and every
 * other type goes through bindSimpleChat to bindChatView. bindChatView builds a ChatInputState,
 * lays down a baseline, layers a type-specific state on top and hands the holder to
 * ChatScreenView.dispatchInputState. Creator and requester ids are compared against
 * GarveNexUtils.getUserToken().
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import org.joda.time.DateTime;

/**
 * Static helpers that turn a ChatItem into visible and enabled states on a ChatView. Most "show"
 * and "apply" methods mutate the holder they are given and return that same holder, so callers
 * reassign it. The last method applied wins for any control that several methods touch.
 */
public class ChatStateBinder {
    /**
     * Group chats are driven through ChatScreenView calls directly, with no ChatInputState.
     * resetInputState runs before the branch, so each of the three branches starts from the view's
     * reset state rather than whatever the last bind left.
     */
    public static void bindGroupChatState(ChatItem chat, ChatScreenView chatView) {
        if (!isValidBinding(chat, chatView)) {
            return;
        }

        chatView.resetInputState();
        final ChatUser selfMember = MessageHelper.getSelfMember(chat);
        // With no self member, the view only hides its inputs; no group or private actions are
        // shown.
        if (selfMember == null) {
            chatView.hideInputs();
        } else if (chat.getMemberNodeDTOs().size() > 1) {
            chatView.unlockInputs();
            chatView.showGroupActions();
            // Members whose role differs from the admin value get dimBombButton(false). Admins
            // skip the call and keep whatever the earlier calls left.
            if (selfMember.role != MemberRole.ADMIN.getValue()) {

                chatView.dimBombButton(false);
            }

        } else {
            chatView.showPrivateOptions();
            chatView.showPrivateActions();
            chatView.hideGroupHeader();
        }
    }

    /**
     * Null-guarded wrapper that bindByType uses for every type other than 1 and 755; all the real
     * work is in bindChatView.
     */
    public static void bindSimpleChat(ChatItem chat, ChatScreenView chatView) {
        if (!isValidBinding(chat, chatView)) {
            return;
        }
        bindChatView(chat, chatView);
    }

    /**
     * Handles type 1260 chats in two steps. First it may disable every input control when someone
     * else created the chat and the current user is not the requester. Then the status sets the
     * friendship area. Example: creator "B", token "A", requester "B", status requested: controls
     * are disabled, then applyRequestStatus shows the pending-request buttons. The holder is
     * dispatched here, and when called from bindChatView the same holder is dispatched again after
     * return.
     */
    public static ChatInputState applyFriendRequestState(ChatItem chat, ChatScreenView chatView, ChatInputState viewHolder) {
        if (!isValidBinding(chat, chatView)) {
            return viewHolder;
        }

        final String currentUserId = GarveNexUtils.getUserToken();
        // A null creator is treated the same as the current user being the creator, as in the
        // stranger flow.
        if (chat.getCreatedBy() != null && !chat.getCreatedBy().equals(currentUserId) && !isRequestedByUser(chat, currentUserId)) {
            viewHolder = disableAllControls(viewHolder);
        }

        // Requested status with a requester splits on who sent it. Requested status with no
        // requester only shows the requested notice, and showFriendshipRequested leaves the inputs
        // alone, so they stay disabled only if the step above ran. Any other status shows the
        // unlock state, which disables the inputs in every case.
        if (chat.getStatus() == ChatStatus.SOCIAL_FRIEND_FRIENDSHIP_REQUESTED.getValue()) {
            if(hasRequester(chat)) {
                viewHolder = applyRequestStatus(chat, currentUserId, viewHolder);
            } else {
                viewHolder = showFriendshipRequested(viewHolder);
            }
        } else {
            viewHolder = showAddFriendToUnlock(viewHolder);
        }
        chatView.dispatchInputState(viewHolder);
        return viewHolder;
    }


    /**
     * Handles type 1270 chats. An expired chat (see isChatExpired) gets the deleted notice and
     * locked view inputs and nothing else. Otherwise the friendship area is set first from the
     * requester, then the stranger status picks the input layout. Unlike applyFriendRequestState,
     * an empty creator string also counts as the current user here.
     */
    public static ChatInputState applyStrangerChatState(ChatItem chat, ChatScreenView chatView, ChatInputState viewHolder) {
        if (!isValidBinding(chat, chatView)) {
            return viewHolder;
        }

        if (isChatExpired(chat)) {
            viewHolder = showDeletedChat(viewHolder);
            chatView.lockInputs();
        } else {
            // This must run before the status branch. showStrangerOpen clears the notice only when
            // the current user is not the requester, so the requested notice written here survives
            // the open state for the requester and is cleared for everyone else.
            viewHolder = applyRequestedStatus(chat, GarveNexUtils.getUserToken(), viewHolder);
            // On the creator side (null, empty or the current user) each of the five stranger
            // statuses has its own layout. Any other status leaves the controls as the incoming
            // holder had them, with only the friendship area set above.
            if (chat.getCreatedBy() == null || chat.getCreatedBy().isEmpty() ||
                    chat.getCreatedBy().equals(GarveNexUtils.getUserToken())) {

                if (chat.getStatus() == ChatStatus.STARTING_CHAT.getValue()) {
                    viewHolder = showStartingChat(viewHolder);
                } else if (chat.getStatus() == ChatStatus.STRANGER_FIRST_MESSAGE.getValue()) {
                    viewHolder = showStrangerFirstMessage(viewHolder, chat);
                } else if (chat.getStatus() == ChatStatus.STRANGER_SECOND_MESSAGE.getValue()) {
                    viewHolder = showStrangerSecondMessage(viewHolder, chat);
                } else if (chat.getStatus() == ChatStatus.STRANGER_LOCKED.getValue()) {
                    viewHolder = showAwaitingResponse(viewHolder);
                } else if (chat.getStatus() == ChatStatus.STRANGER_OPEN.getValue()) {
                    viewHolder = showStrangerOpen(viewHolder, chat);
                    // shareCurrentLocation is called on every bind that reaches the open state, on
                    // both the creator and non-creator paths.
                    chatView.shareCurrentLocation();
                }

            } else if (chat.getStatus() == ChatStatus.STRANGER_OPEN.getValue()) {
                viewHolder = showStrangerOpen(viewHolder, chat);
                chatView.shareCurrentLocation();
            }
        }
        // The holder is dispatched even for expired chats or unmatched statuses, so the view
        // receives it on every valid call.
        chatView.dispatchInputState(viewHolder);
        return viewHolder;
    }

    /**
     * Type 1 only shows the view's placeholder message; no ChatInputState is built or dispatched.
     */
    public static void bindPlaceholder(ChatItem chat, ChatScreenView chatView) {
        if (!isValidBinding(chat, chatView)) {
            return;
        }
        chatView.showPlaceholderMessage();
    }

    /**
     * Returns false when there is no requester. Otherwise it is an exact, case-sensitive
     * String.equals against the given token, so a null token never matches.
     */
    public static boolean isRequestedByUser(ChatItem chat, String userToken) {
        return hasRequester(chat) && chat.getRequestedBy().equals(userToken);
    }

    /**
     * True only for a non-null, non-empty requester id; an empty id counts as no requester.
     */
    public static boolean hasRequester(ChatItem chat) {
        return chat.getRequestedBy() != null && chat.getRequestedBy() != null &&
                !chat.getRequestedBy().isEmpty();
    }

    /**
     * Restores a neutral state: the notice is hidden, cleared and centered, both friendship button
     * groups are hidden, and input, edit, send, microphone and container are enabled at full
     * opacity. Camera, stickers, sticker list, gallery, call and video are not touched, so they
     * keep whatever an earlier method set.
     */
    public static ChatInputState resetChatViews(ChatInputState viewHolder) {
        viewHolder.getNoticeSystemMessage().setText("");
        viewHolder.getNoticeSystemMessage().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.GONE);
        viewHolder.getAddAsFriendButtons().setVisibility(View.GONE);
        viewHolder.getInputMessage().setAlpha(1f);
        viewHolder.getInputMessage().setEnabled(true);
        viewHolder.getEditButton().setEnabled(true);
        viewHolder.getEditButton().setAlpha(1f);
        viewHolder.getSendButton().setEnabled(true);
        viewHolder.getSendButton().setAlpha(1f);
        viewHolder.getMicrophoneButton().setEnabled(true);
        viewHolder.getMicrophoneButton().setAlpha(1f);
        viewHolder.getInputsContainer().setAlpha(1f);
        viewHolder.getInputsContainer().setEnabled(true);
        return viewHolder;
    }

    // chats of type 1270 expire 720 hours (30 days) after creation
    public static boolean isChatExpired(ChatItem chat) {
        boolean expired = false;
        // A type check comes first, so every other type returns false without reading dates.
        // Example: created 719 hours before now gives 719 < 720, not expired; at 720 hours or more
        // it is expired.
        if(chat.getType() == 1270) {
            // The current time goes through toDateTimeWithOffset while createdAt is wrapped as-is,
            // so the hour count is measured between those two values.
            final DateTime now = GarveNexUtils.toDateTimeWithOffset(DateTime.now().getMillis());
            final int hours = DateFormatter.getHoursBetween(new DateTime(chat.getCreatedAt()), now);
            final int hoursLimit = 30 * 24;
            if (hours >= hoursLimit) {
                expired = true;
            }
            // Logs the hour count on every type-1270 check, whether or not the chat expired.
            GarveNexUtils.logMessage("isExpiredChat", "han pasado " + hours +" horas");
        }
        return expired;
    }

    /**
     * Full lock for a chat that needs friendship first. The add-friend buttons are shown with the
     * unlock label, the request buttons and notice are hidden, and every input control is disabled
     * at half opacity. Gallery and sticker list are also GONE. The inputs container itself is not
     * changed.
     */
    public static ChatInputState showAddFriendToUnlock(ChatInputState viewHolder) {
        viewHolder.getAddAsFriendButtons().setVisibility(View.VISIBLE);
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setText("");
        viewHolder.getNoticeSystemMessage().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        viewHolder.getInputMessage().setAlpha(0.5f);
        viewHolder.getInputMessage().setEnabled(false);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getStickersButton().setEnabled(false);
        viewHolder.getStickersButton().setAlpha(.5f);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setVisibility(View.GONE);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getAddAsFriendLabel().setText(GarveNexApplication.getInstance().getString(R.string.btn_add_as_friend_to_unlock_chat));
        return viewHolder;
    }

    /**
     * Lighter than showAddFriendToUnlock: it only shows the add-friend buttons with the plain
     * label and hides the request buttons. Inputs and notice are left as they were, so in the
     * stranger flow the later status branch decides the controls.
     */
    public static ChatInputState showAddAsFriend(ChatInputState viewHolder) {
        viewHolder.getAddAsFriendButtons().setVisibility(View.VISIBLE);
        viewHolder.getAddAsFriendLabel().setText(GarveNexApplication.getInstance().getString(R.string.btn_add_as_friend));
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.GONE);
        return viewHolder;
    }

    /**
     * Used whenever the blocked flag is 1 and replaces every type-specific state. Inputs are
     * disabled, but unlike in showDeletedChat the container stays enabled at full opacity. The
     * edit button gets alpha 0 while the rest sit at 0.5. The notice is right-aligned and starts
     * with the blocked text in the dark text color.
     */
    public static ChatInputState showBlockedState(ChatInputState viewHolder) {
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.GONE);
        viewHolder.getAddAsFriendButtons().setVisibility(View.GONE);
        viewHolder.getInputMessage().setAlpha(0.5f);
        viewHolder.getInputMessage().setEnabled(false);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.0f);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getStickersButton().setEnabled(false);
        viewHolder.getStickersButton().setAlpha(.5f);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setVisibility(View.GONE);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getInputsContainer().setAlpha(1f);
        viewHolder.getInputsContainer().setEnabled(true);
        viewHolder.getNoticeSystemMessage().setVisibility(View.VISIBLE);
        viewHolder.getNoticeSystemMessage().setText(GarveNexUtils.colorText(GarveNexApplication.getInstance()
                        .getString(R.string.lbl_chat_user_is_blocked),
                ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.garvenex_dark_text_color)));
        // The colored unblock suffix is not appended now; it is registered with addAction on the
        // holder, and ChatInputState decides when it runs. Because it appends, each run adds the
        // suffix again.
        viewHolder.addAction(() -> viewHolder.getNoticeSystemMessage().append(GarveNexUtils
                .colorText(String.format(" %s", GarveNexApplication.getInstance().getString(R.string.lbl_chat_unblock)),
                        ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.messenger_color))));
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.END);
        return viewHolder;
    }

    /**
     * STARTING_CHAT for the creator. Only the text input and stickers button are usable, and the
     * sticker list stays hidden. Call, camera, video, microphone and send are disabled and GONE,
     * and the empty state is shown.
     */
    public static ChatInputState showStartingChat(ChatInputState viewHolder) {
        viewHolder.getInputMessage().setAlpha(1f);
        viewHolder.getInputMessage().setEnabled(true);
        viewHolder.getStickersButton().setEnabled(true);
        viewHolder.getStickersButton().setAlpha(1f);
        viewHolder.getStickersButton().setVisibility(View.VISIBLE);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getCallButton().setVisibility(View.GONE);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getCameraButton().setVisibility(View.GONE);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getVideoButton().setVisibility(View.GONE);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setVisibility(View.GONE);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getSendButton().setVisibility(View.GONE);
        viewHolder.getEmptyState().setVisibility(View.VISIBLE);
        return viewHolder;
    }

    /**
     * Baseline that bindChatView applies before any type-specific state. It enables the same
     * controls resetChatViews does and clears the notice, but does not touch the friendship
     * buttons or the media buttons.
     */
    public static ChatInputState enableChatControls(ChatInputState viewHolder) {
        viewHolder.getInputMessage().setAlpha(1f);
        viewHolder.getInputMessage().setEnabled(true);
        viewHolder.getEditButton().setEnabled(true);
        viewHolder.getEditButton().setAlpha(1f);
        viewHolder.getSendButton().setEnabled(true);
        viewHolder.getSendButton().setAlpha(1f);
        viewHolder.getMicrophoneButton().setEnabled(true);
        viewHolder.getMicrophoneButton().setAlpha(1f);
        viewHolder.getInputsContainer().setAlpha(1f);
        viewHolder.getInputsContainer().setEnabled(true);
        viewHolder.getNoticeSystemMessage().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setText("");
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        return viewHolder;
    }

    /**
     * Hides both button groups and shows the friendship-requested notice centered. Input controls
     * are untouched, so their state comes from whatever ran before.
     */
    public static ChatInputState showFriendshipRequested(ChatInputState viewHolder) {
        viewHolder.getAddAsFriendButtons().setVisibility(View.GONE);
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setVisibility(View.VISIBLE);
        viewHolder.getNoticeSystemMessage().setText(GarveNexApplication.getInstance().getString(R.string.msg_info_friendship_requested));
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        return viewHolder;
    }

    /**
     * Disables every input control at half opacity and hides the sticker list. It leaves the
     * button visibility, the container, the notice and the friendship buttons alone for later
     * methods to decide.
     */
    public static ChatInputState disableAllControls(ChatInputState viewHolder) {
        viewHolder.getInputMessage().setAlpha(0.5f);
        viewHolder.getInputMessage().setEnabled(false);
        viewHolder.getStickersButton().setEnabled(false);
        viewHolder.getStickersButton().setAlpha(.5f);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        return viewHolder;
    }

    /**
     * First stranger message step. The flag is true when getStrangerStickerSent() returns 0. At 0
     * the stickers button is enabled and visible, and the sticker list is visible but disabled. At
     * 1 the button is INVISIBLE, still taking layout space, and the list is GONE. The text input
     * is disabled and INVISIBLE in both cases.
     */
    public static ChatInputState showStrangerFirstMessage(ChatInputState viewHolder,
                                                          ChatItem chat) {
        boolean strangerStickerSent = chat.getStrangerStickerSent() == 0;
        viewHolder.getStickersButton().setEnabled(strangerStickerSent);
        viewHolder.getStickersButton().setAlpha(strangerStickerSent ? 1f : .5f);
        viewHolder.getStickersButton().setVisibility(strangerStickerSent ? View.VISIBLE : View.INVISIBLE);

        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(strangerStickerSent ? View.VISIBLE : View.GONE);

        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);

        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setVisibility(View.GONE);

        viewHolder.getInputMessage().setEnabled(false);
        viewHolder.getInputMessage().setAlpha(.5f);
        viewHolder.getInputMessage().setVisibility(View.INVISIBLE);

        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getCallButton().setVisibility(View.GONE);

        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getVideoButton().setVisibility(View.GONE);

        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getCameraButton().setVisibility(View.GONE);

        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setVisibility(View.GONE);

        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getSendButton().setVisibility(View.GONE);

        viewHolder.getEmptyState().setVisibility(View.VISIBLE);
        return viewHolder;
    }

    /**
     * STRANGER_LOCKED for the creator. The text input is enabled at full opacity, but stickers are
     * INVISIBLE and send, microphone and media buttons are GONE. The awaiting-response notice
     * takes the place of the empty state, which is hidden.
     */
    public static ChatInputState showAwaitingResponse(ChatInputState viewHolder) {
        viewHolder.getInputMessage().setAlpha(1f);
        viewHolder.getInputMessage().setEnabled(true);
        viewHolder.getStickersButton().setEnabled(false);
        viewHolder.getStickersButton().setAlpha(.5f);
        viewHolder.getStickersButton().setVisibility(View.INVISIBLE);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getCallButton().setVisibility(View.GONE);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getCameraButton().setVisibility(View.GONE);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getVideoButton().setVisibility(View.GONE);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setVisibility(View.GONE);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getSendButton().setVisibility(View.GONE);

        viewHolder.getNoticeSystemMessage().setVisibility(View.VISIBLE);
        viewHolder.getNoticeSystemMessage().setText(GarveNexApplication.getInstance().getString(R.string.lbl_chat_awaiting_response));
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);

        viewHolder.getEmptyState().setVisibility(View.GONE);
        return viewHolder;
    }

    /**
     * Open stranger chat: enables and shows text, edit, send, microphone and the container.
     * Stickers, gallery, call, camera and video are not changed here, so they keep the values of
     * the holder as passed in.
     */
    public static ChatInputState showStrangerOpen(ChatInputState viewHolder, ChatItem chat) {
        viewHolder.getInputMessage().setAlpha(1f);
        viewHolder.getInputMessage().setEnabled(true);
        viewHolder.getEditButton().setEnabled(true);
        viewHolder.getEditButton().setAlpha(1f);
        viewHolder.getSendButton().setEnabled(true);
        viewHolder.getSendButton().setAlpha(1f);
        viewHolder.getSendButton().setVisibility(View.VISIBLE);
        viewHolder.getMicrophoneButton().setEnabled(true);
        viewHolder.getMicrophoneButton().setAlpha(1f);
        viewHolder.getMicrophoneButton().setVisibility(View.VISIBLE);
        viewHolder.getInputsContainer().setAlpha(1f);
        viewHolder.getInputsContainer().setEnabled(true);

        // The token is read again here rather than passed in. The requester keeps the notice set
        // earlier; anyone else gets it cleared.
        String userToken = GarveNexUtils.getUserToken();
        if (!isRequestedByUser(chat, userToken)) {
            viewHolder.getNoticeSystemMessage().setVisibility(View.GONE);
            viewHolder.getNoticeSystemMessage().setText("");
            viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        }
        viewHolder.getEmptyState().setVisibility(View.VISIBLE);
        return viewHolder;
    }

    /**
     * Second stranger step. It uses the same sticker rule as showStrangerFirstMessage, and the
     * text input now follows getStrangerMessageSent(). At 0 the input is enabled, at full opacity
     * and visible; any other value makes it disabled, half opacity and INVISIBLE. Example: sticker
     * 1 and message 0 leaves only the text input usable, while send stays GONE.
     */
    public static ChatInputState showStrangerSecondMessage(ChatInputState viewHolder,
                                                           ChatItem chat) {
        final boolean strangerStickerSent = chat.getStrangerStickerSent() == 0;
        viewHolder.getStickersButton().setEnabled(strangerStickerSent);
        viewHolder.getStickersButton().setAlpha(strangerStickerSent ? 1f : .5f);
        viewHolder.getStickersButton().setVisibility(strangerStickerSent ? View.VISIBLE : View.INVISIBLE);

        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(strangerStickerSent ? View.VISIBLE : View.GONE);

        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);

        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setVisibility(View.GONE);

        final boolean strangerMessageSent = chat.getStrangerMessageSent() == 0;
        viewHolder.getInputMessage().setEnabled(strangerMessageSent);
        viewHolder.getInputMessage().setAlpha(strangerMessageSent ? 1f : .5f);
        viewHolder.getInputMessage().setVisibility(strangerMessageSent ? View.VISIBLE : View.INVISIBLE);

        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getCallButton().setVisibility(View.GONE);

        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getVideoButton().setVisibility(View.GONE);

        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getCameraButton().setVisibility(View.GONE);

        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setVisibility(View.GONE);

        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getSendButton().setVisibility(View.GONE);

        viewHolder.getEmptyState().setVisibility(View.VISIBLE);
        return viewHolder;
    }

    /**
     * Expired stranger chat. Like showBlockedState it hides both button groups and disables every
     * input, but here the container is also disabled at half opacity. Edit sits at 0.5 like the
     * rest, the notice is centered and the empty state is hidden.
     */
    public static ChatInputState showDeletedChat(ChatInputState viewHolder) {
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.GONE);
        viewHolder.getAddAsFriendButtons().setVisibility(View.GONE);
        viewHolder.getInputMessage().setAlpha(0.5f);
        viewHolder.getInputMessage().setEnabled(false);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getStickersButton().setEnabled(false);
        viewHolder.getStickersButton().setAlpha(.5f);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setVisibility(View.GONE);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getInputsContainer().setAlpha(.5f);
        viewHolder.getInputsContainer().setEnabled(false);
        viewHolder.getNoticeSystemMessage().setVisibility(View.VISIBLE);
        viewHolder.getNoticeSystemMessage().setText(GarveNexApplication.getInstance().getString(R.string.lbl_chat_has_been_deleted));
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        viewHolder.getEmptyState().setVisibility(View.GONE);
        return viewHolder;
    }

    /**
     * Someone else's pending request: shows the request buttons, hides the add-friend buttons and
     * the notice, and disables every input control at half opacity. The container is not touched.
     */
    public static ChatInputState showPendingRequest(ChatInputState viewHolder) {
        viewHolder.getNoticeSystemMessage().setText("");
        viewHolder.getNoticeSystemMessage().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        viewHolder.getAddAsFriendButtons().setVisibility(View.GONE);
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.VISIBLE);
        viewHolder.getInputMessage().setAlpha(0.5f);
        viewHolder.getInputMessage().setEnabled(false);
        viewHolder.getEditButton().setEnabled(false);
        viewHolder.getEditButton().setAlpha(.5f);
        viewHolder.getCameraButton().setEnabled(false);
        viewHolder.getCameraButton().setAlpha(.5f);
        viewHolder.getStickersButton().setEnabled(false);
        viewHolder.getStickersButton().setAlpha(.5f);
        viewHolder.getStickerList().setEnabled(false);
        viewHolder.getStickerList().setVisibility(View.GONE);
        viewHolder.getCallButton().setEnabled(false);
        viewHolder.getCallButton().setAlpha(.5f);
        viewHolder.getVideoButton().setEnabled(false);
        viewHolder.getVideoButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setEnabled(false);
        viewHolder.getGalleryButton().setAlpha(.5f);
        viewHolder.getGalleryButton().setVisibility(View.GONE);
        viewHolder.getMicrophoneButton().setEnabled(false);
        viewHolder.getMicrophoneButton().setAlpha(.5f);
        viewHolder.getSendButton().setEnabled(false);
        viewHolder.getSendButton().setAlpha(.5f);
        return viewHolder;
    }

    /**
     * Same button swap as showPendingRequest, but the input controls are left as they were, so in
     * the stranger flow the status branch decides them.
     */
    public static ChatInputState showRequestedByOther(ChatInputState viewHolder) {
        viewHolder.getNoticeSystemMessage().setText("");
        viewHolder.getNoticeSystemMessage().setVisibility(View.GONE);
        viewHolder.getNoticeSystemMessage().setGravity(Gravity.CENTER);
        viewHolder.getAddAsFriendButtons().setVisibility(View.GONE);
        viewHolder.getFriendshipRequestedButtons().setVisibility(View.VISIBLE);
        return viewHolder;
    }

    /**
     * Null-tolerant entry: a null chat or any type other than 1270 gives false. Otherwise the
     * result comes from isChatExpired.
     */
    public static boolean isExpiredChat(ChatItem chat) {
        boolean expiredChat = false;
        if (chat != null && chat.getType() == 1270) {
            expiredChat = isChatExpired(chat);
        }
        return expiredChat;
    }

    /**
     * On the friend-request path this is reached only after hasRequester is true. The requester
     * sees the requested notice; anyone else sees the pending-request buttons with inputs
     * disabled. A null chat returns the holder unchanged.
     */
    public static ChatInputState applyRequestStatus(ChatItem chat, String currentUserId,
                                                    ChatInputState viewHolder) {
        if (chat != null) {
            if (isRequestedByUser(chat, currentUserId)) {
                viewHolder = showFriendshipRequested(viewHolder);
            } else {
                viewHolder = showPendingRequest(viewHolder);
            }
        }
        return viewHolder;
    }

    /**
     * Three-way split for the stranger path. A matching requester gets the requested notice, any
     * other requester gets the request buttons without disabling inputs, and no requester gets the
     * add-friend buttons. Once the first test fails, the middle test is true whenever hasRequester
     * is, so the last branch is reached only with no requester.
     */
    public static ChatInputState applyRequestedStatus(ChatItem chat, String currentUserId,
                                                      ChatInputState viewHolder) {
        if (chat != null) {
            if (isRequestedByUser(chat, currentUserId)) {
                viewHolder = showFriendshipRequested(viewHolder);
            } else if (hasRequester(chat) && !chat.getRequestedBy().equals(currentUserId)) {
                viewHolder = showRequestedByOther(viewHolder);
            } else {
                viewHolder = showAddAsFriend(viewHolder);
            }
        }
        return viewHolder;
    }

    /**
     * Synchronized on the ChatStateBinder class, so concurrent bindByType calls run one at a time.
     * chat must be non-null, because its type is read before any isValidBinding check.
     */
    public static synchronized void bindByType(ChatItem chat, ChatScreenView activity) {
        final int chatType = chat.getType();
        switch (chatType) {
            case 1:
                bindPlaceholder(chat, activity);
                break;

            case 755:
                bindGroupChatState(chat, activity);
                break;
            default:
                bindSimpleChat(chat, activity);
                break;
        }
    }

    /**
     * A new ChatInputState is created on each call. A blocked flag of 1 goes straight to the
     * blocked state. Otherwise the enabled baseline comes first and types 1260, 1270 and 1250
     * refine it; any other type is dispatched with just the baseline.
     */
    public static void bindChatView(ChatItem chat, ChatScreenView chatView) {
        if (!isValidBinding(chat, chatView)) {
            return;
        }

        ChatInputState viewHolder = new ChatInputState();
        if (chat.getIsBlocked() == 1) {
            viewHolder = showBlockedState(viewHolder);
        } else {
            viewHolder = enableChatControls(viewHolder);
            final int chatType = chat.getType();
            switch (chatType) {
                case 1260:
                    viewHolder = applyFriendRequestState(chat, chatView, viewHolder);
                    break;
                case 1270:
                    viewHolder = applyStrangerChatState(chat, chatView, viewHolder);
                    break;
                case 1250:
                    viewHolder = applyEmptyChat(chat, chatView, viewHolder);
                    break;
            }
        }
        chatView.dispatchInputState(viewHolder);
    }

    /**
     * Type 1250: asks the view to show the stranger rules for this chat, then resets the holder to
     * the neutral state. With a null argument the holder is returned untouched.
     */
    public static ChatInputState applyEmptyChat(ChatItem chat, ChatScreenView chatView, ChatInputState viewHolder) {
        if (isValidBinding(chat, chatView)) {
            chatView.showStrangerRules(chat);
            viewHolder = resetChatViews(viewHolder);
        }
        return viewHolder;
    }

    /**
     * Guard used at the top of the binding methods; both arguments must be non-null for any view
     * or holder change.
     */
    public static boolean isValidBinding(ChatItem chat, ChatScreenView chatView) {
        return chat != null && chatView != null;
    }
}
