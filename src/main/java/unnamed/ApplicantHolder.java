package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * One job applicant's row of the applicants list (JobApplicantsAdapter, after the filters header),
 * over the first commit's ApplicantItemBinding: picture, name, job, location, date, the history
 * count and the decision line. A tap on the row opens the applicant (onSelected), the note icon the
 * note (onEditClicked), the job area the job (onDismissed), the viewers button the application's
 * history (onRefreshed) and the hire-options icon reloads the applicant (onShareClicked).
 */
public final class ApplicantHolder extends BaseViewHolder<ApplicantItem> {

    public final ApplicantItemBinding binding;
    public final ItemActionListener listener;

    public ApplicantHolder(ViewGroup parent, ItemActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.applicant_item, parent, false));
        this.binding = ApplicantItemBinding.bind(itemView);
        this.listener = listener;
    }

    @Override
    public void bind(ApplicantItem item) {
        if (item instanceof JobApplicantViewModel) {
            JobApplicantViewModel applicant = (JobApplicantViewModel) item;
            binding.txtName.setText(applicant.getName());
            binding.txtJob.setText(applicant.getJobTitle());
            binding.dummyTxtJob.setText(applicant.getJobTitle());
            binding.txtLocation.setText(applicant.getLocation());
            binding.txtDate.setText(applicant.getDate());
            binding.txtVwViewersCount.setText(applicant.getViewQty());
            binding.imgHireOptions.setVisibility(applicant.isHireOptionVisible() ? View.VISIBLE : View.GONE);
            int statusVisibility = applicant.isApplicationStatusVisible() ? View.VISIBLE : View.GONE;
            binding.txtApplicationStatus.setVisibility(statusVisibility);
            binding.txtActionDoneBy.setVisibility(statusVisibility);
            binding.txtApplicationStatus.setText(applicant.getApplicationStatus());
            binding.txtApplicationStatus.setTextColor(applicant.getApplicationStatusTextColor());
            binding.txtActionDoneBy.setText(applicant.getApplicationStatusBy());
            binding.btnHired.setVisibility(applicant.status == ApplicantStatus.HIRED ? View.VISIBLE : View.GONE);
            binding.btnNotSelected.setVisibility(applicant.status == ApplicantStatus.REJECTED ? View.VISIBLE : View.GONE);
        }
        if (item.getSource() != null) {
            ImageLoader.getInstance().loadImage(binding.imgVwPicture, item.getSource());
        } else {
            binding.imgVwPicture.setImageResource(R.drawable.placeholder_small_profile);
        }
        binding.cardRoot.setOnClickListener(view -> listener.onSelected(item));
        binding.imgNoteCircle.setOnClickListener(view -> listener.onEditClicked(item));
        binding.vwJobClickableArea.setOnClickListener(view -> listener.onDismissed(item));
        binding.btnViewers.setOnClickListener(view -> listener.onRefreshed(item));
        binding.imgHireOptions.setOnClickListener(view -> listener.onShareClicked(item));
    }
}
