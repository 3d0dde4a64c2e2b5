package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * View contract for location creation. Through Task2 and PresenterLifecycle, an implementer must
 * also provide those members.
 */
public interface LocationCreationContract extends Task2, PresenterLifecycle {

    void setShuffleEnabled(boolean enabled);

    void setPlaylist(ShareSettings playlist);

    void showTrackInfo(GeoPointDto info);

    void hideControls();

    void setCaptionStyle(CategoryVM style);

    void setTitle(String title);

    void setVideoState(AutocompleteItem track, boolean isPlaying);

    void showLoading();

    void hideLoading();

    void showSeekBar();

    void setTrackIndices(int[] indexes);

    void setRepeatEnabled(boolean enabled);

    void showRepeatMode();

    void setItems(List<? extends DailyHours> albums);

    Place3 getCurrentTrack();

    void setRenderer(TabOptions renderer);

    ShareSettings getCurrentPlaylist();

    void showPlaylistEmpty();

    /**
     * Both arrays are handed over together. How labels pair with values is decided by the
     * implementer.
     */
    void setLabels(String[] labels, String[] values);

    void setProgressIndex(int index);

    boolean isPlaying();

    void showBuffering();

    /**
     * Produces one DailyHours list from an old and a new list. Order and duplicate handling are
     * left to the implementer.
     */
    List<DailyHours> mergeItems(List<? extends DailyHours> oldAlbums, List<? extends DailyHours> newAlbums);

    void setSelectedIndices(int[] indexes);

    void showError();

    void hideError();

    void showTimeout();

    void hideTimeout();

    void setMuted(boolean muted);

    void showVolume();

    void hideVolume();

    void showSettings();

    /**
     * Both flags are set in one call.
     */
    void setFlags(boolean video, boolean video_metadata);

    void setTrackState(Place3 track, boolean play);

    void setUris(List<? extends Uri> uriList);

    void showSubtitles();

    void setSubtitlesEnabled(boolean enabled);

    void hideSubtitles();

    void setRecentItems(List<CategoryDTO> mode);

    void setDeviceState(GarvenexLocation track, boolean play);

    void showHeader();

    void setAlbums(List<? extends CameraContent> albums);

    void setSource(AutocompleteResult source);

    void setMetadata(LocationCreationVM vm);

    void setCategories(List<? extends WifiNetwork> networkList);

    void setSelectedItems(List<? extends DailyHours> newAlbums);

    void hideHeader();

    void setMessage(String message);
}
