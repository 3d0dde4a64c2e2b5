package unnamed;

/**
 * The last parameter type of ByteProcessor.process. That method's body is empty and calls no member of it.
 */
public interface ByteOptions {
}
