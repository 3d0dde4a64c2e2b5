/*
 * Sends chat messages of several kinds (text, file, video, location, sticker) for one chat. Each
 * path asks the repository for a message id and builds a ChatMessage2 and/or MediaMessage through
 * MessageHelper. loadChatThenSend then loads member statuses, collectBlockedUsers fills the shared
 * blocked and muted lists, and on completion sendMessage writes the message and notifies group
 * members. Text is first posted through MessageApi, and the write path runs after that whatever
 * the outcome. The listeners are optional and checked for null, and chats of type 1270 also update
 * the chat status after each send.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendMessageUseCase extends BasePresenter {
    public MessageRepository repository;
    public ChatItem chat;
    public SentListener sentListener;
    public PreparedListener preparedListener;
    public CompletionListener completeListener;
    public ErrorListener errorListener;

    /**
     * Filled by collectBlockedUsers and only appended to here, so ids from earlier status loads
     * remain and the same id can be added more than once; sendMessage and onSendSuccess assign
     * this same list to isNotVisibleFor.
     */
    public List<String> blockedUserIds;
    /**
     * Created only once a muted member is seen, so it can still be null when passed to
     * GroupMemberSelector.
     */
    public List<String> mutedUserIds;

    public boolean shared;

    public SendMessageUseCase(ChatItem chat) {
        this.chat = chat;
        this.repository = new MessageNodeRepository();
    }

    /**
     * The uncompressed message is written through sendWithChat straight away with the original
     * local path; only after compression succeeds does onVideoCompressed swap in the compressed
     * path and upload to the server.
     */
    public final void sendCompressedVideo(Uri uri) {
        if (uri != null) {
            String userId = repository.generateMessageId(chat);
            ChatMessage2 chatMessage = MessageHelper.createFileMessage(chat, uri, userId);
            MediaMessage message = MessageHelper.createContentMessage(chat, chatMessage.contentDTO, chatMessage.type);
            // Media messages carry an empty text content.
            message.content = "";
            message.localPath = chatMessage.contentDTO.getLocalPath();

            sendWithChat(message, chatMessage.id);

            if (preparedListener != null) {
                preparedListener.onPrepared(chatMessage);
            }

            // A compression failure goes to onCompressionError, which reports the video as too
            // big, and nothing further is sent for it.
            addDisposable(
                    UseCaseExecutor.execute(new VideoCompressionTask(uri))
                            .subscribe(
                                    compressedPath -> onVideoCompressed(chatMessage, compressedPath),
                                    this::onCompressionError));
        }
    }

    public void sendFile(Uri result) {
        if (result != null) {
            String userId = repository.generateMessageId(chat);
            ChatMessage2 chatMessage = MessageHelper.createFileMessage(chat, result, userId);
            MediaMessage firebaseChatMessage = MessageHelper.createContentMessage(chat, chatMessage.contentDTO, chatMessage.type);
            firebaseChatMessage.content = "";
            firebaseChatMessage.localPath = chatMessage.contentDTO.getLocalPath();

            sendWithChat(firebaseChatMessage, chatMessage.id);

            // The shared flag is set after the media write has started and just before the server
            // upload.
            chatMessage.isSharedMessage(shared);
            sendToServer(chatMessage);
        }
    }

    public void sendLocation(Place3 place) {
        if (place != null && place.getLocation() != null) {
            String userId = repository.generateMessageId(chat);
            ChatMessage2 chatMessage = MessageHelper.createPlaceMessageWithId(chat, place, userId);

            // The sent listener hears of the location before anything has been written.
            if (sentListener != null) {
                sentListener.onSent(chatMessage);
            }

            MediaMessage message = MessageHelper.createFirebaseLocationMessage(chat, chatMessage);
            addToChat(chatMessage, message);
            loadChatThenSend(userId, message);
            handleStrangerFlow(message.type);
        }
    }

    public void sendWithChat(MediaMessage mediaMessage, String userId) {
        // Returns without touching listeners when the message or the chat is missing.
        if (mediaMessage == null || chat == null) {
            return;
        }
        loadChatThenSend(userId, mediaMessage);
        handleStrangerFlow(mediaMessage.type);
    }

    public void sendContact(StickerItem label) {
        if (label != null && label.getContent() != null) {
            String userId = repository.generateMessageId(chat);
            ChatMessage2 chatMessage = MessageHelper.createStickerMessage(chat, label, userId);

            if (sentListener != null) {
                sentListener.onSent(chatMessage);
            }

            MediaMessage message = MessageHelper.createFirebaseStickerMessage(chat, label);
            addToChat(chatMessage, message);
            loadChatThenSend(userId, message);
            handleStrangerFlow(message.type);
        }
    }

    public void sendText(String text) {
        // Whitespace-only text such as "  " trims to empty and is dropped, as is a chat without an
        // id.
        if (text == null || text.trim().isEmpty()) {
            return;
        }

        if (chat == null || chat.getId() == null || chat.getId().isEmpty()) {
            return;
        }

        String userId = repository.generateMessageId(chat);
        ChatMessage2 chatMessage = MessageHelper.createTextMessage(chat, text, userId);
        sendWithFinalizer(chatMessage, text, userId);
    }

    public final void sendWithFinalizer(ChatMessage2 chatMessage, String text, String userId) {
        // doFinally runs after success and after error, so processSentMessage writes the text
        // message even when the API call fails. The sent listener is told only on success, and
        // errors are swallowed.
        addDisposable(UseCaseExecutor.execute(MessageApi.INSTANCE.send(chatMessage))
                .doFinally(() -> onUploadFinished(text, chatMessage, userId))
                .subscribe(
                        chatMessage1 -> notifySent(chatMessage1),
                        error -> {
                            // errors are ignored
                        }
                ));
    }

    private void onMessageChecked(MediaMessage message, ChatMessage2 chatMessage2, Boolean aBoolean) throws Exception {
        // Each true emission from observeMessageExists sends the message again.
        if (aBoolean) {
            sendWithChat(message, chatMessage2.id);
        }
    }

    private void sendAfterCheck(String userId, MediaMessage message) throws Exception {
        sendMessage(userId, message);
    }

    private void onVideoCompressed(ChatMessage2 chatMessage, String compressedPath) throws Exception {
        if (chatMessage != null) {
            chatMessage.contentDTO.setLocalPath(compressedPath);
            sendToServer(chatMessage);

            GarveNexUtils.logDebug("Valid size: send video.");
        }
    }

    /**
     * Logs the failure and shows the localized too-big error when an error listener is set; no
     * retry is made.
     */
    private void onCompressionError(Throwable throwable) throws Exception {
        Logger.error("Error in video compression for chat.", throwable, this);

        if (errorListener != null) {
            String string = GarveNexApplication.getInstance().getApplicationContext().getString(R.string.msg_error_video_too_big);
            errorListener.onError(string);
        }
    }

    private void onUploadFinished(String text, ChatMessage2 chatMessage2, String userId) throws Exception {
        processSentMessage(text, chatMessage2, userId);
    }

    private void notifySent(ChatMessage2 chatMessage2) throws Exception {
        if (sentListener != null) {
            sentListener.onSent(chatMessage2);
        }
    }

    private void onPrepared(ChatMessage2 chatMessage, MediaMessage message) throws Exception {
        uploadMessage(message, chatMessage);
    }

    private void onSendSuccess(ChatMessage2 chatMessage) throws Exception {
        // hide the message from the collected blocked users
        if (blockedUserIds != null && !blockedUserIds.isEmpty()) {
            chatMessage.isNotVisibleFor = blockedUserIds;
        }

        MediaMessageMapper.map(chatMessage, chat)
                .subscribe(message -> onPrepared(chatMessage, message), this::logError);

        // Called right after subscribing to the mapping, whether or not the mapped message has
        // been uploaded yet.
        if (this.completeListener != null) {
            completeListener.onComplete();
        }
    }

    public void logError(Throwable throwable) {
        // Throwables that are null or carry no message are not logged.
        if (throwable != null && throwable.getMessage() != null) {
            GarveNexUtils.logError("SendMessageUseCase", throwable.getMessage());
        }
    }

    public final void sendMessage(String userId, MediaMessage message) {
        // hide the message from the collected blocked users
        if (blockedUserIds != null && !blockedUserIds.isEmpty()) {
            message.isNotVisibleFor = blockedUserIds;
        }
        prepareMessage(userId, message);
        runSendUseCase(userId, message, chat, mutedUserIds);
        GarveNexUtils.logMessage("SendMessageUseCase", userId + " " + message.content);
    }

    public final void collectBlockedUsers(UserStatus userStatus) {
        if (blockedUserIds == null) {
            blockedUserIds = new ArrayList<>();
        }

        // find out if user is blocked
        if (userStatus != null && userStatus.userId != null) {
            // A member counts as blocked only when isBlocked is exactly 1 and the chat type is not
            // 755.
            if (chat.getType() != 755 &&
                userStatus.isBlocked == 1) {
                blockedUserIds.add(userStatus.userId);
            }

            // isMuted is compared with the server time: with isMuted 1000 and server time 900 the
            // member is muted, while equal values are not.
            if (userStatus.isMuted > SessionManager.getInstance().getServerTime()) {
                if (mutedUserIds == null) {
                    mutedUserIds = new ArrayList<>();
                }

                mutedUserIds.add(userStatus.userId);
            }
        }
    }

    public void sendVideoFromUri(Uri uri) {
        if (uri != null) {
            File mediaFile = FileHelper.INSTANCE.resolveUriToFile(uri);

            if (mediaFile != null) {
                Uri fileUri = Uri.fromFile(mediaFile);
                // The size is in bytes despite the name.
                long mb = FileHelper.INSTANCE.getUriSize(fileUri);

                // compress videos larger than 5 MB
                if (mb > 5242880L) {
                    sendCompressedVideo(fileUri);
                    GarveNexUtils.logDebug("Compressing video due to high size. Mb: " + mb / 1024 / 1024);
                } else {
                    GarveNexUtils.logDebug("Upload video with NO compression.");
                    // The uncompressed path sends the original uri, not the resolved file uri.
                    sendFile(uri);
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    public void sendToServer(final ChatMessage2 chatMessage) {
        if (preparedListener != null) {
            // isUploading is set only when a prepared listener exists.
            chatMessage.isUploading = 1;
            preparedListener.onPrepared(chatMessage);
        }

        // Each emitted member status goes through collectBlockedUsers, and onSendSuccess runs only
        // on completion; a load error is only logged and ends this upload.
        new DefaultContentStore()
                .loadMemberStatuses(chat)
                .subscribeOn(AppSchedulers.INSTANCE.subscribeScheduler())
                .observeOn(AppSchedulers.INSTANCE.observeScheduler())
                .subscribe(
                        this::collectBlockedUsers,
                        this::logError,
                        () -> onSendSuccess(chatMessage));
    }

    public final void prepareMessage(String userId, MediaMessage message) {
        // Media with a local path is hidden from every other member, which overwrites any blocked
        // list set by sendMessage; getMemberIds may return null.
        if (MessageHelper.isMediaMessage(message)) {
            if (message.localPath != null) {
                message.isNotVisibleFor = getMemberIds();
            }
        }
        repository.sendMessage(chat, message, userId);
    }

    public final void runSendUseCase(String owner, MediaMessage message, ChatItem chat, List<String> mutedUserIds) {
        new GroupMemberSelector(owner, message, chat, mutedUserIds).notifyMembers();
    }

    public void resendMessage(String messageId) {
        // The system message is written under a newly generated id, without loading member
        // statuses or notifying members or listeners.
        MediaMessage message = MessageHelper.createFirebaseSystemMessage(chat, messageId);
        prepareMessage(repository.generateMessageId(chat), message);
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setSentListener(SentListener sentListener) {
        this.sentListener = sentListener;
    }

    public void setPreparedListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setCompleteListener(CompletionListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public final void addToChat(ChatMessage2 chatMessage2, MediaMessage message) {
        // The last message of the chat is not updated for chats of type 755.
        if (chat.getType() != 755) {
            repository.updateLastMessage(chat, chatMessage2, message);
        }
    }

    @SuppressLint("CheckResult")
    public final void uploadMessage(final MediaMessage message, final ChatMessage2 chatMessage) {
        // The last message is updated first, then the message is sent each time the repository
        // reports that it exists.
        if (message == null || chat == null || chat.getId() == null) {
            return;
        }

        addToChat(chatMessage, message);

        new MessageNodeRepository()
                .observeMessageExists(chat, chatMessage.id)
                .subscribeOn(AppSchedulers.INSTANCE.subscribeScheduler())
                .observeOn(AppSchedulers.INSTANCE.observeScheduler())
                .subscribe(
                        aBoolean -> onMessageChecked(message, chatMessage, aBoolean),
                        this::logError);
    }

    public final void markStrangerMessageSent(int messageType) {
        Map<String, Object> data = new HashMap<>();

        // Text sets the stranger message flag and stickers set the sticker flag; other types set
        // neither.
        if (messageType == MessageType.TEXT.getValue()) {
            chat.setStrangerMessageSent(1);
            data.put("strangerMessageSent", 1);
        }

        if (messageType == MessageType.STICKER.getValue()) {
            chat.setStrangerStickerSent(1);
            data.put("strangerStickerSent", 1);
        }

        // Reads the status as the chat holds it when called; updateStrangerStatus calls this
        // before it sets the new status.
        if (chat.getStatus() == ChatStatus.STRANGER_FIRST_MESSAGE.getValue()) {
            data.put("createdBy", GarveNexUtils.getUserToken());
        }

        // The chat is written only when at least one key was added.
        if (!data.isEmpty()) {
            new ChatNodeRepository().updateChat(chat, data);
        }
    }

    public final void refreshChat() {
        new SetTypingUseCase(chat).execute(0);
    }

    @SuppressLint("CheckResult")
    public final void loadChatThenSend(final String owner, final MediaMessage message) {
        new DefaultContentStore()
                .loadMemberStatuses(chat)
                .subscribeOn(AppSchedulers.INSTANCE.subscribeScheduler())
                .observeOn(AppSchedulers.INSTANCE.observeScheduler())
                .subscribe(
                        this::collectBlockedUsers,
                        this::logError,
                        () -> sendAfterCheck(owner, message));
    }

    public final void handleStrangerFlow(int messageType) {
        if (chat != null && chat.getType() == 1270) {
            updateStrangerStatus(messageType);
        }
    }

    public final void updateStrangerStatus(int messageType) {
        ChatRepository repository = new ChatNodeRepository();
        // When the creator is unset or is the current user: a chat in STARTING_CHAT records the
        // flags and moves to STRANGER_FIRST_MESSAGE for text or STRANGER_SECOND_MESSAGE otherwise,
        // and any other status apart from STRANGER_OPEN records the flags and locks. Example: when
        // another user created the chat with status STRANGER_FIRST_MESSAGE and the current user
        // replies, the status becomes STRANGER_OPEN.
        if (chat.getCreatedBy() == null || chat.getCreatedBy().isEmpty() || chat.getCreatedBy().equals(GarveNexUtils.getUserToken())) {
            if (chat.getStatus() == ChatStatus.STARTING_CHAT.getValue()) {
                markStrangerMessageSent(messageType);
                if (messageType == MessageType.TEXT.getValue()) {
                    repository.setStatus(chat, ChatStatus.STRANGER_FIRST_MESSAGE.getValue());
                } else {
                    repository.setStatus(chat, ChatStatus.STRANGER_SECOND_MESSAGE.getValue());
                }
            } else if (chat.getStatus() != ChatStatus.STRANGER_OPEN.getValue()) {
                markStrangerMessageSent(messageType);
                repository.setStatus(chat, ChatStatus.STRANGER_LOCKED.getValue());
            }
        } else if (chat.getStatus() != ChatStatus.STRANGER_OPEN.getValue()) {
            repository.setStatus(chat, ChatStatus.STRANGER_OPEN.getValue());
        }
    }

    public final List<String> getMemberIds() {
        // Returns null when there are no members, and an empty list when the user token is null,
        // since then every member is skipped.
        if (chat != null && chat.getMemberNodeDTOs() != null && !chat.getMemberNodeDTOs().isEmpty()) {
            List<String> ids = new ArrayList<>();
            String me = GarveNexUtils.getUserToken();
            for (ChatUser user : chat.getMemberNodeDTOs()) {
                if (me != null && user.id != null && !user.id.equals(me)) {
                    ids.add(user.id);
                }
            }

            return ids;
        } else {
            return null;
        }
    }

    public final void processSentMessage(String text, ChatMessage2 chatMessage2, String userId) {
        // Builds the message from the original text rather than from the server response, writes
        // it, then updates the typing state and the stranger status.
        MediaMessage message = MessageHelper.createFirebaseTextMessage(chat, text);
        addToChat(chatMessage2, message);
        loadChatThenSend(userId, message);
        refreshChat();
        handleStrangerFlow(message.type);
    }

    public interface SentListener {
        void onSent(ChatMessage2 chatMessage);
    }

    public interface PreparedListener {
        void onPrepared(ChatMessage2 chatMessage);
    }

    public interface ErrorListener {
        void onError(String message);
    }

    public interface CompletionListener {

        /**
         * Called after sending of the message has been started.
         */
        void onComplete();

    }
}
