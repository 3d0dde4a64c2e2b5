package unnamed;

/**
 * One row of the WorkMedia table: an upload work with its contents, the temporary post shown
 * while it runs, and the server response once it is done.
 */
public final class MediaItem {
    public final int workId;
    public final String contents;
    public final String tempPost;
    public final String response;

    public MediaItem(int workId, String contents, String tempPost, String response) {
        this.workId = workId;
        this.contents = contents;
        this.tempPost = tempPost;
        this.response = response;
    }

    public final int getWorkId() {
        return workId;
    }

    public final String getContents() {
        return contents;
    }

    public final String getTempPost() {
        return tempPost;
    }

    public final String getResponse() {
        return response;
    }

    /**
     * A copy of item with the given fields; each bit of mask (1 workId, 2 contents, 4 tempPost,
     * 8 response) keeps item's own value instead.
     */
    public static MediaItem copy(MediaItem item, int workId, String contents, String tempPost, String response, int mask, Object marker) {
        return new MediaItem(
                (mask & 1) != 0 ? item.workId : workId,
                (mask & 2) != 0 ? item.contents : contents,
                (mask & 4) != 0 ? item.tempPost : tempPost,
                (mask & 8) != 0 ? item.response : response);
    }
}
