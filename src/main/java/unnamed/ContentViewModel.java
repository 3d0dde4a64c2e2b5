/*
 * Holds one list entry's content item, its group, an image request, a player and a bound view,
 * plus its selection, pause and rank state. The interface setters store values and the getters
 * return them unchanged. Ordering and equality use different keys: compareTo sorts by the group's
 * post id, while equals matches on the item's id.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import android.view.View;

import androidx.annotation.NonNull;

public class ContentViewModel extends ContentItem2 implements Comparable<ContentViewModel>, LineItemContract {
    public ContentItem item;
    public EventItem group;

    public ImageRequest presenter;

    public ExoPlayer parent;
    public View view;
    /**
     * Starts at 0 rather than null, but setTimestamp accepts null, so getTimestamp may still return null.
     */
    public Long rank = 0L;
    public boolean selected = false;
    /** The user paused this item's video (the full-screen video page); a paused page does not autoplay. */
    public boolean paused;

    @Override
    public void setSource(ImageRequest presenter) {
        this.presenter = presenter;
    }

    @Override
    public ImageRequest getSource() {
        return this.presenter;
    }

    @Override
    public ContentItem getToken() {
        return item;
    }

    @Override
    public void setDetail(ExoPlayer parent) {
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
    public void setTimestamp(Long rank) { this.rank = rank;}

    @Override
    public Long getTimestamp() { return this.rank; }

    @Override
    public int compareTo(@NonNull ContentViewModel o) {
        // Throws NullPointerException if either model's group, that group's post, or the post id
        // is null. Ids are ordered by their own compareTo.
        return this.group.getPost().getId().compareTo(o.getGroup().getPost().getId());
    }

    @Override
    public boolean equals(Object obj) {
        // True only when both tokens and both token ids are non-null and the ids are equal. An
        // instance with no token is therefore not equal even to itself.
        return ((obj instanceof ContentViewModel) && (this.getToken() != null) && (this.getToken().getId() != null) && (((ContentViewModel) obj).getToken() != null) && (((ContentViewModel)obj).getToken().getId() != null) && (this.getToken().getId().equals(((ContentViewModel)obj).getToken().getId())));
    }

    @Override
    public void setItemView(View view) {
        this.view = view;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public ExoPlayer getParent() {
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
