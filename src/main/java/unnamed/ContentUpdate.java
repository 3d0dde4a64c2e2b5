package unnamed;

/**
 * A change to one item of a full-screen content pager (its likes, comments or player): the
 * presenter hands it to the screen, which redraws its pages.
 */
public final class ContentUpdate {

    public final ContentViewModel item;

    public ContentUpdate(ContentViewModel item) {
        this.item = item;
    }
}
