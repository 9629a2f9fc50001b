/*
 * Exposes the dxf list of one CTDxfsImpl as a Function on an Integer index. Mode 0 returns the dxf
 * at the index, and any other mode inserts a new dxf there and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;

public final class DxfAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTDxfsImpl target;

    public DxfAccessor(final CTDxfsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        // Non-zero modes change the list, so later indexes shift.
        switch (mode) {
            case 0:
                return target.getDxfArray(i);
            default:
                return target.insertNewDxf(i);
        }
    }
}
