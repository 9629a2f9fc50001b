/*
 * Reads or inserts cells of one CTExternalRowImpl by index. Mode 0 returns the cell at the index,
 * and any other mode inserts a new cell at that position and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;

public final class ExternalRowCellAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    /**
     * The row whose cells are addressed; IndexedArraySetter mode 10 replaces cells in the same
     * kind of row.
     */
    public final CTExternalRowImpl target;

    public ExternalRowCellAccessor(final CTExternalRowImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getCellArray(i);
            default:
                return target.insertNewCell(i);
        }
    }
}
