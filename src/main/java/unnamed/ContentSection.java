package unnamed;

/**
 * The type of LinePair's two content sections; no file reads a member of it.
 */
public class ContentSection {
}
