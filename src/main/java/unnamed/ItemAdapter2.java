/*
 * List adapter for suggestion items: getCount and getItem read the items list, and getView hands
 * each item to the row renderer to build its row. Alongside, it keeps a per-query map of selected
 * IDs, updated under a lock, and an item cache that clearCache empties before notifying observers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsListBuilder;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemAdapter2 extends BaseAdapter {
  public final Context context;
  public final LayoutInflater inflater;
  public final Resources resources;
  public final List<Suggestible> items;
  public SuggestionsListBuilder rowRenderer;
  public SuggestionsVisibilityManager dataProvider;

  /**
   * Guards selectedIdsByGroup while addSelectedIds reads and updates it.
   */
  public final Object lock = new Object();
  public final Map<String, PackageGroup> itemCache = new HashMap<>();

  // focusId->Set(selectedIds)
  public final Map<QueryToken, Set<String>> selectedIdsByGroup = new HashMap<>();

  public ItemAdapter2(Context context, SuggestionsVisibilityManager dataProvider, SuggestionsListBuilder rowRenderer) {
    this.context = context;
    resources = context.getResources();
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.dataProvider = dataProvider;
    this.rowRenderer = rowRenderer;

    items = new ArrayList<>();
  }

  /**
   * Clears the itemCache and notifies the adapter that the entire set of underlying data has changed.
   */
  public void clearCache() {
    itemCache.clear();
    notifyDataSetChanged();
  }

  /**
   * The position doubles as the ID, so an item's ID changes if it moves in the list.
   */
  @Override public long getItemId(int position) {
    // return as we currently have position
    return position;
  }

  @Override public Suggestible getItem(int position) {
    // Out-of-range positions, including negatives, yield null instead of throwing.
    return (0 <= position && position < items.size()) ? items.get(position) : null;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    Suggestible itemData = getItem(position);
    // Returns null when no data provider is set; otherwise the row renderer builds or reuses
    // convertView, and the item it receives is null for an out-of-range position.
    return (dataProvider != null) ? rowRenderer.getView(itemData, convertView, parent, context, inflater, resources) : null;
  }

  /**
   * Add all the given ids as selected ids for the given query.
   * @param queryId focus id.
   * @param selectedIds list of selected ids.
   */
  public void addSelectedIds(QueryToken queryId, List<String> selectedIds) {
    synchronized (lock){
      // Merges into any existing set for the query, so repeated calls accumulate IDs and
      // duplicates collapse; a query with no entry starts a new HashSet.
      Set<String> selectedSet = selectedIdsByGroup.get(queryId);
      if (null == selectedSet) {
        selectedSet = new HashSet<>();
      }
      // A null selectedIds list throws NullPointerException here, while the lock is held.
      selectedSet.addAll(selectedIds);
      selectedIdsByGroup.put(queryId, selectedSet);

    }
  }

  public void setRowRenderer(SuggestionsListBuilder rowRenderer) { this.rowRenderer = rowRenderer; }

  public void setDataProvider(SuggestionsVisibilityManager dataProvider) { this.dataProvider = dataProvider; }
}
