package unnamed;

/** Event-bus message about a camera media item; code 52 asks the camera screen to show the item. */
public class CameraEvent {

    private final int code;
    private final ChatMedia media;

    public CameraEvent(int code, ChatMedia media) {
        this.code = code;
        this.media = media;
    }

    public int getCode() {
        return code;
    }

    public ChatMedia getMedia() {
        return media;
    }
}
