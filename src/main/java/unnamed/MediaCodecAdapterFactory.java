/*
 * Chooses which MediaCodec adapter to build for a configuration, asynchronous or synchronous, from
 * the platform SDK level and the asyncMode setting.
 */
package unnamed;

import java.io.IOException;

public final class MediaCodecAdapterFactory implements MediaCodecAdapter.Factory {
    public boolean forceAsync;
    public int asyncMode = 0;

    @Override
    public MediaCodecAdapter createAdapter(MediaCodecAdapter.Configuration configuration) throws IOException {
        if (ArrayUtil.SDK_INT >= 23) {
            int mode = this.asyncMode;
            // asyncMode 1 forces the asynchronous adapter on SDK 23 and up, and 0 enables it only
            // from SDK 31. Any other value, or an SDK below 23, takes the synchronous path.
            if (mode == 1 || (mode == 0 && ArrayUtil.SDK_INT >= 31)) {
                int trackType = MimeTypes.getTrackType(configuration.format.sampleMimeType);
                Logger2.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + ArrayUtil.getTrackTypeString(trackType));
                return new AsynchronousMediaCodecAdapter.Factory(trackType, this.forceAsync).createAdapter(configuration);
            }
        }
        return new SynchronousMediaCodecAdapter.Factory().createAdapter(configuration);
    }
}
