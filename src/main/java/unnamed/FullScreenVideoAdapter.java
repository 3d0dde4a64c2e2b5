/*
 * Supplies pages of ContentItem3 videos, inflating one full-screen video layout per position and
 * wrapping it in a NewFullScreenContentVideoViewHolder that receives the listener, the screen
 * config and the autoplay flag.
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

public class FullScreenVideoAdapter extends ViewHolderAdapter<ContentItem3> {

    public MediaPagerAdapter.Listener listener;
    public final ScreenDTO adapterConfig;
    /**
     * Read only when a view holder is created, so changing it affects holders made afterwards and
     * not existing ones.
     */
    public boolean autoPlay;

    public FullScreenVideoAdapter(MediaPagerAdapter.Listener listener, ScreenDTO adapterConfig) {
        this.listener = listener;
        this.adapterConfig = adapterConfig;
        this.autoPlay = true;
    }

    @Override
    public Object createViewHolder(View v, int position) {
        return new NewFullScreenContentVideoViewHolder(v, listener, adapterConfig, autoPlay, position);
    }

    @Override
    public Object instantiateItem(List<ContentItem3> items, ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater)
                GarveNexApplication.getInstance()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates without attaching, then adds the view to the container itself before setupView
        // runs.
        View itemView = layoutInflater.inflate(R.layout.item_simple_video_view, container, false);
        container.addView(itemView);
        ContentItem3 item = items.get(position);
        setupView(itemView, position, item);
        return itemView;
    }

    @Override
    public void bindItem(ContentItem3 o, Object o1) {
        // The holder object must be one that createViewHolder produced; any other type throws
        // ClassCastException.
        NewFullScreenContentVideoViewHolder holder = (NewFullScreenContentVideoViewHolder) o1;
        holder.bind(o);
    }

    @Override
    public int getItemViewType() {
        return 1028;
    }
}
