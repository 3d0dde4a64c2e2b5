package unnamed;

import java.util.List;

/**
 * Package entries grouped under one category token.
 */
public class PackageGroup {
    public final QueryToken category;
    public final List<? extends PackageEntry> items;

    public PackageGroup(QueryToken category, List<? extends PackageEntry> items) {
        this.category = category;
        this.items = items;
    }

    public List<? extends PackageEntry> getItems() {
        return items;
    }
}
