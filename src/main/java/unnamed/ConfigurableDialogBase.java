package unnamed;

public class ConfigurableDialogBase extends AbstractKey {
    /**
     * The parameters argument is accepted but never used; only value reaches the superclass.
     */
    public ConfigurableDialogBase(boolean value, KeyParameters parameters) {
        super(value);
    }
}
