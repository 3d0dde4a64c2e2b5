/*
 * Wraps each OkHttp web socket in a SocketChannel and relays the socket's callbacks to a
 * SocketListener, passing that channel with each one, so listener code works through
 * MessageChannel alone.
 */
package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Opens the call's signaling web socket (OkHttp) and hands it out as a MessageChannel:
 * send(text) sends a text frame, dispatchEvent(code, reason) closes the socket with that code.
 */
public class WebSocketFactory {
    /**
     * One client serves every socket this factory opens.
     */
    public final OkHttpClient client = new OkHttpClient();

    public MessageChannel createSocket(Request request, SocketListener listener) {
        SocketChannel channel = new SocketChannel();
        channel.socket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                listener.onOpen(channel, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                listener.onMessage(channel, text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                listener.onBinary(channel, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the peer's close with the same code and reason to finish the close
                // handshake; the listener hears of it only in onClosed.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                listener.onClose(channel, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                listener.onFailure(channel, t, response);
            }
        });
        return channel;
    }

    public static class SocketChannel implements MessageChannel {
        public WebSocket socket;

        @Override
        public boolean send(String data) {
            // OkHttp returns false when it won't queue the frame, for example once the socket is
            // closing or closed.
            return socket.send(data);
        }

        @Override
        public boolean dispatchEvent(int eventType, String eventMessage) {
            // Starts a close with eventType as the close code; OkHttp returns false when a close
            // has already begun.
            return socket.close(eventType, eventMessage);
        }
    }
}
