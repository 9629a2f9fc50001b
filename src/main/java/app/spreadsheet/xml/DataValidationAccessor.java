/*
 * Maps an Integer index to a data validation of one CTDataValidationsImpl. Mode 0 returns the
 * existing entry at the index, and any other mode creates a new entry there and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;

public final class DataValidationAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTDataValidationsImpl target;

    public DataValidationAccessor(final CTDataValidationsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        // Only an Integer argument unboxes here; other number types fail with ClassCastException.
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getDataValidationArray(i);
            default:
                return target.insertNewDataValidation(i);
        }
    }
}
