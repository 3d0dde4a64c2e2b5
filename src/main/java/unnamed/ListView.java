package unnamed;

/**
 * The item type of the copied Graph page CouponListRequest; it reads no member of it.
 */
public class ListView {
}
