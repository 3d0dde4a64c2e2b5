package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import unnamed.BaseViewHolder;
import unnamed.ContentViewModel;
import unnamed.ScreenDTO;

/**
 * Holder for a video preview page. It has two video views, a thumbnail, a play button and a
 * clickable area.
 */
public class MessengerPreviewVideoViewHolder extends BaseViewHolder {
    @BindView
    public VideoView vwSimpleVideoLandscape;
    @BindView
    public VideoView vwSimpleVideoLandscapePortrait;
    @BindView
    public AppCompatImageView vwThumbVideo;
    @BindView
    public AppCompatImageView vwVideoPlayButton;
    @BindView
    public View vwVideoClickableArea;

    public MessengerPreviewVideoViewHolder(View itemView, ScreenDTO screenDto) {
        super(itemView, screenDto);
    }

    public void bind(ContentViewModel contentViewModel) {

    }
}
