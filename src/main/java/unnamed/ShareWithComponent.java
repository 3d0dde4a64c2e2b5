package unnamed;

import com.garvenex.v2.ui.activities.ShareWithActivity;
import com.garvenex.v2.ui.activities.ShareWithSearchActivity;
import com.garvenex.v2.ui.activities.ShareWithSeeAllActivity;

/**
 * The share-with screens' component (DaggerShareWithComponent): hands each screen its sections
 * adapter.
 */
public interface ShareWithComponent {

    void injectShare(ShareWithActivity activity);

    void injectSearch(ShareWithSearchActivity activity);

    void injectSeeAll(ShareWithSeeAllActivity activity);
}
