/*
 * Holds a label and an enabled flag, with equality and hashing over both, and text built by a
 * shared ToStringStyles adapter.
 */
package unnamed;

public class ToggleOption {
    public static final ToStringStyles.Stringer<ToggleOption> ADAPTER = ToStringStyles.getInstance().create(ToggleOption.class);

    public String label;

    public boolean enabled;

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ToggleOption)) {
            // The superclass is Object, so a non-ToggleOption compares by identity and yields
            // false.
            return super.equals(obj);
        }

        ToggleOption other = (ToggleOption) obj;
        return ((label != null ? label.equals(other.getLabel()) : other.getLabel() == null) && enabled == other.isEnabled());
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // Example: a null label with enabled true gives 17*3+0=51, then 17*51+1=868.
        hash = 17 * hash + (label != null ? label.hashCode() : 0);
        hash = 17 * hash + (enabled ? 1 : 0);

        return hash;
    }

    @Override
    public String toString() {
        return ADAPTER.stringify(this);
    }
}
