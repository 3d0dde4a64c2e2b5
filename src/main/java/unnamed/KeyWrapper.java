package unnamed;

public class KeyWrapper {
    public ItemConfig key;
    public ItemData params;

    public KeyWrapper(ItemData params, ItemConfig config) {
        this.params = params;
        this.key = config;
    }

    public ItemData getParams() {
        return params;
    }

    /**
     * Encodes the key using the encoding named by params; either field null throws.
     */
    public byte[] encode() {
        return key.getEncoded(params.getEncoding());
    }
}
