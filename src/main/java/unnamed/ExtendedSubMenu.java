package unnamed;

import android.view.SubMenu;

/**
 * Merges ExtendedMenu with Android's SubMenu and declares nothing further.
 */
public interface ExtendedSubMenu extends ExtendedMenu, SubMenu {}
