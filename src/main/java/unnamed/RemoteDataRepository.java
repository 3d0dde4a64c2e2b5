/*
 * Forwards each method shown unchanged to the BpRepository2 given at construction, returning its
 * result or Observable as it comes. No caching, retry or mapping happens here. A NetworkException
 * thrown by fetchBp or deleteBpSync passes straight to the caller.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

public final class RemoteDataRepository implements BusinessRepository {
    /**
     * Set once in the constructor and never reassigned; every method reads it directly.
     */
    public final BpRepository2 remoteApi;

    @Override
    public BpStepsResponse fetchProfile() {
        return remoteApi.fetchProfile();
    }

    @Override
    public ApiResponse<BusinessProfile> fetchBp() throws NetworkException {
        // fetch business profile
        return remoteApi.fetchBp();
    }

    @Override
    public Observable<LegacyLineDetails> updateBp(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        return remoteApi.updateBp(bpCreationDTO, codeResult);
    }

    @Override
    public Observable<LegacyLineDetails> sendReminder(ReminderDTO reminderDTO, EventCodeResult eventCodeResult) {
        return remoteApi.sendReminder(reminderDTO, eventCodeResult);
    }

    @Override
    public BpAnalyticsDTO fetchBpAnalytics(String id, AnalyticsFilter bpAnalyticsFilter) {
        // remote source, analytics profiles
        return remoteApi.fetchBpAnalytics(id, bpAnalyticsFilter);
    }

    @Override
    public Observable<LegacyLineDetails> fetchClientsProfiles(String id, SalesProfileParams params, EventCodeResult codeResult) {
        return remoteApi.fetchClientsProfiles(id, params, codeResult);
    }

    @Override
    public Observable<LegacyLineDetails> createBp(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
        // create new bp
        return remoteApi.createBp(bpCreationDTO, codeResult);
    }

    @Override
    public Observable<LegacyLineDetails> sendRepresentative(LinkBranchRequest representativeDTO, EventCodeResult eventCodeResult) {
        return remoteApi.sendRepresentative(representativeDTO, eventCodeResult);
    }

    @Override
    public Observable<LegacyLineDetails> deleteBpById(String id, final EventCodeResult codeResult) {
        // remote source
        return remoteApi.deleteBpById(id, codeResult);
    }

    @Override
    public void deleteBpSync(String id) throws NetworkException {
        // remote source
        remoteApi.deleteBpSync(id);
    }

    /**
     * The source is stored without a check; a null source makes each later call throw
     * NullPointerException.
     */
    public RemoteDataRepository(BpRepository2 remoteDataSource) {
        remoteApi = remoteDataSource;
    }
}
