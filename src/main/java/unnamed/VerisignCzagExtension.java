package unnamed;

public class VerisignCzagExtension extends CertExtension {
    public VerisignCzagExtension(CertExtension ext) {
        // Only the string value of the given extension is carried over.
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
