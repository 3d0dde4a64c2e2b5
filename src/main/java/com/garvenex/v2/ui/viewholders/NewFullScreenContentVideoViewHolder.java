/*
 * Shows one video page of a full-screen media pager: bind() loads a thumbnail from the item's
 * local path or URL and, when playInline is set, builds an ExoPlayer for the same source. The
 * player's listener, the click handlers and the focus handler keep the play button, the item's
 * paused flag and timestamp, and the pager callback in step with playback. loadFailed is set by
 * the error listener, and after that taps show an error toast instead of playing. The player is
 * handed to the item through setDetail, and the item receives the clickable area as its view.
 */
package com.garvenex.v2.ui.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import unnamed.AvatarImageFactory;
import unnamed.ContentItem;
import unnamed.LineItemContract;
import unnamed.GestureTapAdapter;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MediaPagerAdapter;
import unnamed.ScreenDTO;

public class NewFullScreenContentVideoViewHolder extends GestureTapAdapter {

    @BindView(R.id.vw_thumb_video) public ImageView mVwThumbVideo;
    @BindView(R.id.playerView) public PlayerView mPlayerView;
    @BindView(R.id.vw_video_loading) public View mLoading;
    @BindView(R.id.vw_video_play_button) public View mPlayButton;
    @BindView(R.id.vw_video_clickable_area) public GestureImageView mVideoClickableArea;
    /**
     * Pager listener that hears about play and pause requests and the end of a video; notifyPlay
     * and notifyPause skip it when null, but setupPlayer and the end-of-playback path call it
     * without that check.
     */
    public MediaPagerAdapter.Listener callback;
    public ScreenDTO displayConfig;
    /**
     * When true, bind() builds a player; when false, only the thumbnail is shown, center-cropped.
     */
    public boolean playInline;
    /**
     * Set by the player's error listener; once true, taps on the thumbnail or the clickable area
     * show the error toast and playback is not started.
     */
    public boolean loadFailed;
    /**
     * Pager position of this page; setupPlayer starts playback on its own only when the callback's
     * current position equals it.
     */
    public int startPosition;
    public View itemView;

    public NewFullScreenContentVideoViewHolder(View v, MediaPagerAdapter.Listener callback,
                                               ScreenDTO displayConfig, boolean playInline,
                                               int startPosition) {
        super();
        // Binds the annotated views from v before anything reads them; bind() and setupPlayer
        // depend on these fields being set.
        ButterKnife.bind(this, v);
        this.callback = callback;
        this.displayConfig = displayConfig;
        this.playInline = playInline;
        this.startPosition = startPosition;
        this.itemView = v;
    }

