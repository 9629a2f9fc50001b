/*
 * Builds a menu popup for an anchor view when first needed, caches it, and shows or forgets it.
 * getPopup picks one of two popup types by the display's smallest real side, copies the menu,
 * callbacks, anchor, overlap flag and gravity into it, and stores it in popup. show goes through
 * getPopup, applies optional offsets and an epicenter, then shows it. dismiss drops the cached
 * popup and calls the dismiss listener, so settings changed while a popup is cached reach only the
 * next one built.
 */
package app.menu.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.callvault.app.R;

public class MenuPopupHelper {
    public View anchorView;
    public final Context context;
    public int gravity;
    public boolean overlapAnchor;

    public NoteWriteCallable dismissListener;
    public final BackupUiState menu;
    public final NoteWriteCallable menuCallback;
    public NeoDialogContentLambda popup;
    public final int popupStyle;
    public ConvertDialogState presenterCallback;
    public final boolean showIcon;

    public final NeoDialogContentLambda getPopup() {
        // Later calls return the cached popup until dismiss clears it.
        if (this.popup == null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            // getRealSize gives the full display size, and the minimum of x and y is the same in
            // either orientation, so rotation does not change which popup type is chosen.
            defaultDisplay.getRealSize(point);
            NeoDialogContentLambda standardMenuPopup;
            // Wide screens get the cascading popup, narrow ones the standard one
            if (Math.min(point.x, point.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                standardMenuPopup = new SetBookmarkedCallable(this.context, this.anchorView, this.popupStyle, this.showIcon);
            } else {
                standardMenuPopup = new LoadRangeCoroutine(this.popupStyle, this.context, this.anchorView, this.menu, this.showIcon);
            }
            standardMenuPopup.setMenu(this.menu);
            standardMenuPopup.setMenuCallback(this.menuCallback);
            standardMenuPopup.setAnchorView(this.anchorView);
            standardMenuPopup.setCallback(this.presenterCallback);
            standardMenuPopup.setOverlapAnchor(this.overlapAnchor);
            standardMenuPopup.setGravity(this.gravity);
            this.popup = standardMenuPopup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        BackupViewModel backupViewModel = this.popup;
        return backupViewModel != null && backupViewModel.isShowing();
    }

    public void dismiss() {
        this.popup = null;
        NoteWriteCallable noteWriteCallable = this.dismissListener;
        if (noteWriteCallable != null) {
            noteWriteCallable.onDismiss();
        }
    }

    public final void show(int i, int i2, boolean z, boolean z2) {
        NeoDialogContentLambda popup = getPopup();

        popup.setForceShowIcon(z2);
        if (z) {
            int width;
            // Masking with 7 keeps the horizontal gravity after START and END are resolved for the
            // anchor's layout direction, and 5 is right. A right-aligned popup moves the offset
            // left by the anchor width: i = 300 with a 100 px anchor gives 200.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                width = i - this.anchorView.getWidth();
            } else {
                width = i;
            }
            popup.setHorizontalOffset(width);
            popup.setVerticalOffset(i2);
            // Half of a 48dp touch area around the show point
            int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            popup.epicenterBounds = new Rect(width - halfSize, i2 - halfSize, width + halfSize, i2 + halfSize);
        }
        popup.show();
    }

    public MenuPopupHelper(int i, Context context, View view, BackupUiState backupUiState, boolean z) {
        // 8388611 is Gravity.START.
        this.gravity = 8388611;
        this.menuCallback = new NoteWriteCallable(this);
        this.context = context;
        this.menu = backupUiState;
        this.anchorView = view;
        this.showIcon = z;
        this.popupStyle = i;
    }
}
