/*
 * Declares a single hook that binds an AdministratorSearchActivity.
 */
package unnamed;

import com.garvenex.v2.ui.activities.AdministratorSearchActivity;

public interface AdministratorSearchBinder {
    void bind(AdministratorSearchActivity activity);
}
