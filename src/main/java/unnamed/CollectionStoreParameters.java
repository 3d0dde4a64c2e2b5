/*
 * Adapts a non-null collection to the X509 store parameter type; getCollection returns a new
 * ArrayList on each call, so callers cannot change the stored collection through it, while clone
 * builds a new wrapper around the same collection object.
 */
package unnamed;

import org.bouncycastle.x509.X509StoreParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public class CollectionStoreParameters implements X509StoreParameters {
    public Collection collection;
    public CollectionStoreParameters(Collection collection) {
        // Null is rejected here with a NullPointerException.
        Objects.requireNonNull(collection, "collection cannot be null");

        this.collection = collection;
    }

    public Collection getCollection() {
        return new ArrayList(collection);
    }

    @Override
    public Object clone() {
        return new CollectionStoreParameters(collection);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        String nl = "\n";

        sb.append("X509CollectionStoreParameters: [" + nl);
        sb.append("  collection: " + collection + nl);
        sb.append("]");

        return sb.toString();
    }
}
