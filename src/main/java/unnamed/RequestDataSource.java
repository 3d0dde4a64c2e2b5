package unnamed;

import java.util.List;

/**
 * The collection response that SyncRequestAdapter (a copied Graph page) is built from: only the items it reads.
 */
public class RequestDataSource {
    public List<RequestView> view;
}
