/*
 * Turns a root view into a tappable tile that reports its bound item to a MediaPagerAdapter
 * listener.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ContentViewModel;
import unnamed.MediaPagerAdapter;
import com.garvenex.android.R;

public class MoreMediaViewHolder {
    @BindView(R.id.vw_root_view_more_media)
    public View mRootview;
    public MediaPagerAdapter.Listener listener;

    public MoreMediaViewHolder(View itemView, MediaPagerAdapter.Listener listener) {
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(ContentViewModel viewModel) {
        // The lambda captures this bind's item, so a rebind replaces the handler and later taps
        // report the newest item.
        mRootview.setOnClickListener(view -> notifyClick(viewModel, view));
    }

    private void notifyClick(ContentViewModel contentViewModel, View view) {
        // With a null listener, taps are dropped without effect.
        if (listener != null) {
            listener.onItemSelected(contentViewModel);
        }
    }
}
