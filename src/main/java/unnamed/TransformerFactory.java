package unnamed;

/**
 * Maps a media item to the DrmSessionManager that serves it.
 */
public interface TransformerFactory {
    DrmSessionManager create(MediaItem2 mediaItem2);
}