    public void bind(final LineItemContract item) {

        // The local path is preferred over the URL; when both are null nothing is bound, and the
        // views keep whatever state they already had.
        if ((item.getToken().getLocalPath() != null ? item.getToken().getLocalPath() : item.getToken().getUrl()) != null) {
            bindThumbnail(item.getToken());

            // Disable zoom gestures on the clickable area
            mVideoClickableArea.getController().getSettings().setZoomEnabled(false);
            item.setItemView(mVideoClickableArea);
            // Lets the gesture view pass horizontal drags to the pager, so swiping between pages
            // still works over the video.
            mVideoClickableArea.getController().enableScrollInViewPager(callback.getViewPager());

            if (playInline) {
                setupPlayer(item);
            } else {
                mVwThumbVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    @Override
    public void onSingleTap() {
        /* do nothing */
    }

    public final void notifyPlay() {
        if(callback != null){
            callback.onPlayRequested();
        }
    }

    public final void notifyPause() {
        if(callback != null){
            callback.onPauseRequested();
        }
    }

    public final void bindThumbnail(ContentItem content) {
        if(content.getLocalPath() != null){
            ImageLoader.getInstance().loadLocal(mVwThumbVideo, content.getLocalPath());
        } else {
            final ImageRequest request = AvatarImageFactory.fullScreen(
                    displayConfig.getWidth(),
                    displayConfig.getHeight(),
                    content.getThumbnailUrl(),
                    content.getAspectRatio());
            // Posting queues the request on the view's message queue, so the load runs after the
            // current UI work instead of inside bind().
            mVwThumbVideo.post(() -> loadThumbnail(request));
        }
    }

    private void loadThumbnail(ImageRequest request) {
        ImageLoader.getInstance().load(mVwThumbVideo, request, null);
    }

    public final void setupPlayer(LineItemContract item) {
        // Same source choice as bind(): the local path first, otherwise the URL.
        final Uri uri = Uri.parse(item.getToken().getLocalPath() != null ? item.getToken().getLocalPath() : item.getToken().getUrl());
        final ExoPlayer player = new ExoPlayer.Builder(mPlayerView.getContext()).build();
        // The PlayerView layout must contain a PlayerControlView with id exo_controller; the cast
        // and the four setShow calls depend on it.
        final PlayerControlView controls = (PlayerControlView) mPlayerView.findViewById(R.id.exo_controller);
        controls.setShowNextButton(false);
        controls.setShowPreviousButton(false);
        controls.setShowFastForwardButton(false);
        controls.setShowRewindButton(false);


        mPlayerView.setPlayer(player);
        final MediaItem exoMediaItem = MediaItem.fromUri(uri);
        player.setMediaItem(exoMediaItem);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.Listener.super.onPlaybackStateChanged(state);
                // 4: playback ended
                if(state == 4){
                    setPlayButtonVisibility(View.VISIBLE);
                    notifyPause();
                    player.seekTo(1L);
                    item.setTimestamp(1L);
                    item.setPaused(true);
                    callback.onVideoEnded();
                    player.pause();
                    player.setPlayWhenReady(false);
                }
            }

            @Override
            public void onPlayerError(final PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                NewFullScreenContentVideoViewHolder.this.mLoading.setVisibility(View.GONE);
                Toast.makeText(
                        NewFullScreenContentVideoViewHolder.this.mLoading.getContext(),
                        R.string.msg_error_loading_video,
                        Toast.LENGTH_LONG).show();
                loadFailed = true;
            }

            @Override
            public void onIsPlayingChanged(final boolean playing) {
                if(playing){
                    // The thumbnail covers the player until playback actually starts.
                    mVwThumbVideo.setVisibility(View.GONE);
                    setPlayButtonVisibility(View.GONE);
                    notifyPlay();
                } else {
                    setPlayButtonVisibility(View.VISIBLE);
                    notifyPause();
                }
            }

        });

        // Seeking before prepare() restores the item's saved timestamp, for example 1 ms after an
        // earlier end of playback.
        player.seekTo(item.getTimestamp());
        player.prepare();
        // Both conditions are needed. With startPosition 2 and the pager on page 2, an item not
        // marked paused starts at once; on page 1, or when the item is paused, it stays stopped.
        if(callback.getCurrentPosition() == startPosition && !item.isPaused()){
            player.setPlayWhenReady(true);
            player.play();
        }

        // The item keeps this player, so code that holds the item can reach it.
        item.setDetail(player);

        mPlayerView.setOnFocusChangeListener((view, hasFocus) ->
                pauseOnFocusLost(player, view, hasFocus));

        // Thumbnail taps only report a load error; they never start playback.
        mVwThumbVideo.setOnClickListener((v) -> showLoadError(v));

        mVideoClickableArea.setOnClickListener((v) -> togglePlayback(player, item, controls, v));
    }

    private void pauseOnFocusLost(ExoPlayer player, View view, boolean hasFocus) {
        // Pauses only when focus is lost during playback; unlike togglePlayback, it leaves the
        // item's paused flag as it was.
        if(!hasFocus && player.isPlaying()){
            setPlayButtonVisibility(View.VISIBLE);
            player.pause();
            notifyPause();
        }
    }

    private void showLoadError(View v) {
        if (this.loadFailed) {
            Toast.makeText(
                    NewFullScreenContentVideoViewHolder.this.mLoading.getContext(),
                    R.string.msg_error_loading_video,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Pausing shows the controller and playing hides it, so the controls are visible only while
     * stopped. In both branches the item's paused flag is updated along with the player.
     */
    private void togglePlayback(ExoPlayer player, LineItemContract item, PlayerControlView controls, View v) {
            if (this.loadFailed) {
                Toast.makeText(
                        NewFullScreenContentVideoViewHolder.this.mLoading.getContext(),
                        R.string.msg_error_loading_video,
                        Toast.LENGTH_LONG).show();
            } else if (player.isPlaying()) {
                setPlayButtonVisibility(View.VISIBLE);
                player.pause();
                item.setPaused(true);
                player.setPlayWhenReady(false);
                notifyPause();
                controls.show();
            } else {
                // At the end position, playback restarts from 0 rather than resuming at the end.
                if (player.getCurrentPosition() == player.getDuration()) {
                    player.seekTo(0L);
                }

                item.setPaused(false);
                player.setPlayWhenReady(true);
                player.play();
                setPlayButtonVisibility(View.GONE);
                notifyPlay();
                controls.hide();
            }
    }

    public final void setPlayButtonVisibility(int visibility) {
        mPlayButton.setVisibility(visibility);
    }
}
