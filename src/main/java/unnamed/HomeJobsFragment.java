/*
 * onCreateView binds the views and makes the fragment its own refresh listener; onViewCreated then
 * builds the adapter and view model and observes the view model's list state and error text for as
 * long as the view lives. Pull-to-refresh and the base's loadContent both end in viewModel.reset,
 * whose new state comes back through onJobs. A tapped job card adds its details over the whole
 * activity on the back stack, and onBackPressed pops them. The view fields are nulled in
 * onDestroyView, so code that touches them must run while the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The jobs tab of the home pager (FragmentType.TYPE_JOBS): its header icon, the offline label of
 * the HomeFragment base and a pull-to-refresh that reloads the tab.
 * The list is the jobs at places near the user (JobsAtPlacesViewModel, GET v1/places/jobs), each a
 * job card (JobListMapper, JobsAdapter); a tapped job opens its details (JobDetailsFragment) over
 * the home screen.
 */
public class HomeJobsFragment extends HomeFragment implements SwipeRefreshLayout.OnRefreshListener,
        WallAdapter.VideoListener {

    /**
     * Set in onCreateView and set to null in onDestroyView; the adapter and view model are created
     * in onViewCreated.
     */
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public JobsAdapter adapter;
    public JobsAtPlacesViewModel viewModel;

    public static HomeJobsFragment newInstance() {
        return new HomeJobsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_jobs, container, false);
        mNoConnectionLabel = root.findViewById(R.id.no_connection_label);
        refreshLayout = root.findViewById(R.id.swipe_refresh_home_jobs);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = root.findViewById(R.id.rec_vw_home_jobs);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new JobsAdapter(this);
        recyclerView.setAdapter(adapter);
        // Scoped to the fragment, so the view model outlives a recreated view; the observers use
        // the view's lifecycle, so they stop before the nulled view fields could be reached.
        viewModel = new ViewModelProvider(this).get(JobsAtPlacesViewModel.class);
        viewModel.stateLiveData().observe(getViewLifecycleOwner(), this::onJobs);
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), this::showError);
    }

    @Override
    public void onDestroyView() {
        mNoConnectionLabel = null;
        refreshLayout = null;
        recyclerView = null;
        super.onDestroyView();
    }

    /**
     * Each job is mapped alone with its own branch, so a page of three jobs makes three mapper
     * calls whose rows are joined in order; states other than these three are ignored.
     */
    public final void onJobs(Resource<PageData<JobAtPlace>> state) {
        if (state instanceof Resource.Loading) {
            refreshLayout.setRefreshing(((Resource.Loading<PageData<JobAtPlace>>) state).isLoading());
        } else if (state instanceof Resource.Success) {
            List<LinkModel> jobs = new ArrayList<>();
            for (JobAtPlace job : ((Resource.Success<PageData<JobAtPlace>>) state).getElement().getItems()) {
                jobs.addAll(new JobListMapper().toJobItems(Collections.singletonList(job.getJobDTO()), job.getBranchDTO()));
            }
            adapter.setItems(jobs);
        } else if (state instanceof Resource.Failure) {
            showError(((Resource.Failure<PageData<JobAtPlace>>) state).getThrowable().getMessage());
        }
    }

    public final void showError(String message) {
        // Skipped once the view is gone, when refreshLayout is already null.
        if (getView() != null) {
            refreshLayout.setRefreshing(false);
            GarveNexUtils.showSnackbarWithCallback(getView(), message, null);
        }
    }

    /** Asks for the list again, from a fresh location. */
    @Override
    public void loadContent() {
        // Null until onViewCreated, so an earlier call does nothing.
        if (viewModel != null) {
            viewModel.reset();
        }
    }

    @Override
    public void onRefresh() {
        loadContent();
    }

    /** A job card: its details over the home screen; back closes them. */
    @Override
    public void onLinkClicked(LinkModel job) {
        // Added rather than replaced, so the home screen stays beneath; the back stack entry lets
        // back remove it.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, JobDetailsFragment.newInstance(job))
                .addToBackStack(null)
                .commit();
    }

    /** Back closes the job's details (or its benefits) first. */
    @Override
    public boolean onBackPressed() {
        // Returns false when the back stack is empty, which leaves back to the caller.
        return requireActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onVideoScrolled(LinearLayoutManager layoutManager, int visibleItemCount) {
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.TYPE_JOBS;
    }

    @Override
    public HomeTabViewHolder transformView(View view) {
        ImageView icon = view.findViewById(R.id.img_vw_jobs_at_places_icon);
        View container = view.findViewById(R.id.rel_lay_jobs_at_places_header_container);
        return new HomeTabViewHolder(icon, R.drawable.home_jobs_on, R.drawable.home_jobs_off, container);
    }
}
