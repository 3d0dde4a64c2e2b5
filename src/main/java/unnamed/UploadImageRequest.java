package unnamed;

/**
 * A new picture for a group chat: the address of the picture it replaces on the server (the
 * group's current avatar, may be null), the group's id and the local uri of the new picture.
 * GroupMembersPresenter hands it to ImageUploader.
 */
public final class UploadImageRequest {

    public final String oldPictureUrl;
    public final String groupId;
    public final String uri;

    public UploadImageRequest(String oldPictureUrl, String groupId, String uri) {
        this.oldPictureUrl = oldPictureUrl;
        this.groupId = groupId;
        this.uri = uri;
    }
}
