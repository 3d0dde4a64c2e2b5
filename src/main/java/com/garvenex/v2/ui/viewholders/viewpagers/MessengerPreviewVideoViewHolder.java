/*
 * Declares a video preview page holder with two video views, a thumbnail, a play button and a
 * clickable area, each tied to a layout id for ButterKnife. Its bind method does nothing with the
 * item or these views.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import unnamed.BaseViewHolder;
import unnamed.ContentViewModel;
import unnamed.ScreenDTO;
import com.garvenex.android.R;

public class MessengerPreviewVideoViewHolder extends BaseViewHolder {
    /**
     * These fields stay non-private so the binding class in this package can assign them directly.
     */
    @BindView(R.id.vw_simple_video)
    public VideoView vwSimpleVideoLandscape;
    @BindView(R.id.vw_simple_video_landscape_portrait)
    public VideoView vwSimpleVideoLandscapePortrait;
    @BindView(R.id.vw_thumb_video)
    public AppCompatImageView vwThumbVideo;
    @BindView(R.id.vw_video_play_button)
    public AppCompatImageView vwVideoPlayButton;
    @BindView(R.id.vw_video_clickable_area)
    public View vwVideoClickableArea;

    public MessengerPreviewVideoViewHolder(View itemView, ScreenDTO screenDto) {
        super(itemView, screenDto);
    }

    public void bind(ContentViewModel contentViewModel) {

    }
}
