/*
 * A RecyclerView list adapter for job-applicant filter chips. Rows are diffed by DIFF_CALLBACK.
 * Each item's layout type picks the view holder, and every holder gets the same click listener.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

public final class JobApplicantsFilterChipsAdapter extends BaseListAdapter<JobApplicantsFilter, BaseViewHolder<JobApplicantsFilter>> {
    public static final Companion Companion = new Companion(null);
    /**
     * Handed to every view holder created in onCreateViewHolder.
     */
    public final ItemClickListener listener;

    public JobApplicantsFilterChipsAdapter(ItemClickListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<JobApplicantsFilter> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        JobApplicantsFilter item = getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<JobApplicantsFilter> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Layout type 0 gives PrimaryItemViewHolder, 1 gives SecondaryItemViewHolder, and 2 or any
        // other value gives DefaultItemViewHolder; for example, type 5 falls to the default
        // holder.
        return viewType != 0 ? viewType != 1 ? viewType != 2 ? new DefaultItemViewHolder(parent, listener) : new DefaultItemViewHolder(parent, listener) : new SecondaryItemViewHolder(parent, listener) : new PrimaryItemViewHolder(parent, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The item is used without the null check that onBindViewHolder makes.
        return getItem(position).getLayoutType();
    }

    /**
     * Has no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface ItemClickListener {
        void onItemClick(JobApplicantsFilter jobApplicantsFilter);
    }

    public static final DiffUtil.ItemCallback<JobApplicantsFilter> DIFF_CALLBACK = new DiffUtil.ItemCallback<JobApplicantsFilter>() {
        @Override
        public boolean areItemsTheSame(JobApplicantsFilter oldItem, JobApplicantsFilter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Ids are compared with Intrinsics.areEqual, so two null ids count as the same item.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(JobApplicantsFilter oldItem, JobApplicantsFilter newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Requires both equality and the same picked state (the sticky flag the applicants
            // screen toggles). A change of it redraws the row even though equals ignores it.
            return Intrinsics.areEqual(oldItem, newItem) && oldItem.isSticky() == newItem.isSticky();
        }
    };
}
