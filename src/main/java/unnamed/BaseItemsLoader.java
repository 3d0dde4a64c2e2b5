package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.ui.activities.BasePlaceCategoryFilterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the place category pickers' presenters: keeps the categories that its subclass loads and
 * shows them on the picker, all of them or those whose name holds the search text.
 */
public abstract class BaseItemsLoader implements PlaceCategoryPresenter {
    public final BasePlaceCategoryFilterActivity view;

    /** The picker's list adapter (the picker creates it before its presenter). */
    public RecyclerView.Adapter<?> adapter;

    public List<CategoryDTO> items = new ArrayList<>();

    public BaseItemsLoader(BasePlaceCategoryFilterActivity view) {
        this.view = view;
        this.adapter = view.adapter;
    }

    public void showProgress() {
        view.showLoading();
    }

    public void hideProgress() {
        view.hideLoading();
    }

    public void showItems(List<CategoryDTO> items) {
        view.showCategories(items);
    }

    @Override
    public void filterCategories(String filter) {
        if (filter == null) {
            showItems(items);
            return;
        }
        String text = filter.toLowerCase(Locale.getDefault());
        List<CategoryDTO> matching = new ArrayList<>();
        for (CategoryDTO category : items) {
            if (category.getName() != null && category.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                matching.add(category);
            }
        }
        showItems(matching);
    }

    // The categories are loaded once, in load(); the picker's lifecycle changes nothing here.
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
