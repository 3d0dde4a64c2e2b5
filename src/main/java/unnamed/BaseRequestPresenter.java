/*
 * Presenter that passes a RequestModule's model and a RequestView into the BasePresenter5 base.
 */
package unnamed;

public class BaseRequestPresenter extends BasePresenter5<RequestModel, RequestView> implements ListContract {
    public BaseRequestPresenter(RequestModule requestModule, RequestView requestView) {
        super(requestModule.model, requestView);
    }
}
