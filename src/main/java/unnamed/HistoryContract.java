/*
 * View contract for a history screen: on top of LoadingView, it holds a list of CategoryDTO items
 * and can be told to refresh.
 */
package unnamed;

import java.util.List;

public interface HistoryContract extends LoadingView
{
    List<CategoryDTO> getItems();
    void setItems(List<CategoryDTO> items);
    void refresh();
}
