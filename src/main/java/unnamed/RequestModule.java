package unnamed;

import java.util.List;

/**
 * The collection response that BaseRequestPresenter (a copied Graph page) is built from: only the items it reads.
 */
public class RequestModule {
    public List<RequestModel> model;
}
