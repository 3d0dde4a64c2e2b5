package unnamed;

import java.util.List;

/**
 * The collection response ExtendedRequest (a copied Graph collection page) is built from: only the items it reads.
 */
public class RequestParams {
    public List<RequestOptions> base;
}
