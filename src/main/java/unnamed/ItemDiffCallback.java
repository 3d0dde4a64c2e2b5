/*
 * DiffCallback for Identifiable items keyed by String, passing null to its parent.
 */
package unnamed;

public final class ItemDiffCallback<T extends Identifiable> extends DiffCallback<T, String> {
    public ItemDiffCallback() {
        super(null);
    }
}
