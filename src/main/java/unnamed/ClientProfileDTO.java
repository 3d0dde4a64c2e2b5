package unnamed;

/**
 * A sales rep's client profile as the server lists it (LegacyLineDetails.attachments, read into
 * ClientProfileVM): the business name and its transfer and profile statuses.
 */
public class ClientProfileDTO {
    public String name;
    public String transferStatus;
    public String profileStatus;

    public String getName() {
        return name;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getProfileStatus() {
        return profileStatus;
    }
}
