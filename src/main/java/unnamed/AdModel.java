package unnamed;

/**
 * One line (queue) row of a place or branch: the rows of the lines-at-place carousel
 * (OrderItem.discounts), the branch members list and the wall's ad click. No caller reads a
 * member of it.
 */
public class AdModel {
}
