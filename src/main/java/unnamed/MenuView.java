/*
 * Marker interface: an Android Menu with no extra members.
 */
package unnamed;

import android.view.Menu;

public interface MenuView extends Menu {

}
