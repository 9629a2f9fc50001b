package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;

/**
 * Returns the cell at the given index (mode 0) or inserts a new cell there (any other mode).
 */
public final class RowCellsFunction implements Function {

    public final CTRowImpl target;
    public final int mode;

    public RowCellsFunction(final CTRowImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The key must be an Integer; a null key fails on unboxing and a Long or String fails on the
     * cast.
     */
    public final Object apply(final Object key) {
        switch (mode) {
        case 0:
            return target.getCArray(((Integer)key).intValue());
        // Every mode other than 0 inserts here, so only mode 0 is read-only.
        default:
            return target.insertNewC(((Integer)key).intValue());
        }
    }

}
