/*
 * Lists AdModel items, diffed by ItemDiffCallback, and passes the click listener to each created
 * AdViewHolder.
 */
package unnamed;

import kotlin.Unit;

import android.view.ViewGroup;

public final class ItemClickAdapter extends BaseListAdapter<AdModel, BaseViewHolder<AdModel>> {
   public final UnaryFunction<AdModel, Unit> listener;

   public ItemClickAdapter(UnaryFunction<? super AdModel, Unit> listener) {
      super(new ItemDiffCallback<>());
      this.listener = (UnaryFunction<AdModel, Unit>) listener;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder<AdModel> holder, int position) {
      AdModel item = this.getItem(position);
      // getItem may return null, and such positions are left unbound.
      if (item != null) {
         holder.bind(item);
      }

   }

   @Override
   public BaseViewHolder<AdModel> onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AdViewHolder(parent, this.listener);
   }
}
