/*
 * Keeps an SpFilter in sync with a filter screen. Each setter writes its value into the filter and
 * pushes it to the view, and setFilter loads a whole filter, or the default one, and replays its
 * fields to the view. applyFilter reads the name back from the view before handing the filter
 * over. onDestroy nulls the view, so every view call is guarded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JobFilterPresenter extends BasePresenter6 {
    public SpFilter  filter;
    public JobFilterView view;

    public JobFilterPresenter(JobFilterView view) {
        this.view = view;
    }

    public final void applyFilter() {
        SpFilter spFilter = filter;
        if (spFilter != null) {
            JobFilterView job = view;
            // The name shown in the view overwrites the stored one before onFilterApplied. If the
            // view is already gone, the name becomes null.
            spFilter.setName(job == null ? null : job.getFilterName());
        }
        JobFilterView job = this.view;
        if (job != null) {
            job.onFilterApplied(filter);
        }
    }

    public final void closeView() {
        JobFilterView job = view;
        if (job != null) {
            job.finish();
        }
    }

    public final void resetFilter() {
        setFilter(null);
    }

    /**
     * Default filter: an empty name and "all" for both transfer and profile status.
     */
    public final SpFilter createDefaultFilter() {
        SpFilter spFilter = new SpFilter();
        spFilter.setName("");
        spFilter.setTransferStatus("all");
        spFilter.setProfileStatus("all");
        return spFilter;
    }

    public final void setFilter(SpFilter spFilter) {
        // A null argument resets to the default filter, so filter is non-null from here on.
        filter = spFilter == null? createDefaultFilter() : spFilter;


        setFilterName(filter == null ? null : filter.getName());
        SpFilter spFilter2 = filter;
        // A null transfer or profile status in the given filter throws at the not-null check,
        // after the name has already been applied.
        setTransferStatus(spFilter2 == null ? null : spFilter2.getTransferStatus());
        SpFilter spFilter3 = filter;
        setProfileStatus(spFilter3 == null ? null : spFilter3.getProfileStatus());
    }

    public final void setFilterName(String name) {
        SpFilter spFilter = filter;
        if (spFilter != null) {
            spFilter.setName(name);
        }
        JobFilterView job = view;
        if (job != null) {
            job.showFilterName(name);
        }
    }

    public final void setProfileStatus(String profileStatus) {
        Intrinsics.checkNotNullParameter(profileStatus, "profileStatus");
        SpFilter spFilter = filter;
        if (spFilter != null) {
            spFilter.setProfileStatus(profileStatus);
        }
        JobFilterView job = view;
        if (job != null) {
            // The view clears its previous selection before the new status is selected.
            job.resetProfileStatusSelection();
        }
        JobFilterView job2 = view;
        if (job2 != null) {
            job2.selectProfileStatus(profileStatus);
        }
    }

    public final void setTransferStatus(String transferStatus) {
        Intrinsics.checkNotNullParameter(transferStatus, "transferStatus");
        SpFilter spFilter = filter;
        if (spFilter != null) {
            spFilter.setTransferStatus(transferStatus);
        }
        JobFilterView job = view;
        if (job != null) {
            job.resetTransferStatusSelection();
        }
        JobFilterView job2 = view;
        if (job2 != null) {
            job2.selectTransferStatus(transferStatus);
        }
    }

    /**
     * Does nothing. The view reference is dropped only in onDestroy.
     */
    public void onViewDetached() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
