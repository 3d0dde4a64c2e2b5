/*
 * Feeds a menu's items to a list view and hides the one expanded item. expandedIndex is located
 * among the non-action items, then getCount drops one row and getItem shifts positions at or past
 * it over that slot. getView inflates or reuses a row, enables a group divider when the group id
 * differs from the previous row, and binds the item. notifyDataSetChanged refreshes the index
 * before notifying, so counts and positions match the current menu.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

/**
 * Adapts the items of a menu for display in a list.
 */
public class MenuItemAdapter extends BaseAdapter {
  public MenuBuilder menu;
  /**
   * -1 means no item is hidden. Otherwise it holds the index of the skipped item within the
   * non-action items.
   */
  public int expandedIndex = -1;
  public final boolean useNonActionItems;
  public final LayoutInflater inflater;
  public boolean showIcons;
  public final int itemLayoutRes;

  public MenuItemAdapter(
      MenuBuilder menu,
      LayoutInflater inflater,
      boolean useNonActionItems,
      int itemLayoutRes) {
    this.useNonActionItems = useNonActionItems;
    this.inflater = inflater;
    this.menu = menu;
    this.itemLayoutRes = itemLayoutRes;
    updateExpandedIndex();
  }

  /**
   * Scans the non-action items for the menu's expanded item by identity and stores its index, or
   * -1 when there is no expanded item or it is not in the list.
   */
  public void updateExpandedIndex() {
    MenuItemImpl expandedItem = menu.getExpandedItem();
    if (expandedItem != null) {
      ArrayList<MenuItemImpl> items = menu.getNonActionItems();
      for (int i = 0, count = items.size(); i < count; i++) {
        MenuItemImpl item = items.get(i);
        if (item == expandedItem) {
          expandedIndex = i;
          return;
        }
      }
    }
    expandedIndex = -1;
  }

  public MenuBuilder getMenu() {
    return menu;
  }

  public MenuItemImpl getItem(int position) {
    ArrayList<MenuItemImpl> items =
        useNonActionItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
    // Skips the hidden slot. With expandedIndex 2, positions 0 and 1 map to themselves, and
    // position 2 maps to item 3.
    if (expandedIndex >= 0 && position >= expandedIndex) {
      position++;
    }
    return items.get(position);
  }

  public void setForceShowIcon(boolean forceShow) {
    showIcons = forceShow;
  }

  public int getCount() {
    ArrayList<MenuItemImpl> items =
        useNonActionItems ? this.menu.getNonActionItems() : this.menu.getVisibleItems();
    if (expandedIndex < 0) {
      return items.size();
    }
    // One row fewer, because the expanded item is not shown.
    return items.size() - 1;
  }

  public long getItemId(int position) {
    // The position serves as the item id
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row is reused when given. The inflated layout must be a ListMenuItemView, since
    // it is cast to one below.
    if (convertView == null) {
      convertView = inflater.inflate(
          itemLayoutRes,
          parent,
          false);
    }

    int curGroupId = getItem(position).getGroupId();
    // The first row has no predecessor, so it compares with itself and never gets a divider.
    int previousGroupId = (position - 1 >= 0) ? getItem(position - 1).getGroupId() : curGroupId;
    ListMenuItemView itemView = (ListMenuItemView) convertView;

    itemView.setGroupDividerEnabled(menu.isGroupDividerEnabled()
        && curGroupId != previousGroupId);

    MenuView.ItemView iv = (MenuView.ItemView) convertView;
    if (showIcons) {
      itemView.setForceShowIcon(true);
    }
    iv.initialize(getItem(position), 0);

    return convertView;
  }

  public void notifyDataSetChanged() {
    // Recomputes the hidden index first, so the counts and positions that the base notification
    // leads to use the current menu.
    updateExpandedIndex();
    super.notifyDataSetChanged();
  }
}
