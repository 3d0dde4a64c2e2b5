/*
 * Fills one pager page that plays an album video with a media3 ExoPlayer over a thumbnail. bind
 * prepares the gesture view that takes taps. Only for content with a URL does it load the
 * thumbnail and call setupPlayer, which builds a new player and seeks to the wrapper's saved
 * position. That player autoplays only on the pager's current page, and only if the wrapper is not
 * paused. ContentWrapper carries the shared playback state: its position and paused flag are read
 * on setup, written on taps and at the end, and it keeps the player.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import java.util.List;

import unnamed.AvatarImageFactory;
import unnamed.ContentItem;
import unnamed.ContentWrapper;
import unnamed.GestureTapAdapter;
import unnamed.ImageLoader;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.PlayerPagerAdapter;
import unnamed.ScreenDTO;

public class FullScreenPhotoAlbumVideoViewHolder extends GestureTapAdapter {

    /**
     * Host for pager access and playback reports. onVideoStarted and onVideoPaused check it for
     * null, while bind, setupPlayer and the end-of-video handler call it directly.
     */
    public PlayerPagerAdapter.PagerHost callbacks;

    @BindView(R.id.vw_thumb_video)
    public ImageView mVwThumbVideo;

    @BindView(R.id.playerView)
    public PlayerView mPlayerView;

    @BindView(R.id.vw_video_loading)
    public View mLoading;

    @BindView(R.id.vw_video_play_button)
    public View mPlayButton;

    @BindView(R.id.vw_video_clickable_area)
    public GestureImageView mVideoClickableArea;

    /**
     * Set by the first player error and never cleared in this class. While it is true, taps show
     * an error toast instead of controlling playback.
     */
    public boolean hasError;

    public ScreenDTO viewState;

    public View rootView;

    /**
     * Pager index of this page; setupPlayer compares it with the host's current position to decide
     * whether to autoplay.
     */
    public int initialPosition;


    public FullScreenPhotoAlbumVideoViewHolder(View view, PlayerPagerAdapter.PagerHost callbacks, ScreenDTO viewState, int initialPosition) {
        ButterKnife.bind(this, view);
        this.callbacks = callbacks;
        this.viewState = viewState;
        this.initialPosition = initialPosition;
        this.rootView = view;
    }

    private void loadThumbnail(final ImageRequest asset) {
        // Run through post from bindThumbnail, with no completion callback.
        ImageLoader.getInstance().loadImage(mVwThumbVideo, asset, null);
    }

    private void onFocusChanged(ExoPlayer player, View view, boolean b) {
        // Only a loss of focus during playback acts here: the video pauses and the play button
        // returns. Unlike a tap pause, the wrapper's paused flag is left unchanged.
        if (!b && player.isPlaying()) {
            setPlayButtonVisibility(View.VISIBLE);
            player.pause();
            onVideoPaused();
        }
    }

    private void onThumbClick(View view) {
        // Thumbnail clicks matter only after an error; otherwise they do nothing.
        if (hasError) {
            Toast.makeText(mLoading.getContext(), R.string.msg_error_loading_video, Toast.LENGTH_LONG).show();
        }
    }

    private void onClickableAreaClick(ExoPlayer player, ContentWrapper item, PlayerControlView control, View view) {
        if (hasError) {
            Toast.makeText(mLoading.getContext(), R.string.msg_error_loading_video, Toast.LENGTH_LONG).show();
        } else {
            if (player.isPlaying()) {
                setPlayButtonVisibility(View.VISIBLE);
                player.pause();
                // Storing paused=true on the wrapper means a player that setupPlayer later builds
                // for it will not autoplay.
                item.setPaused(true);
                player.setPlayWhenReady(false);
                onVideoPaused();
                control.show();
            } else {
                // A video left at its very end restarts from 0; for example, position 10000 equals
                // duration 10000. After a natural end the listener has already moved the player to
                // 1 ms, so this test does not match there.
                if (player.getCurrentPosition() == player.getDuration()) {
                    player.seekTo(0);
                }
                item.setPaused(false);
                player.setPlayWhenReady(true);
                player.play();
                setPlayButtonVisibility(View.GONE);
                onVideoStarted();
                // The control bar is hidden while playing and shown again on a tap pause.
                control.hide();
            }
        }
    }

    /**
     * Reports a start to the host through onPlaybackEnded; does nothing when there is no host.
     */
    public final void onVideoStarted() {
        if (callbacks != null) {
            callbacks.onPlaybackEnded();
        }
    }

    /**
     * Reports a pause to the host through onPageLoaded; does nothing when there is no host.
     */
    public final void onVideoPaused() {
        if (callbacks != null) {
            callbacks.onPageLoaded();
        }
    }

    public final void setPlayButtonVisibility(int visibility) {
        mPlayButton.setVisibility(visibility);
    }

    public final void bindThumbnail(final ContentItem wrapper) {
        // A local copy is loaded straight from its file. Otherwise a request sized from viewState
        // is built for the thumbnail URL and loaded after a post.
        if (wrapper.getLocalPath() != null) {
            ImageLoader.getInstance().loadFile(mVwThumbVideo, wrapper.getLocalPath());
        } else {
            final ImageRequest asset = AvatarImageFactory.fullScreen(viewState.getWidth(), viewState.getHeight(), wrapper.getThumbnailUrl(), wrapper.getAspectRatio());
            mVwThumbVideo.post(() -> loadThumbnail(asset));
        }
    }

    public final void setupPlayer(ContentWrapper wrapper) {

        // As with the thumbnail, playback prefers the local path over the remote URL.
        Uri uri = Uri.parse(wrapper.getContent().getLocalPath() != null ? wrapper.getContent().getLocalPath() : wrapper.getContent().getUrl());

        // Each call builds a new player for this page; the wrapper receives it at the end through
        // setPlayer.
        ExoPlayer player = new ExoPlayer.Builder(mPlayerView.getContext()).build();

        // The controller is found by its id inside the PlayerView, and its next, previous,
        // fast-forward and rewind buttons are hidden.
        PlayerControlView control = (PlayerControlView) mPlayerView.findViewById(R.id.exo_controller);
        control.setShowNextButton(false);
        control.setShowPreviousButton(false);
        control.setShowFastForwardButton(false);
        control.setShowRewindButton(false);
        mPlayerView.setPlayer(player);

        MediaItem mediaSource = MediaItem.fromUri(uri);
        player.setMediaItem(mediaSource);

        // Only errors, the end of the video and isPlaying changes change this page's UI; the other
        // events only go on to the listener's default methods.
        player.addListener(new Player.Listener() {


            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // At the end the page returns to its paused look. The play button is shown and the
                // host is told. The player and wrapper are moved to 1 ms and marked paused, so a
                // rebuilt player neither autoplays nor starts at the end.
                if (playbackState == Player.STATE_ENDED) {
                    setPlayButtonVisibility(View.VISIBLE);
                    onVideoPaused();
                    player.seekTo(1);
                    wrapper.setPosition(1);
                    wrapper.setPaused(true);
                    // The host receives the wrapper, with its reset position and paused flag,
                    // through onItemPlay; callbacks must be non-null here.
                    callbacks.onItemPlay(wrapper);
                    player.pause();
                    player.setPlayWhenReady(false);
                }

            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                // This is the only place in this class that changes the loading view.
                mLoading.setVisibility(View.GONE);
                Toast.makeText(mLoading.getContext(), R.string.msg_error_loading_video, Toast.LENGTH_LONG).show();
                // From here on, taps on the thumbnail or the clickable area show the error toast
                // instead of controlling playback.
                hasError = true;
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // The thumbnail is hidden when playback first starts and is not shown again by
                // this class, while the play button follows every playing change.
                if (isPlaying) {
                    mVwThumbVideo.setVisibility(View.GONE);
                    setPlayButtonVisibility(View.GONE);
                    onVideoStarted();


                } else {
                    setPlayButtonVisibility(View.VISIBLE);
                    onVideoPaused();

                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Player.Listener.super.onLoadingChanged(isLoading);
            }

            @Override
            public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
            }

            @Override
            public void onDeviceVolumeChanged(int volume, boolean muted) {
                Player.Listener.super.onDeviceVolumeChanged(volume, muted);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
                Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                Player.Listener.super.onSurfaceSizeChanged(width, height);
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands availableCommands) {
                Player.Listener.super.onAvailableCommandsChanged(availableCommands);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                Player.Listener.super.onIsLoadingChanged(isLoading);
            }

            @Override
            public void onRenderedFirstFrame() {
                Player.Listener.super.onRenderedFirstFrame();
            }

            @Override
            public void onEvents(Player player, Player.Events events) {
                Player.Listener.super.onEvents(player, events);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
            }

            @Override
            public void onVolumeChanged(float volume) {
                Player.Listener.super.onVolumeChanged(volume);
            }

            @Override
            public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
                Player.Listener.super.onTrackSelectionParametersChanged(parameters);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.Listener.super.onRepeatModeChanged(repeatMode);
            }

            @Override
            public void onPlaylistMetadataChanged(MediaMetadata trackGroups) {
                Player.Listener.super.onPlaylistMetadataChanged(trackGroups);
            }

            @Override
            public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
                Player.Listener.super.onDeviceInfoChanged(deviceInfo);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException playerError) {
                Player.Listener.super.onPlayerErrorChanged(playerError);
            }

            @Override
            public void onCues(List cues) {
                Player.Listener.super.onCues(cues);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
            }

            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {
                Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
            }

            @Override
            public void onTracksChanged(Tracks trackSelections) {
                Player.Listener.super.onTracksChanged(trackSelections);
            }

            @Override
            public void onMetadata(Metadata error) {
                Player.Listener.super.onMetadata(error);
            }

        });
        // The saved position, in milliseconds, is applied before prepare, so loading begins where
        // the wrapper last recorded.
        player.seekTo(wrapper.getPosition());
        player.prepare();

        // Autoplay only when this holder is the page currently shown by the pager
        if (callbacks.getCurrentPosition() == initialPosition) {
            // A wrapper marked paused, whether by a tap or by reaching the end, stays paused even
            // on the current page.
            if (!wrapper.isPaused()) {
                player.setPlayWhenReady(true);
                player.play();
            }

        }

        // Each listener captures this call's player, wrapper and control, so a rebind replaces
        // them with ones tied to the new player.
        mPlayerView.setOnFocusChangeListener((view, b) -> onFocusChanged(player, view, b));
        mVwThumbVideo.setOnClickListener(v -> onThumbClick(v));
        mVideoClickableArea.setOnClickListener(v -> onClickableAreaClick(player, wrapper, control, v));
        wrapper.setPlayer(player);
    }

    public void bind(ContentWrapper wrapper) {

        final String url = wrapper.getContent().getUrl();
        // The wrapper keeps the gesture view even when the URL is null and no player is built.
        wrapper.setView(mVideoClickableArea);
        // Zoom is off so the video area cannot be zoomed, while it still shares drags with the
        // host's ViewPager.
        mVideoClickableArea.getController().getSettings().setZoomEnabled(false);
        mVideoClickableArea.getController().enableScrollInViewPager(callbacks.getViewPager());
        // This holder is the gesture listener through GestureTapAdapter, and its onSingleTap does
        // nothing; play and pause come from the click listener set in setupPlayer.
        mVideoClickableArea.getController().setOnGesturesListener(this);
        // Without a URL, neither the thumbnail nor the player is set up, so the click listeners
        // from setupPlayer are never installed.
        if (url != null) {
            bindThumbnail(wrapper.getContent());
            setupPlayer(wrapper);
        }
    }

    @Override
    public void onSingleTap() {
    }


}
