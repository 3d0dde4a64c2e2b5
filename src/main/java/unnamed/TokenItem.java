package unnamed;

/**
 * One item of a TokenEntry.
 */
public class TokenItem {
}
