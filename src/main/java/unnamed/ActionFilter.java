/*
 * Single check deciding whether a context and source pair is allowed.
 */
package unnamed;

public interface ActionFilter {
    boolean isAllowed(ActionContext context, ConversionSource source);
}
