/*
 * Shows MediaItemState items in a list: a diff callback drives updates, each row is a
 * MediaItemViewHolder, and a row whose item is null stays unbound.
 */
package unnamed;

import android.view.ViewGroup;

public final class MediaListAdapter extends BaseListAdapter<MediaItemState, BaseViewHolder<MediaItemState>> {

    public MediaListAdapter() {
        super(new ItemDiffCallback());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MediaItemState> holder, int pos) {
        MediaItemState viewState = getItem(pos);
        if (viewState != null) {
            holder.bind(viewState);
        }
    }

    @Override
    public BaseViewHolder<MediaItemState> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaItemViewHolder(parent);
    }
}
