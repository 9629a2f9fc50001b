package app.menu.popup;

import android.content.Context;

/**
 * Callbacks a presenter takes from the menu: closing, sub-menus, item expansion and view refresh.
 */
public interface MenuPresenterCallback {
    void onMenuClosed(BackupUiState backupUiState, boolean z);

    void setCallback(ConvertDialogState convertDialogState);

    boolean expandItem(CallWriteCallable item);

    boolean collapseItem(CallWriteCallable item);

    boolean flagActionItems();

    boolean openSubMenu(LookupSource subMenu);

    /**
     * Called with the context and menu before the presenter's view is used.
     */
    void initForMenu(Context context, BackupUiState backupUiState);

    void updateMenuView();
}
