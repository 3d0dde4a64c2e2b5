package unnamed;

/**
 * One signed-in device of the account as the devices screen lists it: the device (InstanceDTO) and
 * whether it is still signed in and can be removed. This device and any active one are kept
 * signed in and can't be removed (InstancesPresenter.createInstanceItem).
 */
public class InstanceItem {

    private InstanceDTO content;
    private boolean active;
    private boolean deletable;
    private boolean selectable;

    public InstanceDTO getContent() {
        return content;
    }

    public void setContent(InstanceDTO content) {
        this.content = content;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSignedOut() {
        return !active;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /** The devices list offers signing out only on a device the presenter marked selectable. */
    public boolean canSignOut() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
