/*
 * Defines the view contract for a list screen holding items of type T. It covers adding,
 * replacing, removing and selecting items, filtering and searching, and showing or hiding loading
 * indicators.
 */
package unnamed;

import java.util.List;

public interface ItemListView<T> extends ErrorCallback, LoadingView, BaseView {
   void addItem(T item);

   void addItems(List<T> items);

   void setFilter(ChatItem randomChat);

   List<T> getItems();

   void setItems(List<T> items);

   void selectItem(int position);

   void removeItem(T item);

   void setSearchText(String text);

   int getItemCount();

   ContentItem getSelectedItem();

   void showLoadingMore();

   void hideProgress();

   void hideRefreshing();
}
