/*
 * Groups a list of Suggestible items under the QueryToken in category; both are stored as given,
 * and getItems returns that same list reference.
 */
package unnamed;

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.List;

public class PackageGroup {
    public final QueryToken category;
    public final List<? extends Suggestible> items;

    public PackageGroup(QueryToken category, List<? extends Suggestible> items) {
        this.category = category;
        this.items = items;
    }

    public List<? extends Suggestible> getItems() {
        return items;
    }
}
