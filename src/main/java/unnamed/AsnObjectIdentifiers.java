package unnamed;

/**
 * The object-identifier constants interface OptionalTaggedSequence implements (one of Bouncy Castle's
 * *ObjectIdentifiers interfaces; the file does not say which). It uses none of its constants, so it declares none.
 */
public interface AsnObjectIdentifiers {
}
