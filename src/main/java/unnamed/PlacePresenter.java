package unnamed;

public class PlacePresenter extends BasePresenter5<PlacesView2, Navigator> implements ListContract {

    /**
     * Takes its view from the holder and hands it up to the base presenter.
     */
    public PlacePresenter(PresenterHolder presenterHolder, Navigator navigator) {
        super(presenterHolder.view, navigator);
    }

}
