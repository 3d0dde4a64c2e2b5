/*
 * Binds the view from a CouponListModule and a ListPresenter into the base presenter type.
 */
package unnamed;

public final class CouponListRequest extends BasePresenter5<ListView, ListPresenter> implements ListContract {
    public CouponListRequest(CouponListModule module, ListPresenter presenter) {
        super(module.view, presenter);
    }
}
