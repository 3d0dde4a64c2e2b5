package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

import kotlin.Unit;

/**
 * One job benefit row (JobBenefitsAdapter): its description and a check mark shown as the item's
 * visibility says (VISIBLE = the job offers it / it is selected). Only a selectable list (the
 * benefit picker) passes taps on to the listener.
 */
public final class CardViewHolder extends BaseViewHolder<JobBenefitsVM> {
    private final UnaryFunction<JobBenefitsVM, Unit> listener;
    private final boolean selectable;
    private final TextView description;
    private final ImageView check;

    public CardViewHolder(ViewGroup parent, UnaryFunction<JobBenefitsVM, Unit> listener, boolean selectable) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_job_benefit, parent, false));
        this.listener = listener;
        this.selectable = selectable;
        this.description = itemView.findViewById(R.id.txt_benefit_description);
        this.check = itemView.findViewById(R.id.img_benefit_check);
    }

    @Override
    public void bind(JobBenefitsVM item) {
        description.setText(item.getDescription());
        check.setVisibility(item.getVisibility());
        if (selectable) {
            itemView.setOnClickListener(v -> listener.invoke(item));
        } else {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }
    }
}
