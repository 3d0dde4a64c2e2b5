package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

/**
 * Form state for adding a person to a branch line. Each submission waits for one location fix,
 * then sends either an applicant request or a guest request.
 */
public final class ContactViewModel extends BaseListViewModel<Product> {

    public final String bpId;
    public final String lineId;

    public final LiveValue<Product> placeLiveData;
    public final LiveValue<SelectableItem> cityLiveData;
    public final LiveValue<Resource<BranchLineResultDto>> resultLiveData;
    public final LiveValue<CountryCode> countryLiveData;

    public double latitude;
    public double longitude;

    public ContactViewModel(String bpId, String lineId) {
        this.bpId = bpId;
        this.lineId = lineId;

        placeLiveData = new LiveValue<>();
        cityLiveData = new LiveValue<>();
        resultLiveData = new LiveValue<>();
        countryLiveData = new LiveValue<>();
    }

    public final void submitContactInfo(
            String firstName,
            String lastName,
            String name,
            PhoneDto phoneDTO
    ) {
        resultLiveData.setValue(Resource.Companion.loading(true));
        // Holders are needed because the anonymous listener can capture only effectively final
        // locals. Exactly one of the two gets a value, so only one request is sent.
        ValueRef<AddUserToBranchLineDTO> applicantList = new ValueRef<>();
        ValueRef<AddGuestToBranchLineDto> guestList = new ValueRef<>();
        Product p = placeLiveData.getValue();
        // Stays empty when the place, its detail, the branch or the branch id is null. The request
        // is still sent in that case.
        String branchId = "";
        if (p != null) {
            PlaceDTO detail = p.getDetail();
            if (detail != null) {
                BranchDTO branchDTO = detail.getBranchDTO();
                if (branchDTO != null) {
                    String id = branchDTO.getId();
                    if (id != null) {
                        branchId = id;
                    }
                }
            }
        }
        // branchId is reassigned above, so the listener cannot capture it. This final copy is what
        // it captures.
        String finalBranchId = branchId;

        // A non-null firstName selects the applicant path. Otherwise the guest path is used, and
        // it carries name and phone.
        if (firstName != null) {
            List<AddApplicantDTO> addApplicantDTO = Lists2.listOf(
                    new AddApplicantDTO(firstName, lineId, branchId, lastName)
            );
            applicantList.value = new AddUserToBranchLineDTO(addApplicantDTO);
        }
        else {
            List<AddGuestApplicantDTO> guestApplicants = Lists2.listOf(
                    new AddGuestApplicantDTO(name, lineId, branchId, lastName, phoneDTO)
            );
            guestList.value = new AddGuestToBranchLineDto(guestApplicants);
        }

        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationReceived(Location loc) {
                // A null location is sent as 0.0/0.0. The coordinates are also kept in the public
                // fields.
                latitude = loc == null ? 0.0 : loc.getLatitude();
                longitude = loc == null ? 0.0 : loc.getLongitude();
                if (applicantList.value != null) {
                    // Loading is cleared in doFinally, so it ends on both success and failure.
                    addDisposable(UseCaseExecutor.execute(
                            new AddUserToLineSingle(
                                    finalBranchId,
                                    lineId,
                                    latitude,
                                    longitude,
                                    applicantList.value
                            ),
                            null, null, 3, null
                    ).doFinally(() -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.loading(false))).subscribe(result -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.success(result)), throwable -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.failure(throwable)))
                    );
                }

                if (guestList.value != null) {
                    addDisposable(UseCaseExecutor.execute(
                            new AddGuestToLineSingle(
                                    finalBranchId,
                                    lineId,
                                    latitude,
                                    longitude,
                                    guestList.value),
                            null, null, 3, null
                    ).doFinally(() -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.loading(false))).subscribe(result -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.success(result)), throwable -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.failure(throwable)))
                    );
                }
            }

            @Override
            public void onLocationDisabled() {}

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {}
        });
    }

    public void setCountry(CountryCode country) {
        countryLiveData.setValue(country);
    }

    public LiveValue<CountryCode> getCountryLiveData() {
        return countryLiveData;
    }

    public LiveValue<Product> getPlaceLiveData() {
        return placeLiveData;
    }

    public LiveValue<SelectableItem> getCityLiveData() {
        return cityLiveData;
    }

    public LiveValue<Resource<BranchLineResultDto>> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void onSearchQuery(String query) {

    }

    @Override
    public void onSelectedItem(String id) {

    }

    @Override
    public DataPage<Product> createDataSource(int offset, int limit) {
        // limit is not passed on; pages are keyed only by offset and bpId.
        return new BranchPlacesSingle(offset, bpId);
    }

    @Override
    public void retry() {
        // Retrying simply reloads the list from the start.
        refresh();
    }
}
