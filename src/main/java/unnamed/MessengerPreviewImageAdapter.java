/*
 * Pager adapter for preview images. inflateItemView builds, attaches, tags and sets up one page
 * per position. createViewHolder wraps a page with the shared screenDTO and the host listener, and
 * bindItem hands a view model to that holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.viewholders.viewpagers.MessengerPreviewImageViewHolder;

import java.util.List;

public class MessengerPreviewImageAdapter extends ContentPagerAdapter
{
    public MessengerPreviewImageViewHolder.ViewPagerHost listener;

    public MessengerPreviewImageAdapter(ScreenDTO screenDTO, MessengerPreviewImageViewHolder.ViewPagerHost listener)
    {
        super(screenDTO);
        this.listener = listener;
    }

    @Override
    public Object createViewHolder(View itemView, int currentPosition)
    {
        return new MessengerPreviewImageViewHolder(itemView, screenDTO, listener);
    }

    @Override
    public Object inflateItemView(List<ContentViewModel> items, ViewGroup parentView, int position)
    {
        // attachToRoot is false, so the page joins the container only through the addView call
        // below.
        View view = ((LayoutInflater) GarveNexApplication.getInstance().getSystemService
                ("layout_inflater")).inflate(R.layout.recycler_messenger_preview_image,
                parentView, false);
        parentView.addView(view);

        // Items must be ContentItem2 instances; any other ContentViewModel type throws
        // ClassCastException here.
        ContentItem2 currentItem = (ContentItem2) items.get(position);
        view.setTag(currentItem.getItemId());

        setupItemView(view, position, currentItem);

        return view;
    }

    @Override
    public int getItemHeight()
    {
        // Fixed for every item, whatever its content.
        return 200;
    }

    @Override
    public void bindItem(ContentViewModel contentViewModel, Object viewHolder)
    {
        ((MessengerPreviewImageViewHolder) viewHolder).bind(contentViewModel);
    }
}
