package unnamed;

/**
 * A list row that tells its view type.
 */
public interface ListItem3 {
    int getType();
}
