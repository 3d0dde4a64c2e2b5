package unnamed;

/**
 * One line (queue) row of a place or branch: the rows of the lines-at-place carousel
 * (OrderItem.discounts), the branch members list and the wall's ad click. The carousel's card
 * (LinesAtPlaceAdapter) shows the line's title and description, as a QueueLine holds them.
 */
public class AdModel implements Identifiable {
    /** The line's id (QueryPage fills it), which the list adapters' diff callbacks key rows on. */
    public String id;
    public String title;
    public String description;

    @Override
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
