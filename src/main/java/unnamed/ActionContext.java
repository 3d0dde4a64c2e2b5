package unnamed;

/**
 * The context ActionFilter.isAllowed is asked about. No file calls a member of it, so it has none.
 */
public interface ActionContext {
}
