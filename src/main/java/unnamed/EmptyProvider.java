package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyProvider implements SetProvider {
    @Override
    public Set<RequestManager> getItems() {
        // Returns the shared immutable empty set, so trying to add to it throws
        // UnsupportedOperationException.
        return Collections.emptySet();
    }
}
