/*
 * Loads content for one category request. load shows progress and asks a new ContentListRepository
 * for the list. The callback stores the list, shows it, hides progress and then notifies the
 * adapter, in that order.
 */
package unnamed;

import com.garvenex.v2.ui.activities.BasePlaceCategoryFilterActivity;

import java.util.List;

public class ItemsLoader extends BaseItemsLoader {

    public ItemsLoader(BasePlaceCategoryFilterActivity context, CategoryDTO request) {
        super(context);
        this.request = request;
    }

    public CategoryDTO request;


    @Override
    public void load() {
        showProgress();

        new ContentListRepository()
                .fetch(request, list -> {
                    setItems(list);
                });
    }

    /**
     * Progress is hidden only here, so it stays visible until the repository calls back.
     */
    private void setItems(List items) {
        this.items = items;

        showItems(items);

        hideProgress();

        this.adapter.notifyDataSetChanged();
    }
}
