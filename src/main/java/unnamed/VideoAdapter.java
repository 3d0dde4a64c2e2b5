/*
 * Pager adapter for full-screen video content. instantiateItem inflates the video layout, adds it
 * to the container and hands it to setupView. createViewHolder wraps a view in a
 * NewFullScreenContentVideoViewHolder, which bindItem later fills from a ContentViewModel.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.viewholders.NewFullScreenContentVideoViewHolder;

import java.util.List;

public class VideoAdapter extends ViewHolderAdapter<ContentViewModel> {
    public MediaPagerAdapter.Listener listener;
    /**
     * Read only when a holder is created, so changing it affects only holders built afterwards.
     */
    public boolean autoPlay;
    public final ScreenDTO videoParams;

    public VideoAdapter(MediaPagerAdapter.Listener listener1, ScreenDTO videoParams1) {
        listener = listener1;
        videoParams = videoParams1;
        autoPlay = true;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        NewFullScreenContentVideoViewHolder container =
                new NewFullScreenContentVideoViewHolder(view, listener, videoParams, autoPlay, position);
        return container;
    }

    @Override
    public Object instantiateItem(List<ContentViewModel> items, ViewGroup parent, int position) {
        LayoutInflater layoutInflater =
                (LayoutInflater) GarveNexApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.item_simple_video_view, parent, false);
        // The adapter adds the page view to the parent itself before returning it as the page
        // object.
        parent.addView(inflate);
        ContentViewModel item = items.get(position);
        setupView(inflate, position, item);
        return inflate;
    }

    @Override
    public void bindItem(ContentViewModel contentViewModel, Object holder) {
        NewFullScreenContentVideoViewHolder container = (NewFullScreenContentVideoViewHolder) holder;
        container.bind(contentViewModel);
    }

    @Override
    public int getItemViewType() {
        // Fixed view-type value shared by every item of this adapter.
        return 1028;
    }
}
