package unnamed;

/**
 * Holds a KeyParameterSpec; internal goes unchanged to AbstractKey.
 */
public class PairedKeyParams extends AbstractKey {
    public KeyParameterSpec parameters;
    public PairedKeyParams(boolean internal, KeyParameterSpec parameters) {
            super(internal);
            this.parameters=parameters;
    }

    public KeyParameterSpec getParameters() {
        return parameters;
    }
}
