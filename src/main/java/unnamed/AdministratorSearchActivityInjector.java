/*
 * Assigns an AdministratorSearchActivity's adapter and presenter by writing its fields directly,
 * with no checks on the values.
 */
package unnamed;

import com.garvenex.v2.ui.activities.AdministratorSearchActivity;

public final class AdministratorSearchActivityInjector {
  public static void setAdapter(AdministratorSearchActivity instance, Editor adapter) {
    instance.adapter = adapter;
  }

  public static void setPresenter(AdministratorSearchActivity instance, FriendSearchPresenter presenter) {
    instance.presenter = presenter;
  }
}
