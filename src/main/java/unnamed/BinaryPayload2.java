package unnamed;

public class BinaryPayload2 implements BinaryParameters {
    public byte[] data;

    /**
     * Returns the field's own array, not a copy; it stays null until assigned.
     */
    public byte[] getData() {
        return data;
    }
}
