package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

/**
 * The sales profile's server side as its screens' sources see it (RemoteDataRepository answers each
 * call from BpRepository2). Written from its implementation's overrides.
 */
public interface BusinessRepository {
    BpStepsResponse fetchProfile();

    ApiResponse<BusinessProfile> fetchBp() throws NetworkException;

    Observable<LegacyLineDetails> updateBp(BpCreationDto bpCreationDTO, EventCodeResult codeResult);

    Observable<LegacyLineDetails> sendReminder(ReminderDTO reminderDTO, EventCodeResult eventCodeResult);

    BpAnalyticsDTO fetchBpAnalytics(String id, AnalyticsFilter bpAnalyticsFilter);

    Observable<LegacyLineDetails> fetchClientsProfiles(String id, SalesProfileParams params, EventCodeResult codeResult);

    Observable<LegacyLineDetails> createBp(BpCreationDto bpCreationDTO, EventCodeResult codeResult);

    Observable<LegacyLineDetails> sendRepresentative(LinkBranchRequest representativeDTO, EventCodeResult eventCodeResult);

    Observable<LegacyLineDetails> deleteBpById(String id, EventCodeResult codeResult);

    void deleteBpSync(String id) throws NetworkException;
}
