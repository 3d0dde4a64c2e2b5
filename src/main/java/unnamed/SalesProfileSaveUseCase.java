package unnamed;

import io.reactivex.Observable;

/**
 * Saves a sales representative's own profile through the sales-profile service: a new one (no id)
 * is created, a known one updated; the saved profile comes back as the event's timetable.
 */
public final class SalesProfileSaveUseCase extends BusinessPartnerSubmitter {

    public SalesProfileSaveUseCase(BusinessPartnerForm form, ResultCallback2<LegacyLineDetails> callback) {
        super(form, callback);
    }

    @Override
    public void applyUpdate(BusinessProfile dto, BusinessProfile existingProfile) {
        BpCreationDto creation = dto.getId().isEmpty() ? toCreationDTO(dto) : toUpdatedDTO(dto, existingProfile);
        // Deferred, as in ClientProfileSaveUseCase: the parts are built after submit's clearing.
        Observable<LegacyLineDetails> data = Observable.defer(() -> LegacyLineCall.observe(save(creation),
                getRetryPolicy(), (event, body) -> event.setTimetable(body.getBPDTO())));
        submit(creation, data);
    }

    /** The create or update call of the sales-profile service for this payload. */
    static retrofit2.Call<EntityWrapper> save(BpCreationDto creation) {
        SalesProfileService service = ClientProvider.getClient().getRetrofit().create(SalesProfileService.class);
        return creation.isNew()
                ? service.createBp(creation.toRequestBody(), creation.toParts())
                : service.updateBp(creation.toRequestBody(), creation.toParts(), creation.getId());
    }

    @Override
    public String getTag() {
        return "SaveSalesProfileUseCase";
    }
}
