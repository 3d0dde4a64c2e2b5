package unnamed;

/**
 * The first parameter type of ByteProcessor.process. That method's body is empty and calls no member of it.
 */
public interface ByteSource {
}
