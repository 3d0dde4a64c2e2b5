package unnamed;

import java.util.List;

/** Body of v1/albums/items/delete: the ids of the album contents it acts on. */
public class ContentIdsBody {

    private List<String> contentIds;

    public void setContentIds(List<String> contentIds) {
        this.contentIds = contentIds;
    }
}
