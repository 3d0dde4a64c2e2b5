/*
 * View contract for a profile screen: it exposes its presenter and shows profile data, a loading
 * state and error text, and launches intents.
 */
package unnamed;

import android.content.Intent;

public interface ProfileScreenView extends BaseView2 {

    GarvenexLocation getPresenter();

    void showProfile(AutocompleteResult profileData);

    void setLoading(final boolean enabled);

    void showError(final String error);


    void launchIntent(Intent intent);

}
