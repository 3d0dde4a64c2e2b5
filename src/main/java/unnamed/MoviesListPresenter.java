/*
 * Presenter that passes a MessageCollectionPage's values and a BaseMarker view to BasePresenter5
 * for MessagePage items.
 */
package unnamed;

public class MoviesListPresenter extends BasePresenter5<MessagePage, BaseMarker> implements ListContract {
    public MoviesListPresenter(MessageCollectionPage view, BaseMarker presenterView) {
        super(view.values, presenterView);
    }
}
