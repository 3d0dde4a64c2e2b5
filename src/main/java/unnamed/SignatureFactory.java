package unnamed;

/**
 * The next-page type of the copied Graph page ViewModelBinder (its request builder); it calls no
 * member of it.
 */
public interface SignatureFactory {
}
