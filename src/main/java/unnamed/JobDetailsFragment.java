package unnamed;

import android.os.Bundle;
import android.view.View;

import com.garvenex.android.R;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

/**
 * A job's details as a job seeker sees them (a job card of the jobs tab opens it, "job" a LinkModel):
 * the job at its branch (JobDetailSingle, GET v1/places/jobs/branch/{branchId}/job/{jobId}) as
 * JobDetailsVM words it: title, description, pay, type, days, hours and picture, and the apply
 * button as apply, re-apply or already applied. No file names the request an application sends,
 * so the button sends none. "See benefits" shows the job's benefits (JobBenefitsFragment); back
 * closes the page.
 */
public final class JobDetailsFragment extends BindingFragment<FragmentJobDetailBinding> {

    public FragmentJobDetailBinding binding;
    public Disposable request;

    public static JobDetailsFragment newInstance(LinkModel job) {
        JobDetailsFragment fragment = new JobDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("job", job);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public FragmentJobDetailBinding getBinding() {
        if (binding == null) {
            binding = FragmentJobDetailBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinkModel job = requireArguments().getParcelable("job");
        getBinding().backButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        getBinding().progressBar.setVisibility(View.VISIBLE);
        request = UseCaseExecutor.execute(new JobDetailSingle(job.getBranch().getId(), job.getJobId()))
                .subscribe(details -> showJob(JobDetailsVM.Companion.toJobDetails(details)),
                        error -> {
                            getBinding().progressBar.setVisibility(View.GONE);
                            GarveNexUtils.showSnackbarWithCallback(view, error.getMessage(), null);
                        });
    }

    public final void showJob(JobDetailsVM job) {
        FragmentJobDetailBinding views = getBinding();
        views.progressBar.setVisibility(View.GONE);
        views.jobTitle.setText(job.getJobTitle());
        views.jobDescription.setText(job.getDescription());
        views.compensationValue.setText(job.getCompensation());
        views.employmentTypeValue.setText(job.getJobType());
        views.workScheduleValue.setText(job.getDays());
        views.workHourValue.setText(job.getTime());
        ImageLoader2.loadRequestInternal$default(ImageLoader2.INSTANCE, views.jobsAtPlacesIcon, job.getImageRequest(), null, null, 0, 28, null);
        views.applyButton.setText(job.getButtonText());
        views.applyButton.setEnabled(job.isButtonEnabled());
        views.applyButton.setAlpha(job.getButtonOpacity());
        views.seeBenefitButton.setOnClickListener(v -> getParentFragmentManager().beginTransaction()
                .add(R.id.lay_job_benefit_fragment_container, JobBenefitsFragment.newInstance(new ArrayList<>(job.getBenefitList())))
                .addToBackStack(null)
                .commit());
    }

    @Override
    public void onDestroyView() {
        request.dispose();
        binding = null;
        super.onDestroyView();
    }
}
