package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public class ContentViewModel extends ContentItem2 implements Comparable<ContentViewModel>, LineItemContract {
    public ContentItem item;
    public EventItem group;

    public ImageRequest presenter;

    public PlayerEngine parent;
    public View view;
    /**
     * Starts at 0 rather than null, but setRank accepts null, so getRank may still return null.
     */
    public Long rank = 0L;
    public boolean selected = false;

    @Override
    public void setPresenter(ImageRequest presenter) {
        this.presenter = presenter;
    }

    @Override
    public ImageRequest getPresenter() {
        return this.presenter;
    }

    @Override
    public ContentItem getItem() {
        return item;
    }

    @Override
    public void setParent(PlayerEngine parent) {
        this.parent = parent;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setRank(Long rank) { this.rank = rank;}

    @Override
    public Long getRank() { return this.rank; }

    /**
     * Orders by the group's event ID only. group, its event and the event ID must be non-null on
     * both sides, or this throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull ContentViewModel o) {
        return this.group.getPost().getId().compareTo(o.getGroup().getPost().getId());
    }

    /**
     * Equal only when both items have non-null IDs that match. A model whose item or item ID is
     * null is never equal to anything, itself included.
     */
    @Override
    public boolean equals(Object obj) {
        return ((obj instanceof ContentViewModel) && (this.getItem() != null) && (this.getItem().getId() != null) && (((ContentViewModel) obj).getItem() != null) && (((ContentViewModel)obj).getItem().getId() != null) && (this.getItem().getId().equals(((ContentViewModel)obj).getItem().getId())));
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    public PlayerEngine getParent() {
        return parent;
    }

    public View getView() {
        return view;
    }

    public EventItem getGroup() {
        return group;
    }

    public void setItem(ContentItem item) {
        this.item = item;
    }

    public void setGroup(EventItem group) {
        this.group = group;
    }

}
