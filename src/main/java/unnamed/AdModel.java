package unnamed;

/**
 * One line (queue) row of a place or branch: the rows of the lines-at-place carousel
 * (OrderItem.discounts), the branch members list and the wall's ad click. The carousel's card
 * (LinesAtPlaceAdapter) shows the line's title and description, as a QueueLine holds them.
 */
public class AdModel {
    public String title;
    public String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
