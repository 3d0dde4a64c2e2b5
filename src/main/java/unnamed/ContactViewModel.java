/*
 * Holds the selected place, city and country for a contact form, and pages places for bpId through
 * createDataPage. submitContactInfo builds either a registered-applicant or a guest payload, waits
 * for one device location, then sends the payload with those coordinates, reporting only through
 * resultLiveData. Observers see loading(true) first, then success or failure, then loading(false);
 * when no location is obtained they see only loading(false) after loading(true).
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

public final class ContactViewModel extends BaseListViewModel<Product> {

    public final String bpId;
    public final String lineId;

    public final MutableLiveData<Product> placeLiveData;
    public final MutableLiveData<SelectableItem> cityLiveData;
    public final MutableLiveData<Resource<BranchLineResultDto>> resultLiveData;
    public final MutableLiveData<CountryCode> countryLiveData;

    /**
     * Coordinates of the last location result, written before each request; 0.0 when the provider
     * returned a null location.
     */
    public double latitude;
    public double longitude;

    public ContactViewModel(String bpId, String lineId) {
        this.bpId = bpId;
        this.lineId = lineId;

        placeLiveData = new MutableLiveData<>();
        cityLiveData = new MutableLiveData<>();
        resultLiveData = new MutableLiveData<>();
        countryLiveData = new MutableLiveData<>();
    }

    public final void submitContactInfo(
            String firstName,
            String lastName,
            String name,
            PhoneDto phoneDTO
    ) {
        // setValue is used directly here and in the callbacks, so this method and those callbacks
        // must run on the main thread.
        resultLiveData.setValue(Resource.Companion.loading(true));
        // Final Ref holders can be captured by the listener below while their element is set
        // conditionally; exactly one of the two ends up non-null.
        Ref.ObjectRef<AddUserToBranchLineDTO> applicantList = new Ref.ObjectRef<>();
        Ref.ObjectRef<AddGuestToBranchLineDto> guestList = new Ref.ObjectRef<>();
        Product p = placeLiveData.getValue();
        // Falls back to an empty branch id when the place, its detail, its branch or the branch id
        // is missing.
        String branchId = "";
        if (p != null) {
            Place3 detail = p.getDetail();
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
        // Effectively final copy of branchId so the listener can capture it.
        String finalBranchId = branchId;

        // A non-null firstName selects the registered-applicant payload; otherwise the guest
        // payload is built from name and phoneDTO, and both carry lastName, lineId and branchId.
        if (firstName != null) {
            List<AddApplicantDTO> addApplicantDTO = CollectionsKt.listOf(
                    new AddApplicantDTO(firstName, lineId, branchId, lastName)
            );
            applicantList.element = new AddUserToBranchLineDTO(addApplicantDTO);
        }
        else {
            List<AddGuestApplicantDTO> guestApplicants = CollectionsKt.listOf(
                    new AddGuestApplicantDTO(name, lineId, branchId, lastName, phoneDTO)
            );
            guestList.element = new AddGuestToBranchLineDto(guestApplicants);
        }

        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationReceived(Location loc) {
                // A null location still sends the request, with both coordinates set to 0.0.
                latitude = loc == null ? 0.0 : loc.getLatitude();
                longitude = loc == null ? 0.0 : loc.getLongitude();
                if (applicantList.element != null) {
                    // doFinally runs after the success or failure callback, so loading(false) is
                    // the last value posted for a completed request.
                    addDisposable(UseCaseExecutor.applySingleSchedulers(
                            new AddUserToLineSingle(
                                    finalBranchId,
                                    lineId,
                                    latitude,
                                    longitude,
                                    applicantList.element
                            ),
                            null, null, 3, null
                    ).doFinally(() -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.loading(false))).subscribe(result -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.success(result)), throwable -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.failure(throwable)))
                    );
                }

                if (guestList.element != null) {
                    addDisposable(UseCaseExecutor.applySingleSchedulers(
                            new AddGuestToLineSingle(
                                    finalBranchId,
                                    lineId,
                                    latitude,
                                    longitude,
                                    guestList.element),
                            null, null, 3, null
                    ).doFinally(() -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.loading(false))).subscribe(result -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.success(result)), throwable -> ContactViewModel.this.resultLiveData.setValue(Resource.Companion.failure(throwable)))
                    );
                }
            }

            @Override
            public void onLocationUnavailable() {
                // No request is sent here; loading is cleared without any success or failure
                // value, and the resolution case below does the same.
                ContactViewModel.this.resultLiveData.setValue(Resource.Companion.loading(false));
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {
                ContactViewModel.this.resultLiveData.setValue(Resource.Companion.loading(false));
            }
        });
    }

    public void setCountry(CountryCode country) {
        countryLiveData.setValue(country);
    }

    public MutableLiveData<CountryCode> getCountryLiveData() {
        return countryLiveData;
    }

    public MutableLiveData<Product> getPlaceLiveData() {
        return placeLiveData;
    }

    public MutableLiveData<SelectableItem> getCityLiveData() {
        return cityLiveData;
    }

    public MutableLiveData<Resource<BranchLineResultDto>> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public void onQuerySubmitted(String query) {

    }

    @Override
    public void onQueryChanged(String id) {

    }

    @Override
    public DataPage<Product> createDataPage(int offset, int limit) {
        // Each page loads places for bpId starting at offset.
        return new BranchPlacesSingle(offset, bpId);
    }

    public void retry() {
        // Reloads the list through the base class's refresh.
        refresh();
    }
}
