package unnamed;

import android.view.ViewGroup;

/**
 * List adapter whose rows allow a single selected item at a time.
 */
public final class BranchAdapter extends BaseListAdapter<SelectableItem, BaseViewHolder<SelectableItem>> {
  public final Listener listener;

  public BranchAdapter(Listener listener) {
    super(new ItemDiffCallback());
    brd.h(listener, "listener");
    this.listener = listener;
  }

  @Override
  public BaseViewHolder<SelectableItem> onCreateViewHolder(ViewGroup parent, int viewType) {
    brd.h(parent, "parent");
    return new PeopleCheckInViewHolder(parent, this.listener);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder<SelectableItem> holder, int position) {
    brd.h(holder, "holder");
    SelectableItem item = (SelectableItem)this.getItem(position);
    if (item != null) {
      holder.bind(item);
    }

  }

  /**
   * Copies the clicked item's state to its match and clears all others, so at most one stays
   * selected; the whole list redraws.
   */
  public final void selectItem(SelectableItem item) {
    brd.h(item, "item");
    Iterable items = this.getItems();
    if (items != null) {
      for (Object element : items) {
        SelectableItem it = (SelectableItem)element;
        if (brd.c(item.getId(), it.getId())) {
          it.setSelected(item.isSelected());
        } else {
          it.setSelected(false);
        }
      }
    }

    this.notifyDataSetChanged();
  }

  public interface Listener {
    void onItemClicked(SelectableItem item);
  }
}
