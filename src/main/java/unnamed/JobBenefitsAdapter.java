/*
 * Backs a list of JobBenefitsVM items, using ItemDiffCallback for list diffing. Every created
 * holder is a CardViewHolder that gets the same click listener and selectable flag given to the
 * constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class JobBenefitsAdapter extends BaseListAdapter<JobBenefitsVM, BaseViewHolder<JobBenefitsVM>> {
    public final UnaryFunction<JobBenefitsVM, Unit> clickListener;
    public final boolean selectable;

    public JobBenefitsAdapter(final UnaryFunction<? super JobBenefitsVM, Unit> listener, final boolean selectable) {
        super(new ItemDiffCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The cast narrows the wildcard listener type so it can be stored and handed to
        // CardViewHolder as one exact type.
        this.clickListener = (UnaryFunction<JobBenefitsVM, Unit>) listener;
        this.selectable = selectable;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<JobBenefitsVM> viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        JobBenefitsVM item = (JobBenefitsVM) getItem(position);
        // If getItem gives null for this position, bind is not called and the holder keeps
        // whatever it showed before.
        if (item != null) {
            viewHolder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<JobBenefitsVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder gets the same listener instance, so one callback handles clicks from every
        // card.
        return new CardViewHolder(parent, this.clickListener, this.selectable);
    }
}
