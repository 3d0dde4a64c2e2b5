package unnamed;

import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.services.FileIntentService;

/**
 * Downloads the media file of a chat message through FileIntentService. The result is posted on
 * the event bus with code 4046 (downloaded, the message then carries the local path) or 4048
 * (failed).
 */
public class FileDownloadTask {

    public interface OnStartedListener {
        void onStarted();
    }

    private final ChatItem chat;
    private final ChatMessage2 message;
    private OnStartedListener onStarted;

    public FileDownloadTask(ChatItem chat, ChatMessage2 message) {
        this.chat = chat;
        this.message = message;
    }

    public void setOnStarted(OnStartedListener onStarted) {
        this.onStarted = onStarted;
    }

    public void start() {
        if (chat == null || message == null || message.contentDTO == null || message.contentDTO.getUrl() == null) {
            return;
        }
        FileIntentService.startDownloadMedia(GarveNexApplication.getInstance(), chat, message, new EventCodeResult(4046, 4048));
        if (onStarted != null) {
            onStarted.onStarted();
        }
    }
}
