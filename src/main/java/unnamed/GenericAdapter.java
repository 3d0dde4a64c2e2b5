/*
 * RecyclerView adapter over a list of T. setItems copies the given list and redraws every row,
 * each position binds items.get(position) to its holder, and every holder is a
 * CommonItemViewHolder that shares the one item listener. viewType is ignored, so all rows use the
 * same holder type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class GenericAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
	public List<T> items;
	public final Function2<T, Integer, Unit> itemListener;

	@Override
	public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		holder.bind(items.get(position));
	}

	@Override
	public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return new CommonItemViewHolder<>(parent, itemListener);
	}


	public final void setItems(List<? extends T> items) {
		Intrinsics.checkNotNullParameter(items, "items");
		// toMutableList makes a new list, so later changes to the caller's list do not reach the
		// adapter without another setItems call.
		this.items = CollectionsKt.toMutableList(items);
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public final List<T> getItems() {
		return items;
	}

	public GenericAdapter(Function2<? super T, ? super Integer, Unit> commonItemListener) {
		super();
		Intrinsics.checkNotNullParameter(commonItemListener, "commonItemListener");
		this.itemListener = (Function2) commonItemListener;
		this.items = new ArrayList();
	}
}
