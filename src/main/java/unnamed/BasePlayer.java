/*
 * Provides final implementations of Player convenience calls on top of a few primitives the
 * subclass supplies, above all seekInternal. Every seek variant here ends in seekInternal with a
 * window index, a position, a numeric seek command and a repeat flag. Navigation methods first ask
 * the current Timeline for neighbouring window indices under the repeat and shuffle modes. All
 * Timeline lookups share the single window field as scratch storage, so each getWindow call
 * overwrites what the previous one read.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Implements the {@link VideoPlayer} interface with final implementations of derived convenience
 * methods. */
public abstract class BasePlayer implements Player {

    /**
     * Scratch Window filled by every getWindow call in this class; values read from it hold only
     * until the next such call.
     */
    public final Timeline.Window window = new Timeline.Window();

    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        setMediaItems(ImmutableList.of(mediaItem));
    }

    public final void setMediaItems(List<MediaItem> mediaItems) {
        setMediaItems(mediaItems, /* resetPosition= */ true);
    }

    @Override
    public final void clearMediaItems() {
        // An end index of Integer.MAX_VALUE asks for removal from index 0 to the end of the
        // playlist, whatever its length.
        removeMediaItems(/* fromIndex= */ 0, /* toIndex= */ Integer.MAX_VALUE);
    }

    @Override
    public final void seekTo(long positionMs) {
        seekToPosition(positionMs, /* seekCommand= */ 5);
    }

    @Override
    public final void seekTo(int windowIndex, long positionMs) {
        seekInternal(windowIndex, positionMs, /* seekCommand= */ 10, false);
    }

    @Override
    public final void seekToDefaultPosition() {
        seekToWindow(getCurrentWindowIndex(), /* seekCommand= */ 4);
    }

    @Override
    public final void seekBack() {
        seekByOffset(-getSeekBackIncrement(), /* seekCommand= */ 11);
    }

    @Override
    public final void seekForward() {
        seekByOffset(getSeekForwardIncrement(), /* seekCommand= */ 12);
    }

    @Override
    public final boolean hasPreviousWindow() {
        return getPreviousWindowIndex() != -1;
    }

    @Override
    public final void seekToPrevious() {
        Timeline timeline = getCurrentTimeline();
        // With an empty timeline or while an ad plays there is nothing to navigate, so the call
        // does nothing.
        if (timeline.isEmpty() || isPlayingAd()) {
            return;
        }
        boolean hasPreviousWindow = hasPreviousWindow();
        // A live window that cannot be seeked is never restarted; the call moves to the previous
        // window only if one exists and otherwise does nothing.
        if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
            if (hasPreviousWindow) {
                seekToPreviousWindowInternal(/* seekCommand= */ 7);
            }
        } else if (hasPreviousWindow && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
            seekToPreviousWindowInternal(/* seekCommand= */ 7);
        } else {
            seekToPosition(0, /* seekCommand= */ 7);
        }
    }

    @Override
    public final boolean hasNextWindow() {
        return getNextWindowIndex() != -1;
    }

    @Override
    public final void seekToNext() {
        Timeline timeline = getCurrentTimeline();
        if (timeline.isEmpty() || isPlayingAd()) {
            return;
        }
        // Without a next window, only a live dynamic window seeks back into itself; any other last
        // window is left as it is.
        if (hasNextWindow()) {
            seekToNextWindowInternal(/* seekCommand= */ 9);
        } else if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
            seekToWindow(getCurrentWindowIndex(), /* seekCommand= */ 9);
        }
    }

    @Override
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public final boolean isPlaying() {
        // Playing needs state 3, playWhenReady set and suppression reason 0 at once, so pause()
        // ends it by clearing playWhenReady alone.
        return getPlaybackState() == 3
                && getPlayWhenReady()
                && getPlaybackSuppressionReason() == 0;
    }

    @Override
    public final long getContentDuration() {
        Timeline timeline = getCurrentTimeline();
        // An empty timeline yields the sentinel -9223372036854775807L instead of reading a window.
        return timeline.isEmpty() ? -9223372036854775807L
                : timeline.getWindow(getCurrentWindowIndex(), window).getDurationMs();
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    @Override
    public final boolean isCurrentWindowDynamic() {
        Timeline timeline = getCurrentTimeline();
        // The empty check comes first so getWindow is only called when the timeline has a window
        // to read.
        return !timeline.isEmpty()
                && timeline.getWindow(getCurrentWindowIndex(), window).isDynamic;
    }

    @Override
    public final boolean isCurrentWindowLive() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isLive();
    }

    @Override
    public final boolean isCurrentWindowSeekable() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), window).isSeekable;
    }

    public final int getRepeatModeForNavigation() {
        int repeatMode = getRepeatMode();
        // Repeat mode 1 is treated as mode 0 when navigating.
        return repeatMode == 1 ? 0 : repeatMode;
    }

    public final int getNextWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        // Returns -1 for an empty timeline, otherwise the timeline's answer for the current index
        // under the navigation repeat mode and shuffle flag; hasNextWindow tests exactly for -1.
        return timeline.isEmpty() ? -1
                : timeline.getNextWindowIndex(
                getCurrentWindowIndex(), getRepeatModeForNavigation(), getShuffleModeEnabled());
    }

    public final int getPreviousWindowIndex() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty() ? -1
                : timeline.getPreviousWindowIndex(
                getCurrentWindowIndex(), getRepeatModeForNavigation(), getShuffleModeEnabled());
    }

    public final void seekToNextWindowInternal(int command) {
        int nextWindowIndex = getNextWindowIndex();
        if (nextWindowIndex == -1) {
            return;
        }
        // When repeat or shuffle leads back to the same index, the seek is flagged as repeating
        // the current item instead of a plain window change.
        if (nextWindowIndex == getCurrentWindowIndex()) {
            seekToCurrentWindow(command);
        } else {
            seekToWindow(nextWindowIndex, command);
        }
    }

    public final void seekToPreviousWindowInternal(int command) {
        int previousWindowIndex = getPreviousWindowIndex();
        if (previousWindowIndex == -1) {
            return;
        }
        if (previousWindowIndex == getCurrentWindowIndex()) {
            seekToCurrentWindow(command);
        } else {
            seekToWindow(previousWindowIndex, command);
        }
    }

    public final void seekToCurrentWindow(int command) {
        // This is the only path that passes true for isRepeatingCurrentItem; it is reached when
        // the neighbouring index equals the current one.
        seekInternal(
                getCurrentWindowIndex(), /* positionMs= */ -9223372036854775807L, command, /* isRepeatingCurrentItem= */ true);
    }

    public final void seekToPosition(long positionMs, int command) {
        seekInternal(getCurrentWindowIndex(), positionMs, command, /* isRepeatingCurrentItem= */ false);
    }

    public final void seekToWindow(int windowIndex, int command) {
        seekInternal(windowIndex, /* positionMs= */ -9223372036854775807L, command, /* isRepeatingCurrentItem= */
                false);
    }

    public final void seekByOffset(long offsetMs, int command) {
        // Clamps the target to the range from 0 to the duration. At 2000 ms with a duration of
        // 10000, an offset of -5000 gives -3000, raised to 0, and an offset of +9000 gives 11000,
        // lowered to 10000. When the duration is the sentinel, only the lower bound applies.
        long positionMs = getCurrentPosition() + offsetMs;
        long durationMs = getDuration();
        if (durationMs != -9223372036854775807L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        positionMs = Math.max(positionMs, 0);
        seekToPosition(positionMs, command);
    }

    /**
     * Subclasses carry out the actual seek; every seek path in this class ends here with its seek
     * command passed through unchanged.
     */
    public abstract void seekInternal(
            int windowIndex, long positionMs, int seekCommand, boolean isRepeatingCurrentItem);
}
