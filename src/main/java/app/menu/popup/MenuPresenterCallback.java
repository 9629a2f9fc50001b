/*
 * Declares what a menu presenter must handle: setting up for a menu, refreshing its view, flagging
 * action items, expanding or collapsing items, opening submenus, taking a callback and reacting
 * when the menu closes.
 */
package app.menu.popup;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenterCallback {
    void onMenuClosed(MenuBuilder backupUiState, boolean z);

    void setCallback(MenuPresenter.Callback convertDialogState);

    boolean expandItem(MenuItemImpl item);

    boolean collapseItem(MenuItemImpl item);

    boolean flagActionItems();

    boolean openSubMenu(SubMenuBuilder subMenu);

    void initForMenu(Context context, MenuBuilder backupUiState);

    void updateMenuView();
}
