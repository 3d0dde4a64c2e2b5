/*
 * Holds a detached view for each composer control, so that code deciding the chat's input state
 * can set enabled state, visibility, alpha, text and gravity on them without touching the screen.
 * The getters hand out these views both to the code that writes the state and to the code that
 * reads it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvenex.v2.GarveNexApplication;

/**
 * State of the chat composer and its controls, built by ChatStateBinder from a chat and copied
 * by ChatActivity onto its real views. Each control is a template view: only its enabled state,
 * visibility, alpha (and, for the two labels, text and gravity) are used.
 */
public class ChatInputState {

    /**
     * Every field is created once in the constructor and never replaced, so each getter returns
     * the same instance for the object's lifetime, and a value set through one call is seen by the
     * next.
     */
    private final View inputMessage;
    private final View stickersButton;
    private final View cameraButton;
    private final View microphoneButton;
    private final View galleryButton;
    private final View friendshipRequestedButtons;
    private final View bombButton;
    private final View settingsButton;
    private final View addAsFriendButtons;
    private final TextView addAsFriendLabel;
    private final TextView noticeSystemMessage;
    private final View stickerList;
    private final View moreOptionIcon;
    private final View moreOptionsButton;
    private final View inputsContainer;
    private final View callButton;
    private final View videoButton;
    private final View editButton;
    private final View sendButton;
    private final View emptyState;

    /**
     * Uses the application context, so the state holds no reference to an activity and can outlive
     * it.
     */
    public ChatInputState() {
        Context context = GarveNexApplication.getInstance();
        inputMessage = new View(context);
        stickersButton = new View(context);
        cameraButton = new View(context);
        microphoneButton = new View(context);
        galleryButton = new View(context);
        friendshipRequestedButtons = new View(context);
        bombButton = new View(context);
        settingsButton = new View(context);
        addAsFriendButtons = new View(context);
        // Plain TextViews with no style or layout params, so only the text and gravity set on them
        // carry meaning, not their default font or size.
        addAsFriendLabel = new TextView(context);
        noticeSystemMessage = new TextView(context);
        stickerList = new View(context);
        moreOptionIcon = new View(context);
        moreOptionsButton = new View(context);
        inputsContainer = new View(context);
        callButton = new View(context);
        videoButton = new View(context);
        editButton = new View(context);
        sendButton = new View(context);
        emptyState = new View(context);
    }

    /**
     * Runs a change that must follow the ones already made on the held views (such as a suffix
     * appended to the notice text once its label is set).
     */
    public void addAction(Runnable action) {
        // Runs the action at once on the calling thread rather than queueing it, so it sees
        // exactly the changes made before the call and none made after it.
        action.run();
    }

    public View getInputMessage() {
        return inputMessage;
    }

    public View getStickersButton() {
        return stickersButton;
    }

    public View getCameraButton() {
        return cameraButton;
    }

    public View getMicrophoneButton() {
        return microphoneButton;
    }

    public View getGalleryButton() {
        return galleryButton;
    }

    public View getFriendshipRequestedButtons() {
        return friendshipRequestedButtons;
    }

    public View getBombButton() {
        return bombButton;
    }

    public View getSettingsButton() {
        return settingsButton;
    }

    public View getAddAsFriendButtons() {
        return addAsFriendButtons;
    }

    public TextView getAddAsFriendLabel() {
        return addAsFriendLabel;
    }

    public TextView getNoticeSystemMessage() {
        return noticeSystemMessage;
    }

    public View getStickerList() {
        return stickerList;
    }

    public View getMoreOptionIcon() {
        return moreOptionIcon;
    }

    public View getMoreOptionsButton() {
        return moreOptionsButton;
    }

    public View getInputsContainer() {
        return inputsContainer;
    }

    public View getCallButton() {
        return callButton;
    }

    public View getVideoButton() {
        return videoButton;
    }

    public View getEditButton() {
        return editButton;
    }

    /**
     * Each getter is a plain accessor that makes no copy, so callers change the held view
     * directly.
     */
    public View getSendButton() {
        return sendButton;
    }

    public View getEmptyState() {
        return emptyState;
    }
}
