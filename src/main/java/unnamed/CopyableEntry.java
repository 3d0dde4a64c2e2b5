/*
 * Final AbstractEntry whose copy() returns a new instance built by the copy constructor.
 */
package unnamed;

public final class CopyableEntry extends AbstractEntry {
    public CopyableEntry() {}

    public CopyableEntry(CopyableEntry entry) {
        super(entry);
    }

    @Override 
    public Copyable copy() {
        return new CopyableEntry(this);
    }
}
