/*
 * Reads or inserts rows of one CTExternalSheetDataImpl by index. Mode 0 returns the row at the
 * index, and every other mode inserts a new row there and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;

public final class ExternalSheetDataRowAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    /**
     * Its rows are CTExternalRowImpl containers of the kind ExternalRowCellAccessor works on.
     */
    public final CTExternalSheetDataImpl target;

    public ExternalSheetDataRowAccessor(final CTExternalSheetDataImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getRowArray(i);
            default:
                return target.insertNewRow(i);
        }
    }
}
