package unnamed;

/**
 * The marker interface the copied Graph collection pages implement; they call no member of it.
 */
public interface ListContract {
}
