package unnamed;

/**
 * The request base ObjectRequest extends: only its two constructors are called (a new request, and
 * one made from an earlier request). The Graph core's BaseRequest has neither.
 */
public class BaseRequest<T> {
    public BaseRequest() {
    }

    public BaseRequest(BaseRequest<T> previousRequest) {
    }
}
