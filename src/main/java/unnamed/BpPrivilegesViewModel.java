package unnamed;

import androidx.lifecycle.LiveData;

import java.util.Collections;

public final class BpPrivilegesViewModel extends BaseListViewModel<TaxItem> {
    public final BusinessProfile bp;

    public final BpTaxFiltersDto formState;
    public final ValueLiveData<Boolean> hasPrivilegesLiveData;

    public final LiveData<Boolean> getHasPrivileges() {
        return hasPrivilegesLiveData;
    }

    @Override

    public void onSearchCleared(String reference) {
    }

    @Override

    public void onSearchQuery(String reference) {
    }

    public final void loadPrivileges() {
        // Missing privileges are treated as an empty list, so the check runs against no entries.
        hasPrivilegesLiveData.setValue(PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(bp.getPrivileges() != null ? bp.getPrivileges() : Collections.emptyList(), BpPermissionType.BP_TAXES, ActionType2.ADD));
    }

    public BpPrivilegesViewModel(BusinessProfile bpDTO) {
        this.bp = bpDTO;
        this.formState = new BpTaxFiltersDto("", Collections.emptyList(), null, null, null, 28, null);
        this.hasPrivilegesLiveData = new ValueLiveData<>();
        // Runs after hasPrivilegesLiveData is created; moving it earlier would hit a null field.
        this.loadPrivileges();
    }

    @Override

    public DataPage<TaxItem> createPageSource(int offset, int limit) {
        // Every page shares the same formState and bp id. Note the loader takes limit before
        // offset.
        return new ListPageLoader(this.bp.getId(), this.formState, limit, offset);
    }
}
