package unnamed;

import android.net.Uri;

import com.google.gson.Gson;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Turns a chat media message (its file still local) into the message the chat store keeps: the
 * file is uploaded to the chat's album (PictureApi v1/albums/chat/{mediaType}/upload, with the chat,
 * the message id, who may not see it and the bomb flag as "chatView") and the uploaded content
 * becomes the message's content. This is the request FileUploadService.sendImageMessage builds
 * (that Kotlin file does not build yet). Runs on the io pool; the result comes on the main thread.
 */
public final class MediaMessageMapper {

    private MediaMessageMapper() {
    }

    public static Single<MediaMessage> map(ChatMessage2 chatMessage, ChatItem chat) {
        return UseCaseExecutor.execute(Single.fromCallable(() -> {
            ChatContent uploaded = upload(chatMessage, chat);
            // The sender keeps playing and showing its own copy of the file.
            uploaded.setLocalPath(chatMessage.contentDTO.getLocalPath());
            chatMessage.contentDTO = uploaded;
            MediaMessage message = MessageHelper.createContentMessage(chat, uploaded, chatMessage.type);
            if (message == null) {
                throw new IllegalStateException("No content to send for message " + chatMessage.id);
            }
            message.isNotVisibleFor = chatMessage.isNotVisibleFor;
            return message;
        }));
    }

    private static ChatContent upload(ChatMessage2 message, ChatItem chat) throws Exception {
        boolean isImage = message.type == MessageType.IMAGE.getValue();
        MultipartBody.Part part = UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(
                Uri.parse(message.contentDTO.getLocalPath()), "file", isImage, null, 80, 1920, null));
        if (part == null) {
            throw new IllegalStateException("Unreadable file " + message.contentDTO.getLocalPath());
        }
        ChatMessageMedia media = new ChatMessageMedia();
        media.setChatId(chat.getId());
        media.setMessageId(message.id);
        media.setNotVisibleFor(message.isNotVisibleFor);
        media.setBomb(message.isBomb == 1);
        ChatItemContainer container = new ChatItemContainer();
        container.setChatMessageMediaDTO(media);
        RequestBody chatView = RequestBody.Companion.create(new Gson().toJson(container), MultipartBody.FORM);

        PictureApi api = ClientProvider.getClient().getRetrofit().create(PictureApi.class);
        Response<ApiResponse<ChatContent>> response = api.uploadChatMedia(mediaTypeName(message.type), part, chatView).execute();
        if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new IllegalStateException("Upload failed: " + response.code());
        }
        return response.body().getEntity();
    }

    /** photo, video or audio; anything else is sent with an empty type. */
    private static String mediaTypeName(int type) {
        if (type == MessageType.IMAGE.getValue()) return "photo";
        if (type == MessageType.VIDEO.getValue()) return "video";
        if (type == MessageType.AUDIO.getValue()) return "audio";
        return "";
    }
}
