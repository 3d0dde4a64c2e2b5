package unnamed;

/**
 * The result of a share-with request (PlaceRemoteDataSource's share-with lists): the request's
 * code on BaseResponse, and the share-with settings the server returned. A PlaceEvent, as
 * ShareWithPresenter.loadSelf hands it to its ResultCallback8.
 */
public class ShareResult extends PlaceEvent {
    public ShareSettings shareWith;
    /** A page of the share-with list (v1/places/sharewith/{endPoint}). */
    public SharedUsersPage payload;

    public SharedUsersPage getPayload() {
        return payload;
    }

    public void setPayload(SharedUsersPage payload) {
        this.payload = payload;
    }

    public ShareSettings getShareWith() {
        return shareWith;
    }

    public void setShareWith(ShareSettings shareWith) {
        this.shareWith = shareWith;
    }
}
