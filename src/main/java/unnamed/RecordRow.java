package unnamed;

public class RecordRow extends BasePresenter5<ListItemModel, ViewModelContract> implements ListContract {
    public RecordRow(ItemCollectionPage2 page, ViewModelContract viewModel) {
        // page must not be null. Only its items reach the superclass.
        super(page.items, viewModel);
    }
}
