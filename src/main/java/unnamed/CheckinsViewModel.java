package unnamed;

import android.view.ViewGroup;

/**
 * The check-ins analytics list's adapter (AnalyticsCheckinsActivity hands it to its list): one
 * CheckinsViewHolder per person, rows told apart by id.
 */
public final class CheckinsViewModel extends BaseListAdapter<AnalyticsCheckInsVM, BaseViewHolder<AnalyticsCheckInsVM>> {

    public CheckinsViewModel() {
        super(new ItemDiffCallback<>());
    }

    @Override
    public BaseViewHolder<AnalyticsCheckInsVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckinsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AnalyticsCheckInsVM> holder, int position) {
        holder.bind(getItem(position));
    }
}
