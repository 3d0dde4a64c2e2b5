/*
 * A selectable-item list adapter: every row is a PeopleCheckInViewHolder that gets the shared
 * click listener, and the ItemDiffCallback given to the base class drives list diffing. selectItem
 * walks the current list in place. Items whose id equals the given item's id take its selected
 * flag, every other item is cleared, and then the whole list is redrawn.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class BranchAdapter extends BaseListAdapter<SelectableItem, BaseViewHolder<SelectableItem>> {
  public final Listener listener;

  public BranchAdapter(Listener listener) {
    super(new ItemDiffCallback());
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
  }

  @Override
  public BaseViewHolder<SelectableItem> onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new PeopleCheckInViewHolder(parent, this.listener);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<SelectableItem> holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // getItem may return null for a position, and such rows are left unbound rather than passed to
    // the holder.
    SelectableItem item = this.getItem(position);
    if (item != null) {
      holder.bind(item);
    }

  }

  public final void selectItem(SelectableItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    Iterable items = this.getCurrentList();
    if (items != null) {
      for (Object element : items) {
        SelectableItem it = (SelectableItem)element;
        // Ids are compared with null-safe equality, so two items that both have a null id count as
        // a match.
        if (Intrinsics.areEqual(item.getItemId(), it.getItemId())) {
          it.setSelected(item.isSelected());
        } else {
          it.setSelected(false);
        }
      }
    }

    // The flags were changed on the current list's own objects and no new list was submitted, so
    // only a full redraw makes the rows show them.
    this.notifyDataSetChanged();
  }

  public interface Listener {
    void onItemClicked(SelectableItem item);
  }
}
