/*
 * Applies WebRTC adaptation parameters to a captured frame, dropping it or cropping, scaling and
 * restamping it, then hands the result to a VideoProcessor.
 */
package unnamed;

import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

public final class VideoFrameAdapter {

    public static void processFrame(VideoProcessor videoProcessor, VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        VideoFrame adaptedFrame = adaptFrame(frame, parameters);
        if (adaptedFrame != null) {
            videoProcessor.onFrameCaptured(adaptedFrame);
            // Releases the adapted frame, which holds the buffer from cropAndScale, once the
            // processor has been called; the input frame is left to its caller.
            adaptedFrame.release();
        }
    }

    // Returns null when the parameters ask for the frame to be dropped.
    public static VideoFrame adaptFrame(VideoFrame frame, VideoProcessor.FrameAdaptationParameters parameters) {
        if (parameters.drop) {
            return null;
        }
        VideoFrame.Buffer buffer = frame.getBuffer();
        buffer = buffer.cropAndScale(parameters.cropX, parameters.cropY, parameters.cropWidth, parameters.cropHeight, parameters.scaleWidth, parameters.scaleHeight);
        // The rotation comes from the input frame and the timestamp from the parameters.
        return new VideoFrame(buffer, frame.getRotation(), parameters.timestampNs);
    }

}
