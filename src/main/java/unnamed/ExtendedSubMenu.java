package unnamed;

import android.view.SubMenu;
import androidx.core.internal.view.SupportMenu;

/**
 * Merges SupportMenu with Android's SubMenu and declares nothing further.
 */
public interface ExtendedSubMenu extends SupportMenu, SubMenu {}
