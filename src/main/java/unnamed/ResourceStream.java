package unnamed;

/**
 * The stream ResourceOpener.open returns; no file calls a member of it.
 */
public interface ResourceStream {
}
