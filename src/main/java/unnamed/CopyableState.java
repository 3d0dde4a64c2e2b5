/*
 * A concrete BaseState whose copy method makes a new instance through its copy constructor.
 */
package unnamed;

public final class CopyableState extends BaseState {

    public CopyableState() {
    }

    public CopyableState(CopyableState source) {
        super(source);
    }

    @Override
    public Copyable copy() {
        return new CopyableState(this);
    }
}
