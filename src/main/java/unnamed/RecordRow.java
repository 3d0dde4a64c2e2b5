package unnamed;

import com.microsoft.graph.models.ListItem;

import java.util.List;

/**
 * Presents a page's ListItem entries by passing the page's items, as a raw List, and the view
 * model to the base presenter.
 */
public class RecordRow extends BasePresenter5<ListItem, ViewModelContract> implements ListContract {
    public RecordRow(ItemCollectionPage2 page, ViewModelContract viewModel) {
        super((List) page.items, viewModel);
    }
}
