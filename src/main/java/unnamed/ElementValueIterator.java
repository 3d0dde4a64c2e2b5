/*
 * Iterator that can also return its next item typed as ElementValue through nextElement.
 */
package unnamed;

import java.util.Iterator;

public interface ElementValueIterator extends Iterator<Object> {

    @Override
    boolean hasNext();

    ElementValue nextElement();
}
