package unnamed;

/**
 * A sales rep's client profile as the server lists it (LegacyLineDetails.attachments, read into
 * ClientProfileVM): the business name, its transfer and profile statuses and the client's business
 * profile (which the client list opens in the steps screen).
 */
public class ClientProfileDTO {
    public String name;
    public String transferStatus;
    public String profileStatus;
    public BusinessProfile bpDTO;

    public String getName() {
        return name;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getProfileStatus() {
        return profileStatus;
    }

    public BusinessProfile getBpDTO() {
        return bpDTO;
    }
}
