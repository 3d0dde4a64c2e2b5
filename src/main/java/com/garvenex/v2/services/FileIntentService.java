/*
 * Runs file-related work in an IntentService. Static starters pack parcelable extras under an
 * action string, and onHandleIntent routes each intent by that action. A chat media download runs
 * through UseCaseExecutor and posts a file response on the event bus, carrying the primary value
 * of the EventCodeResult on success and the secondary value on failure. A poll question gets its
 * picture attached and goes to PollSaver together with the edit flag and code result.
 */
package com.garvenex.v2.services;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import unnamed.ChatItem;
import unnamed.ChatMessage2;
import unnamed.DownloadTask;
import unnamed.EventBusHolder;
import unnamed.EventCodeResult;
import unnamed.Poll2;
import unnamed.PollSaver;
import unnamed.ProfilePicture;
import unnamed.ResponseFactory;
import unnamed.SuccessResult;
import unnamed.UseCaseExecutor;

/**
 * IntentService for Files
 */

public class FileIntentService extends IntentService {

    /**
     * Extra keys shared by the static starters and the handlers; each starter and its handler must
     * use the same key for a value.
     */
    private static final String EXTRA_MESSAGE_DTO = "extra_message_dto";
    private static final String EXTRA_CHAT_USER_NODE_DTO = "extra_chat_user_node_dto";
    private static final String EXTRA_CODE_RESULT = "extra_code_result";
    private static final String EXTRA_PICTURE_DTO = "extra_picture_dto";
    private static final String EXTRA_POLL_QUESTION = "extra_poll_question";
    private static final String EXTRA_POLL_IS_EDIT_QUESTION = "extra_poll_is_edit_question";

    /**
     * Action strings matched in onHandleIntent; EXTRA_ADD_POLL_QUESTION below also serves as an
     * action.
     */
    private static final String ACTION_DOWNLOAD_MEDIA_IN_CHAT_2 = "action_download_media_in_chat_2";
    private static final String EXTRA_ADD_POLL_QUESTION = "extra_add_poll_question";

    public FileIntentService() {
        super("FileIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Intents that are null, have no action, or carry an action not listed in the switch are
        // ignored.
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        switch (action) {
            case ACTION_DOWNLOAD_MEDIA_IN_CHAT_2:
                downloadMediaInChat(intent);
                break;
            case EXTRA_ADD_POLL_QUESTION:
                addPollQuestion(intent);
                break;
        }

    }

    /**
     * Queues a download; the message, chat item and code result travel as parcelable extras that
     * downloadMediaInChat reads back.
     */
    public static void startDownloadMedia(Context context, ChatItem userNode, ChatMessage2 chatMessage, EventCodeResult eventCodeResult) {
        Intent intent = new Intent(context, FileIntentService.class);
        intent.setAction(ACTION_DOWNLOAD_MEDIA_IN_CHAT_2);
        intent.putExtra(EXTRA_MESSAGE_DTO, chatMessage);
        intent.putExtra(EXTRA_CHAT_USER_NODE_DTO, userNode);
        intent.putExtra(EXTRA_CODE_RESULT, eventCodeResult);
        context.startService(intent);
    }

    /**
     * The subscription returned by subscribe is not kept, which is why the lint check is
     * suppressed; results reach listeners only through the event bus.
     */
    @SuppressLint("CheckResult")
    public final void downloadMediaInChat(Intent intent) {

        EventCodeResult eventCodeResult = intent.getParcelableExtra(EXTRA_CODE_RESULT);

        ChatMessage2 message = intent.getParcelableExtra(EXTRA_MESSAGE_DTO);

        ChatItem userNode = intent.getParcelableExtra(EXTRA_CHAT_USER_NODE_DTO);

        // Download the file and post the result with the matching code
        UseCaseExecutor
                .execute(new DownloadTask(message.contentDTO))
                .subscribe(downloadResult -> {
                            // The local path is written onto the message before the response is
                            // built, so the posted message points at the downloaded file.
                            message.contentDTO.setLocalPath(downloadResult.getLocalPath());
                            SuccessResult response = ResponseFactory.getInstance().buildFileResponse(message, userNode, eventCodeResult.getPrimaryValue());
                            EventBusHolder.getInstance().post(response);
                        },
                        throwable -> {
                            // On any error, the same kind of response is posted with the secondary
                            // code, so subscribers get a reply either way, told apart by the code.
                            SuccessResult response = ResponseFactory.getInstance().buildFileResponse(message, userNode, eventCodeResult.getSecondaryValue());
                            EventBusHolder.getInstance().post(response);
                        });
    }

    /**
     * Queues a poll question save; isEditQuestion is passed on as PollSaver's edit flag.
     */
    public static void startAddPollQuestion(Context context, boolean isEditQuestion, ProfilePicture picture, Poll2 pollQuestion, EventCodeResult codeResult) {
        Intent intent = new Intent(context, FileIntentService.class);
        intent.setAction(EXTRA_ADD_POLL_QUESTION);
        intent.putExtra(EXTRA_POLL_IS_EDIT_QUESTION, isEditQuestion);
        intent.putExtra(EXTRA_PICTURE_DTO, picture);
        intent.putExtra(EXTRA_POLL_QUESTION, pollQuestion);
        intent.putExtra(EXTRA_CODE_RESULT, codeResult);
        context.startService(intent);
    }

    public final void addPollQuestion(Intent intent) {
        ProfilePicture picture = intent.getParcelableExtra(EXTRA_PICTURE_DTO);
        Poll2 pollQuestion = intent.getParcelableExtra(EXTRA_POLL_QUESTION);
        // Falls back to false when the extra is absent.
        boolean isEdit = intent.getBooleanExtra(EXTRA_POLL_IS_EDIT_QUESTION, false);
        // The picture is attached to the poll before saving, so PollSaver receives both in one
        // object.
        pollQuestion.setPictureToUpload(picture);
        new PollSaver().save(pollQuestion, isEdit, intent.getParcelableExtra(EXTRA_CODE_RESULT));
    }
}
