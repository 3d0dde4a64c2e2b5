/*
 * Presenter that hands params.base and the response factory to BasePresenter5.
 */
package unnamed;

public class ExtendedRequest extends BasePresenter5<RequestOptions, ResponseFactory> implements ListContract {

    public ExtendedRequest(final RequestParams params, final ResponseFactory responseFactory) {
        super(params.base, responseFactory);
    }

}
