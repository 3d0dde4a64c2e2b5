/*
 * List adapter that shows ProfileModel items in ProductViewHolder rows, computes updates with
 * ItemDiffCallback and passes the one click listener to every holder it creates.
 */
package unnamed;

import android.view.ViewGroup;

public final class ItemAdapter extends BaseListAdapter<ProfileModel, BaseViewHolder<ProfileModel>> {

    public final ItemClickListener listener;

    public ItemAdapter(ItemClickListener listener) {
        super(new ItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ProfileModel> holder, int position) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        ProfileModel item = getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<ProfileModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, listener);
    }

    public interface ItemClickListener {
        void onItemClick(ProfileModel item, int position);
    }
}
