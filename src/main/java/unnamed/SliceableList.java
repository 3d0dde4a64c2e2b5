package unnamed;

/**
 * Only a start position is given, and no end bound is part of this contract.
 */
public interface SliceableList<T> extends ElementSequence<T> {
    ElementSequence<T> slice(int from);
}
