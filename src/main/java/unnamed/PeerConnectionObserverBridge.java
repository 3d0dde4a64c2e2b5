/*
 * Gathers static entry points, marked for native calls under the Observer name, that receive peer
 * connection events together with the PeerConnection.Observer they concern. Every body is empty.
 * ICE errors, connection and ICE state changes, candidate pair changes and track additions or
 * removals that arrive here are dropped and never forwarded to the observer argument. Handling an
 * event means calling the matching method on object from its entry point.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

// Bridge for the native PeerConnectionObserver interface.
public final class PeerConnectionObserverBridge {
    @CalledByNative("Observer")
    public static void onIceCandidateError(PeerConnection.Observer object, IceCandidateErrorEvent event) {
    }

    @CalledByNative("Observer")
    public static void onConnectionChange(
            PeerConnection.Observer object, PeerConnection.PeerConnectionState newState) {
    }

    @CalledByNative("Observer")
    public static void onIceConnectionChange(
            PeerConnection.Observer object, PeerConnection.IceConnectionState newState) {
    }

    @CalledByNative("Observer")
    public static void onIceCandidatePairChanged(
            PeerConnection.Observer object, CandidatePairChangeEvent event) {
    }

    @CalledByNative("Observer")
    public static void onAddTrack(
            PeerConnection.Observer object, RtpReceiver receiver, MediaStream[] mediaStreams) {
    }

    @CalledByNative("Observer")
    public static void onTrack(
            PeerConnection.Observer object, RtpTransceiver transceiver) {
    }

    @CalledByNative("Observer")
    public static void onRemoveTrack(PeerConnection.Observer object, RtpReceiver receiver) {
    }
}
