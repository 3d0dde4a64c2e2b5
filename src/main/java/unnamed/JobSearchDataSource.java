/*
 * Paged source of profile models for a job search. It holds one mutable JobSearchParams and
 * refreshes whenever the category changes. For each page request it writes the page and limit into
 * those same params before creating a JobSearchPagedSingle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

public final class JobSearchDataSource extends PagingSource<ProfileModel> {
    public final JobSearchParams params;

    public JobSearchDataSource(@NonNull JobSearchParams params) {
        super();
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

    public final void setCategory(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        params.setCategory(categoryId);
        // Refreshes so that pages are loaded again with the new category.
        refresh();
    }

    public final void clearCategory() {
        params.setCategory(null);
        refresh();
    }

    /**
     * Query edits and submits are ignored by this source.
     */
    @Override
    public void onSearchQueryChanged(String query) {
    }

    @Override
    public void onSearchSubmitted(String query) {
    }

    @NonNull
    @Override
    public PagedSingle<ProfileModel> createDataSource(int page, int limit) {
        // Page and limit are written into the shared params object, which is then passed to the
        // new single.
        params.setPage(page);
        params.setLimit(limit);
        return new JobSearchPagedSingle(params,  0, 2, null);
    }
}
