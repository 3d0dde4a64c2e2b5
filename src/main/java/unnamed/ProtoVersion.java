package unnamed;

/**
 * Flag to designate the version of the protocol buffers to use.
 */
public enum ProtoVersion {
    /**
     * Only these two values exist; switches over them need both cases.
     */
    PROTO2,
    PROTO3
}
