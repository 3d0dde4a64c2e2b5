package unnamed;

import java.util.List;

/**
 * The collection response that CouponListRequest (a copied Graph page) is built from: only the items it reads.
 */
public class CouponListModule {
    public List<ListView> view;
}
