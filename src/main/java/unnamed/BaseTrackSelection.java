package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.Arrays;

/**
 * An abstract base class suitable for most {@link TrackSelection} implementations.
 */
public abstract class BaseTrackSelection implements ExoTrackSelection {

    /**
     * The selected {@link TrackGroup}.
     */
    public final TrackGroup trackGroup;
    /**
     * The number of selected tracks within the {@link TrackGroup}. Always greater than zero.
     */
    public final int length;
    /**
     * The indices of the selected tracks in {@link #trackGroup}, in order of decreasing bitrate.
     */
    public final int[] tracks;
    /**
     * Selected tracks' formats, in the same order as {@link #tracks}.
     */
    public final Format[] selectedFormats;
    /**
     * The type of the selection.
     */
    public final int type;
    /**
     * One value per selected format, in the same order as {@link #tracks}.
     */
    public final long[] blacklistUntil;
    /**
     * Computed lazily by hashCode(). A value of 0 means not yet computed, so a real hash of 0 is
     * recomputed on each call.
     */
    public int hashCode;

    /**
     * @param group The {@link TrackGroup}. Must not be null.
     * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
     *     empty. May be in any order.
     * @param type The type of the selection.
     */
    public BaseTrackSelection(TrackGroup group, int[] tracks, int type) {
        // An empty tracks array fails here; a null one throws on the length read.
        Assertions.checkState(tracks.length > 0);
        this.type = type;
        trackGroup = Assertions.checkNotNull(group);
        length = tracks.length;
        // Set the formats, sorted in order of decreasing bitrate.
        selectedFormats = new Format[length];
        for (int i = 0; i < tracks.length; i++) {
            selectedFormats[i] = group.getFormat(tracks[i]);
        }
        // Descending bitrate, e.g. bitrates 500, 2000, 1000 become 2000, 1000, 500; the caller's
        // track order is not kept.
        Arrays.sort(selectedFormats, (a, b) -> b.bitrate - a.bitrate);
        // Set the format indices in the same order.
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            // Rebuilt from the sorted formats so tracks[i] always describes selectedFormats[i].
            this.tracks[i] = group.indexOf(selectedFormats[i]);
        }
        // One entry per selected track, all 0 at construction.
        blacklistUntil = new long[length];
    }



    @Override
    public final TrackGroup getTrackGroup() {
        return trackGroup;
    }

    @Override
    public final int length() {
        return tracks.length;
    }


    @Override
    public final Format getSelectedFormat() {
        return selectedFormats[getSelectedIndex()];
    }


    @Override
    public final int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    /**
     * Returns the position in this bitrate-sorted selection, or -1 when the track is not selected.
     */
    @Override
    public final int indexOf(int indexInTrackGroup) {
        for (int i = 0; i < length; i++) {
            if (tracks[i] == indexInTrackGroup) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Format getFormat(int index) {
        return selectedFormats[index];
    }

    /**
     * Uses the group's identity hash, matching equals, which compares groups by reference.
     */
    @Override
    public int hashCode() {
        if (hashCode == 0) {
            int result = 31 * System.identityHashCode(trackGroup);
            hashCode = result + Arrays.hashCode(tracks);
        }
        return hashCode;
    }
    /**
     * getClass makes instances of different subclasses unequal even with the same group and
     * tracks.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return trackGroup == other.trackGroup && Arrays.equals(tracks, other.tracks);
    }





    @Override
    public void onPlaybackSpeed(float speed) {

    }

    public void onPlaybackStarted() {

    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        ExoTrackSelection.super.onPlayWhenReadyChanged(playWhenReady);
    }

    public void onPlaybackStopped() {

    }
}
