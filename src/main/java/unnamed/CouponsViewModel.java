package unnamed;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The redeemed coupons analytics list's adapter: one AnalyticsCouponViewHolder per coupon; a tap
 * on a row goes to the screen's handler.
 */
public final class CouponsViewModel extends BaseListAdapter<AnalyticsCouponsRdmVM, BaseViewHolder<AnalyticsCouponsRdmVM>> {
    private final Function1<AnalyticsCouponsRdmVM, ?> onItemClicked;

    @SuppressWarnings("unchecked")
    public CouponsViewModel(Function1 onItemClicked) {
        super(new ItemDiffCallback<>());
        this.onItemClicked = onItemClicked;
    }

    @Override
    public BaseViewHolder<AnalyticsCouponsRdmVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnalyticsCouponViewHolder(parent, item -> {
            onItemClicked.invoke(item);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AnalyticsCouponsRdmVM> holder, int position) {
        holder.bind(getItem(position));
    }
}
