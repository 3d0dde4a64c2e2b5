package unnamed;

/**
 * The next-page builder type of the copied Graph page ContextBoundLoader; it calls no member of it.
 */
public class ListInteractor {
}
