/*
 * Pages BPPerson records for one non-null bp id: each page request becomes a BpPersonSource for
 * that id, page number and size, while query and filter changes are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BpPersonPager extends BaseListViewModel<BPPerson> {

    public final String bpId;

    public BpPersonPager(String bpId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
    }

    @Override
    public void onQueryChanged(String str) {
    }

    @Override
    public void onFilterChanged(String str) {
    }

    @Override
    public DataPage<BPPerson> createDataPage(int pageNumber, int pageSize) {
        return new BpPersonSource(this.bpId, pageNumber, pageSize);
    }
}
