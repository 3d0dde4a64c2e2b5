package unnamed;

/**
 * Adds the context of an exception (its labelled values) to its message.
 */
public interface ContextFormatter {
    String formatContext(String message);
}
