/*
 * Combines ValueSerializer and TaxItemMarker, narrowing getDescriptor to return an
 * ElementDescriptor.
 */
package unnamed;

public interface DescribedSerializer<T> extends ValueSerializer<T>, TaxItemMarker<T> {
    @Override
    ElementDescriptor getDescriptor();
}
