/*
 * Contract for a presenter that fills and refreshes the view of an appcompat MenuBuilder, handles
 * submenu selection and menu closing, saves and restores its own state as a Parcelable, and
 * expands or collapses item action views. It reports menu events through the Callback given to
 * setCallback.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {

    interface Callback {

        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }

    void setCallback(Callback cb);

    void initForMenu(Context context, MenuBuilder menu);

    void updateMenuView(boolean cleared);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    public Parcelable onSaveInstanceState();

    public void onRestoreInstanceState(Parcelable state);

    boolean flagActionItems();

    boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item);

    boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item);

    int getId();
}
