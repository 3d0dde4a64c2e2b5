package unnamed;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * One card of the wall's jobs carousel (JobsAdapter): the job's title, pay, type, days and hours
 * (as JobListMapper words them), its empty picture tinted with the job's colour; a tap opens the
 * job (WallAdapter.VideoListener.onLinkClicked).
 */
public final class JobCarouselItemViewHolder extends BaseViewHolder<LinkModel> {
    public final WallAdapter.VideoListener listener;
    public final JobItemBinding binding;

    public JobCarouselItemViewHolder(ViewGroup parent, WallAdapter.VideoListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.recycler_item_job_carousel, false));
        this.listener = listener;
        this.binding = JobItemBinding.bind(itemView);
    }

    @Override
    public void bind(LinkModel job) {
        binding.jobTitleText.setText(job.getTitle());
        binding.compensationText.setText(job.getCompensation());
        binding.jobTypeText.setText(job.getJobType());
        binding.jobDaysText.setText(job.getDays());
        binding.jobHoursText.setText(job.getHours());
        binding.emptyImage.setBackgroundTintList(ColorStateList.valueOf(job.getColor()));
        // Set on every bind, so a recycled card reports the job it shows now.
        itemView.setOnClickListener(view -> listener.onLinkClicked(job));
    }
}
