/*
 * Keyed contract that reports whether deletion is full or partial and renders a name scope as
 * text.
 */
package unnamed;

public interface DeletionNameFormatter extends Keyed2 {

    public enum DeleteMode {
        FULL_DELETE, PARTIAL_NAME_DELETE;
    }

    public enum NameScope {
        FULL,
        PARTIAL,
        NONE;
    }

    String formatNameScope(NameScope nameScope);

    DeleteMode getDeleteMode();
}
