package unnamed;

import io.reactivex.Observable;

/**
 * Saves a business profile: a new one (no id yet) is created, a known one updated with its prior
 * version. A client profile (made by a sales representative) goes to the sales-profile service,
 * any other to the business-profile API; the saved profile comes back as the event's timetable.
 */
public final class ClientProfileSaveUseCase extends BusinessPartnerSubmitter {

    public ClientProfileSaveUseCase(BusinessPartnerForm form, ResultCallback2<LegacyLineDetails> callback) {
        super(form, callback);
    }

    @Override
    public void applyUpdate(BusinessProfile dto, BusinessProfile existingProfile) {
        BpCreationDto creation = dto.getId().isEmpty() ? toCreationDTO(dto) : toUpdatedDTO(dto, existingProfile);
        // Deferred: the JSON and file parts are built at subscription, after submit has cleared
        // the fields the form leaves out.
        Observable<LegacyLineDetails> data = Observable.defer(() -> LegacyLineCall.observe(
                creation.isBpFromSalesProf() ? SalesProfileSaveUseCase.save(creation) : save(creation),
                getRetryPolicy(), (event, body) -> event.setTimetable(body.getBPDTO())));
        submit(creation, data);
    }

    private static retrofit2.Call<EntityWrapper> save(BpCreationDto creation) {
        BusinessProfileApi api = LegacyLineCall.api();
        return creation.isNew()
                ? api.createBusinessProfile(creation.toRequestBody(), creation.toParts())
                : api.updateBusinessProfile(creation.toRequestBody(), creation.toParts(), creation.getId());
    }

    @Override
    public String getTag() {
        return "SaveBusinessProfileUseCase";
    }
}
