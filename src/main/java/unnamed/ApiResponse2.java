package unnamed;

import java.util.List;

/**
 * A page of likes (the liked-me and liked-by-me lists of ApiRepository), or the message of a
 * failed page; the list may be null.
 */
public class ApiResponse2 extends BaseResponse {

    public List<Like> items;

    public List<Like> getItems() {
        return items;
    }

    public void setLikes(List<Like> likes) {
        this.items = likes;
    }
}
