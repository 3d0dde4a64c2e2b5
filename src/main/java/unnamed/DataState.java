/*
 * A SettingsOverride carrying a StateData, handed back unchanged by getData; the parent
 * constructor gets null.
 */
package unnamed;

public final class DataState extends SettingsOverride {

    public final StateData data;

    @Override
    public StateData getData() {
        return this.data;
    }

    public DataState(StateData data) {
        super(null);
        this.data = data;
    }
}
