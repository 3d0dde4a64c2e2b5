package unnamed;

/**
 * Declares no members of its own; all it has comes from z8f.
 */
public class MarkerImpl implements z8f {
}
