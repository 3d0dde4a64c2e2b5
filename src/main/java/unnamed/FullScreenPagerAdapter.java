package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenProfilePictureViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the full-screen pictures viewer: one zoomable picture per ContentItem3
 * (FullScreenProfilePictureViewHolder). A page's content is its item's token; a profile picture
 * without one is offered as a content of its own (its address) for the download.
 */
public class FullScreenPagerAdapter extends PagerAdapter {

    public final ScreenDTO screen;
    public final FullScreenProfilePictureViewHolder.ClickListener listener;
    public final List<ContentItem3> items = new ArrayList<>();

    public FullScreenPagerAdapter(ScreenDTO screen, FullScreenProfilePictureViewHolder.ClickListener listener) {
        this.screen = screen;
        this.listener = listener;
    }

    public void setItems(List<ContentItem3> contents) {
        items.clear();
        if (contents != null) {
            items.addAll(contents);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<ContentItem3> contents) {
        if (contents != null) {
            items.addAll(contents);
        }
        notifyDataSetChanged();
    }

    /** The page at index shows content from now on. */
    public void updateItem(int index, ContentItem content) {
        if (index >= 0 && index < items.size()) {
            items.get(index).setToken(content);
            notifyDataSetChanged();
        }
    }

    public List<ContentItem3> getItems() {
        return items;
    }

    /** The page's content; null past the end or for a picture without one. */
    public ContentItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position).getToken() : null;
    }

    /** The page's content, else a content made from its picture (its address, an image); null past the end. */
    public ContentItem getContentAt(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        ContentItem3 item = items.get(position);
        if (item.getToken() != null || item.getKey() == null) {
            return item.getToken();
        }
        ContentItem content = new ContentItem();
        content.setUrl(item.getKey().getUrl());
        content.setContentType("img");
        return content;
    }

    /** The page showing content, or POSITION_NONE. */
    public int indexOf(ContentItem content) {
        for (int i = 0; i < items.size(); i++) {
            if (content != null && content.equals(items.get(i).getToken())) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_full_screen_profile_picture, container, false);
        new FullScreenProfilePictureViewHolder(page, listener).bind(items.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt when the list changes (a page's content or the list itself). */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
