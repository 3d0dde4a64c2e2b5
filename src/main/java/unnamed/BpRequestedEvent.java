package unnamed;

/** Bus event: another screen asks the business profile screen to take this profile as selected. */
public final class BpRequestedEvent {

    public final BusinessProfile businessProfile;

    public BpRequestedEvent(BusinessProfile businessProfile) {
        this.businessProfile = businessProfile;
    }

    public BusinessProfile getBusinessProfile() {
        return businessProfile;
    }
}
