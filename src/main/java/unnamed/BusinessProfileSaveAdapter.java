/*
 * Carries the result of a business profile save to a BpCallback. An error forwards only the
 * event's message, and a success completes the callback before the repository cache is touched.
 */
package unnamed;

public final class BusinessProfileSaveAdapter implements ResultCallback2<LegacyLineDetails> {
    private final BusinessProfile profile;
    private final BpCallback<BusinessProfile> callback;

    public BusinessProfileSaveAdapter(BusinessProfile profile, BpCallback<BusinessProfile> callback) {
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public void onError(LegacyLineDetails event) {
        callback.onError(event.getMessage());
    }

    @Override
    public void onSuccess(LegacyLineDetails event) {
        // A null result completes with the submitted profile, which is also cached below.
        BusinessProfile result = event.getTimetable();
        callback.onComplete(result != null ? result : profile);

        // Client profiles are never cached. For other profiles the submitted profile, not the
        // returned one, goes to the repository, which keeps it only when it is individual ("ind")
        // and has a country code.
        if (!profile.isClientProfile()) {
            BusinessProfileRepository.INSTANCE.cacheProfile(profile);
        }
    }
}
