package unnamed;

/**
 * The result of a share-with request (PlaceRemoteDataSource's share-with lists): the request's
 * code on BaseResponse, and the share-with settings the server returned. A PlaceEvent, as
 * ShareWithPresenter.loadSelf hands it to its ResultCallback8.
 */
public class ShareResult extends PlaceEvent {
    public ShareSettings shareWith;

    public ShareSettings getShareWith() {
        return shareWith;
    }

    public void setShareWith(ShareSettings shareWith) {
        this.shareWith = shareWith;
    }
}
