package unnamed;

import okhttp3.Response;
import okio.ByteString;

/**
 * What a signaling socket made by WebSocketFactory reports. Each callback does nothing unless
 * overridden.
 */
public abstract class SocketListener {
    public void onOpen(MessageChannel webSocket, Response response) {
    }

    public void onMessage(MessageChannel webSocket, String text) {
    }

    public void onBinary(MessageChannel webSocket, ByteString bytes) {
    }

    public void onClose(MessageChannel webSocket, int code, String reason) {
    }

    public void onFailure(MessageChannel webSocket, Throwable t, Response response) {
    }
}
