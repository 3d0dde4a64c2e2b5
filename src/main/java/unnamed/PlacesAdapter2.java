/*
 * RecyclerView adapter over a mutable list of Product items whose rows are typed, created and
 * bound by a DelegateManager holding delegates for actions, validation, place rows, a weekday
 * header, interaction events and an empty-list state. Callers fill the list with setItems,
 * addItems or upsertItem and can mark one selected item, which is moved to the index equal to the
 * count of selectable items. Mutating methods send the matching RecyclerView notification, except
 * addItem, updateItemKeepingId and upsertItem when it appends.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.adapters.delegates.EmptyListDelegate2;
import com.garvenex.v2.ui.adapters.delegates.ValidationDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PlacesAdapter2 extends RecyclerView.Adapter implements ValueMapper {
  public List<Product> items = new ArrayList<>();
  public DelegateManager<List<? extends Product>> delegatesManager = new DelegateManager<>();
  public PlaceAdapterDelegate callbackDelegate;
  public ValidationDelegate.ValidationListener validationListener;
  public ValidationDelegate validationDelegate;
  public Product selectedItem;
  /**
   * Returned by size() for the ValueMapper contract; set only through setExtraItemCount and not
   * used by getItemCount.
   */
  public int extraItemCount;

  public interface ItemActionListener {
    void onItemAdded(Product item);
    void onItemChanged(Product item, int pos);
    void onItemSelected(Product item);
    void onItemRemoved(Product item);
    void onItemPhotoRequested(Product item);
    void onFavoriteRemoved(Product item);
    void onItemDeleted(Product item);
    void onItemMoved(Product item);
    void onItemDragged(Product item);
    boolean isReorderEnabled();
  }

  public interface PlaceActionListener {
    void onEmptyActionClicked();

    void onEmptyRetryClicked();
  }

  public interface PlaceInteractionListener {
    void onMessageShown(String message);

    void onSearchClicked(String query);

    void onSortChanged(boolean first, boolean second);

    void onFilterChanged(boolean first, boolean second);

    void onToggleChanged(boolean first, boolean second);

    void onSelectionChanged(boolean first, boolean second);

    void onSearchVisibilityChanged(boolean first, boolean second);

    void onEditClicked();

    void onItemMenuClicked(View view);

    void onRefreshRequested2();

    void onTogglesReset();
  }


  public PlacesAdapter2(ItemActionListener listener,
                        ValidationDelegate.ValidationListener validationListener,
                        WeekdayHeaderDelegate.Listener weekdayHeaderListener,
                        PlaceInteractionListener eventsListener,
                        PlaceActionListener actionListener) {

    callbackDelegate = new PlaceAdapterDelegate(actionListener);
    delegatesManager.addDelegate(callbackDelegate);
    this.validationListener = validationListener;
    validationDelegate = new ValidationDelegate(validationListener);
    delegatesManager.addDelegate(validationDelegate);

    // A PlaceItemDelegate is always registered, then a second row delegate chosen by
    // isReorderEnabled: the reorderable one or another PlaceItemDelegate.
    delegatesManager.addDelegate(new PlaceItemDelegate(listener));

    if (listener.isReorderEnabled()) {
      delegatesManager.addDelegate(new ReorderablePlaceItemDelegate(listener));
    } else {
      delegatesManager.addDelegate(new PlaceItemDelegate(listener));
    }

    delegatesManager.addDelegate(new WeekdayHeaderDelegate(weekdayHeaderListener));
    delegatesManager.addDelegate(new PlaceInteractionDelegate(eventsListener));
    EmptyListDelegate2 delegate = new EmptyListDelegate2();
    delegate.setEmptyContent(GarveNexApplication.getInstance().getString(R.string.msg_wf_empty_places), R.drawable.empty_add);
    delegatesManager.addDelegate(delegate);
  }

  private boolean isSelectableItem(Product product) {
    return product != null && isSupportedItemType(product);
  }

  @Override
  public int size() {
    return extraItemCount;
  }

  @Override
  public Integer map(Integer pos) {
    int index = -1;
    while (pos > 0) {
      if (isPlaceholderType(pos)) {
        return index = pos;
      }
      pos = pos - 1;
    }
    return index;
  }

  public synchronized boolean selectItem(Product selectedItem) {
    this.selectedItem = selectedItem;
    boolean moved = moveSelectedToFront();
    notifyDataSetChanged();
    return moved;
  }

  /**
   * itemToReplace becomes the selection and must already be in the list; itemToReplaceWith ends up
   * in its old slot.
   */
  public boolean replaceSelectedItem(Product itemToReplace, Product itemToReplaceWith) {
    this.selectedItem = itemToReplace;
    boolean replaced = replaceSelectedAndMove(itemToReplaceWith);
    notifyDataSetChanged();
    return replaced;
  }

  public final void addItem(Product item) {
    items.add(item);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public long getItemId(int index) {
    return items.get(index).productId;
  }

  @Override
  public int getItemViewType(int position) {
    return delegatesManager.getItemViewType(items, position);
  }

  public List<Product> getItems() {
    return items;
  }

  /**
   * Only nulls this field; the ValidationDelegate was already built with the listener in the
   * constructor.
   */
  public void clearValidationListener() {
    validationListener = null;
  }

  public Place3 getSelectedDetail() {
    return selectedItem != null ? selectedItem.getDetail() : null;
  }

  public Product getSelectedItem() {
    return selectedItem;
  }

  public int countSelectableItems() {
    if (items != null) {
      Collection<Product> result = Collections2.filter(items, product -> isSelectableItem(product));
      return result != null ? result.size() : 0;
    }
    return 0;
  }

  public final boolean isSupportedItemType(Product product) {
    return product.getType() == 114 ||
            product.getType() == 300 ||
            product.getType() == 418 ||
            product.getType() == 7760;
  }

  public Boolean isPlaceholderType(Integer pos) {
    return items.get(pos).getType() == 7760;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
    delegatesManager.onBindViewHolder(items, pos, holder);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return delegatesManager.onCreateViewHolder(parent, viewType);
  }

  /**
   * Each product is replaced in place if an equal item exists, else appended; the range notice
   * starts at the old size and spans the whole input count, whether or not items were appended.
   */
  public void addItems(List<Product> productSet) {
    if (productSet != null && !productSet.isEmpty()) {
      if (items == null)
        items = new ArrayList<>();
      int originalSize = items.size();
      for (Product i : productSet) {
        upsertItem(i);
      }
      notifyItemRangeChanged(originalSize, productSet.size());
    }
  }

  /**
   * Swaps the selection with the item at index countSelectableItems(). Example: [A(type 114), B,
   * C] with C selected gives count 1, so C and B swap to [A, C, B] and notifyItemMoved(1, 2) is
   * sent.
   */
  public final boolean moveSelectedToFront() {
    if (selectedItem != null && items != null) {
      int oldPos = items.indexOf(selectedItem);
      if (oldPos != -1) {
        int newPos = countSelectableItems();
        Collections.swap(items, newPos, oldPos);
        items.set(newPos, selectedItem);
        notifyItemMoved(newPos, oldPos);
        return true;
      }
    }
    return false;
  }

  /**
   * Writes the replacement at the target index, swaps it with the selection, then restores the
   * selection there. Example: [A(type 114), B, C] with C selected and R replacing gives [A, R, C],
   * then [A, C, R]; B is dropped and R takes C's old slot.
   */
  public final boolean replaceSelectedAndMove(Product replacingPlace) {
    if (selectedItem != null && items != null) {
      int oldPos = items.indexOf(selectedItem);
      if (oldPos != -1) {
        int newPos = countSelectableItems();
        items.set(newPos, replacingPlace);
        Collections.swap(items, newPos, oldPos);
        items.set(newPos, selectedItem);
        notifyItemMoved(newPos, oldPos);
        return true;
      }
    }
    return false;
  }

  /**
   * Removes the first equal item; when it was the last one a full refresh is sent, otherwise a
   * single removal notice.
   */
  public void removeItem(Product productToRemove) {
    if (items != null) {
      int pos = items.indexOf(productToRemove);
      if (pos != -1) {
        items.remove(productToRemove);
        if (pos == items.size())
          notifyDataSetChanged();
        else
          notifyItemRemoved(pos);
      }
    }
  }

  /**
   * Matching uses Product.equals through indexOf: a match is replaced with a change notice,
   * otherwise the item is appended without one.
   */
  public void upsertItem(Product placeSetItem) {
    if (items == null) {
      items = new ArrayList<>();
    }
    int i = items.indexOf(placeSetItem);
    if (i != -1) {
      replaceItemAt(placeSetItem, i);
    } else {
      addItem(placeSetItem);
    }
  }

  /**
   * The caller's list becomes the backing list itself; with refresh false the current selection is
   * moved again before the full redraw.
   */
  public void setItems(List<Product> productList, boolean refresh) {
    items = productList;
    if (!refresh) {
      moveSelectedToFront();
    }
    notifyDataSetChanged();
  }

  public void setExtraItemCount(int extraItemCount) {
    this.extraItemCount = extraItemCount;
  }

  public final void replaceItemAt(Product product, int pos) {
    items.set(pos, product);
    notifyItemChanged(pos);
  }

  /**
   * Keeps the stored item's productId on the incoming equal item before swapping it in; does
   * nothing if no equal item exists and sends no notification.
   */
  public void updateItemKeepingId(Product feedItem) {
    int index = items.indexOf(feedItem);
    if (index != -1) {
      feedItem.setId(items.get(index).productId);
      items.set(index, feedItem);
    }
  }
}
