/*
 * List view model for a business profile's paged tax items, plus a flag saying whether the
 * profile's privileges allow adding taxes. The flag is computed once in the constructor and can be
 * recomputed by calling loadPrivileges again. Each page loader gets the profile ID and a filter
 * state fixed at construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

public final class BpPrivilegesViewModel extends BaseListViewModel<TaxItem> {
    public final BusinessProfile bp;

    public final BPTaxFiltersDTO formState;
    public final MutableLiveData<Boolean> hasPrivilegesLiveData;

    public final LiveData<Boolean> getHasPrivileges() {
        return hasPrivilegesLiveData;
    }

    /**
     * Search callbacks do nothing here, so query text never changes the list.
     */
    @Override

    public void onQueryChanged(String reference) {
    }

    @Override

    public void onQuerySubmitted(String reference) {
    }

    public final void loadPrivileges() {
        // Null privileges count as an empty list. Because setValue is used, this must run on the
        // main thread, and so must the constructor that calls it.
        hasPrivilegesLiveData.setValue(PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(bp.getPrivileges() != null ? bp.getPrivileges() : Collections.emptyList(), BpPermissionType.BP_TAXES, ActionType2.ADD));
    }

    public BpPrivilegesViewModel(BusinessProfile bpDTO) {
        this.bp = bpDTO;
        // Empty query and no filters; this state is never replaced, so every page uses it.
        this.formState = new BPTaxFiltersDTO("", Collections.emptyList(), null, null, null);
        this.hasPrivilegesLiveData = new MutableLiveData<>();
        this.loadPrivileges();
    }

    @Override

    public DataPage<TaxItem> createDataPage(int offset, int limit) {
        // The loader takes limit before offset, the reverse of this method's parameters.
        return new ListPageLoader(this.bp.getId(), this.formState, limit, offset);
    }
}
