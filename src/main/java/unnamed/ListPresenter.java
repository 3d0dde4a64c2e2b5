package unnamed;

public class ListPresenter extends BasePresenter5<ListScreen, ListModel> implements ListContract {

    public ListPresenter(ListBinding binding, ListModel model) {
        // Only the binding's view reaches the base presenter. The binding itself is not kept.
        super(binding.view, model);
    }
}
