/*
 * Plays one camera video inside a pager page, shows a thumbnail until playback begins and keeps
 * the page's ChatMedia in step with the caption and keep options. bind points videoView at the
 * bound VideoView and hands the click area and the player view to the item. When the item has a
 * URI, bind also starts loading the video and registers the player callbacks. Playback depends on
 * two flags: playerReady, set in onPrepared, and loadFailed, set by the error callback.
 * syncPlayback plays this video only while the pager's current position equals initialPosition.
 * bind must run before any playback method, because those methods use videoView.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import unnamed.DelegatingPagerAdapter;
import unnamed.ChatMedia;
import unnamed.ImageLoader;
import unnamed.ImageLoadCallback;
import unnamed.GarveNexUtils;

public class FullScreenCameraVideoViewHolder {

    /**
     * Pager position this holder was created for. syncPlayback compares it with the callback's
     * current position to decide whether this video should play.
     */
    public final int initialPosition;
    public final View rootView;
    @BindView(R.id.vw_set_as_profile_container)
    public View mKeepFor24HrsContainer;
    @BindView(R.id.txt_vw_set_as_profile_label)
    public AppCompatTextView mEdTxtSetAsProfileLabel;
    @BindView(R.id.ed_txt_caption)
    public EditText mEdTxtCaption;
    @BindView(R.id.vw_thumb_video)
    public ImageView mVwThumbVideo;
    @BindView(R.id.vw_simple_video)
    public VideoView mVwSimpleVideo;
    @BindView(R.id.vw_video_loading)
    public View mLoading;
    @BindView(R.id.vw_video_play_button)
    public View mPlayButton;
    @BindView(R.id.vw_video_clickable_area)
    public View mVideoClickAbleArea;
    @BindView(R.id.vw_caption_container)
    public View mVwCaptionContainer;
    @BindView(R.id.vw_check_keep_n_hrs)
    public CircleCheckButton mVwCheckKeepForNHrs;
    @BindView(R.id.txt_file_size_exceed)
    public TextView mTxtVwFileSizeExceed;
    public boolean captionHidden;
    /**
     * Set once onPrepared runs. Until then togglePlayback cannot start playback and syncPlayback
     * does nothing.
     */
    public boolean playerReady;
    /**
     * Assigned the bound VideoView in bind and null before that.
     */
    public VideoView videoView;
    /**
     * Set by the error callback. After that, taps show the error toast instead of playing.
     */
    public boolean loadFailed;
    public DelegatingPagerAdapter.PageCallback listener;

    public FullScreenCameraVideoViewHolder(View view, DelegatingPagerAdapter.PageCallback listener, int initialPosition) {
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.initialPosition = initialPosition;
        this.rootView = view;
    }

    /**
     * Loads into the thumbnail view. Success and failure are only logged.
     */
    private void loadThumbnail(Uri uri) {
        // bind image
        ImageLoader.getInstance().load(mVwThumbVideo, uri,
                new ImageLoadCallback() {
                    @Override
                    public void onComplete() {
                        GarveNexUtils.logMessage("FullScreenCameraVideoVi", "onComplete");
                    }

                    @Override
                    public void onError(String message) {
                        GarveNexUtils.logMessage("FullScreenCameraVideoVi", message);
                    }
                });
    }

    /**
     * Writes the flipped state to the item and then flips the button, so both agree. For example,
     * unchecked becomes checked and the item receives true.
     */
    private void onSetAsProfileClicked(ChatMedia item, View v) {
        item.setKeepForNHrs(!mVwCheckKeepForNHrs.isChecked());
        mVwCheckKeepForNHrs.setChecked(!mVwCheckKeepForNHrs.isChecked());
    }

    /**
     * Width greater than height counts as landscape and stretches the view to the root's width.
     * Otherwise, square videos included, the view takes the root's height. For example, 1920x1080
     * is landscape and 1080x1080 is portrait.
     */
    private void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (width > height) {
            videoView.getLayoutParams().width = rootView.getWidth();
            videoView.requestLayout();
            GarveNexUtils.logMessage("FullScreenCameraVideoVi", "video landscape");
        } else {
            videoView.getLayoutParams().height = rootView.getHeight();
            videoView.requestLayout();
            GarveNexUtils.logMessage("FullScreenCameraVideoVi", "video portrait");
        }
    }

    /**
     * Order matters here. The info listener is set before playback can start, so the
     * rendering-start event can hide the thumbnail. playerReady is set before syncPlayback, which
     * would otherwise return without playing.
     */
    private void onPrepared(MediaPlayer player) {

        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // hide thumb
                    mVwThumbVideo.setVisibility(View.GONE);
                }

                // Returning false reports the info event as not handled.
                return false;
            }
        });
        // hide loading
        mLoading.setVisibility(View.GONE);
        playerReady = true;
        syncPlayback();
        player.setOnVideoSizeChangedListener((mp, width, height) -> onVideoSizeChanged(mp, width, height));
    }

    /**
     * Toggles playback and also notifies the page callback when one is set.
     */
    private void onVideoAreaClicked(View v) {
        togglePlayback();
        if (listener != null) {
            listener.onMediaTapped();
        }
    }

    /**
     * Playback reached the end, so the play button is shown again.
     */
    private void onCompletion(MediaPlayer mp) {
        setPlayButtonVisibility(View.VISIBLE);
    }

    /**
     * Hides the spinner, shows a toast and marks the load as failed. Returning true tells
     * MediaPlayer the error was handled, so the completion listener is not called for it.
     */
    private boolean onError2(MediaPlayer mp, int what, int extra) {

        mLoading.setVisibility(View.INVISIBLE);
        Toast.makeText(mLoading.getContext(), R.string.msg_error_loading_video, Toast.LENGTH_LONG).show();
        loadFailed = true;
        return true;
    }

    /**
     * Acts only after a failed load, and then repeats the error toast.
     */
    private void onVideoViewClicked(View v) {
        if (loadFailed) {
            Toast.makeText(mLoading.getContext(), R.string.msg_error_loading_video, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On the page this holder was created for, playback is toggled, so a paused player starts and
     * a playing one pauses. On any other page a playing video is paused. Nothing happens without a
     * callback or before the player is prepared.
     */
    public final void syncPlayback() {

        if (listener != null && playerReady) {
            if (listener.getCurrentPosition() == initialPosition) {
                togglePlayback();
            } else {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            }
        }
    }

    /**
     * A hidden option keeps its space through INVISIBLE. A visible but disabled option is forced
     * checked, and with the caption hidden the container animates to the caption margin.
     */
    public void setProfileOptionState(boolean enabled, boolean visible) {
        this.mKeepFor24HrsContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.mVwCheckKeepForNHrs.setEnabled(enabled);
        this.mKeepFor24HrsContainer.setEnabled(enabled);

        if (captionHidden && visible) {

            ViewPropertyObjectAnimator.animate(mKeepFor24HrsContainer).bottomMargin(

                    mKeepFor24HrsContainer.getResources().

                            getDimensionPixelSize(R.dimen.camera_preview_caption_margin)

            ).start();

        }

        if (visible && !enabled) {
            mVwCheckKeepForNHrs.setChecked(true);
        }
    }

    /**
     * Posting defers the thumbnail load to the UI thread's queue, so it runs after the current
     * work on this view.
     */
    public final void showThumbnail(final Uri item) {

        mVwThumbVideo.post(() -> {
            // load thumbnail
            loadThumbnail(item);

        });
    }

    /**
     * After a failed load only the toast is shown. Pausing shows the play button. Starting
     * requires playerReady and hides both the play button and the thumbnail. If the player is
     * neither playing nor ready, nothing happens.
     */
    public final void togglePlayback() {
        if (loadFailed) {
            Toast.makeText(mLoading.getContext(), R.string.msg_error_loading_video, Toast.LENGTH_LONG).show();
        } else {
            if (videoView.isPlaying()) {
                setPlayButtonVisibility(View.VISIBLE);

                videoView.pause();
            } else {
                if (playerReady) {
                    videoView.start();
                    // hide play button
                    setPlayButtonVisibility(View.GONE);
                    // hide thumb
                    mVwThumbVideo.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * The flag is stored so that bind leaves the caption container alone while it is true.
     */
    public void setCaptionHidden(boolean captionHidden) {

        this.captionHidden = captionHidden;
        mVwCaptionContainer.setVisibility(captionHidden ? View.GONE : View.VISIBLE);
    }

    public final void setPlayButtonVisibility(int visibility) {
        mPlayButton.setVisibility(visibility);
    }

    /**
     * Wires one item into the page. Without a URI the video is never set or prepared, and no
     * player or click listeners are registered.
     */
    public void bind(ChatMedia item) {
        Uri uri = item.getUri();

        // The item keeps references to the click area and the player view.
        item.setView(mVideoClickAbleArea);
        item.setVideoView(videoView = mVwSimpleVideo);


        mVwCheckKeepForNHrs.setListener(checked -> item.setKeepForNHrs(checked));
        mKeepFor24HrsContainer.setOnClickListener(v -> onSetAsProfileClicked(item, v));


        if (item.getFileSizeExceed()) {
            mTxtVwFileSizeExceed.setVisibility(View.VISIBLE);
        } else {
            mTxtVwFileSizeExceed.setVisibility(View.GONE);
        }

        // Each change writes the whole caption to the item, and null text becomes an empty string.
        mEdTxtCaption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setCaption(s != null ? s.toString() : "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The spinner stays visible until onPrepared or the error callback hides it.
        if (uri != null) {
            mLoading.setVisibility(View.VISIBLE);
            // bind video
            videoView.setVideoURI(uri);
            videoView.setOnPreparedListener(player -> onPrepared(player)
            );

            // toggle playback when clicking on video content
            mVideoClickAbleArea.setOnClickListener(v -> onVideoAreaClicked(v));

            videoView.setOnCompletionListener(mp -> onCompletion(mp));

            videoView.setOnErrorListener((mp, what, extra) -> onError2(mp, what, extra));

            videoView.setOnClickListener(v -> onVideoViewClicked(v));
            // show thumb
            showThumbnail(item.getUri());
            // sync play state
            syncPlayback();
        }
        if (!captionHidden) {
            // if caption is hidden, then we will not change its visibility
            mVwCaptionContainer.setVisibility(item.getSocialActionsHidden() ? View.GONE : View.VISIBLE);
        }
    }
}
