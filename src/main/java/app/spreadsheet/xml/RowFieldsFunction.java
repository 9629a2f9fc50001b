package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;

/**
 * Returns the field at the given index (mode 0) or inserts a new field there (any other mode).
 */
public final class RowFieldsFunction implements Function {

    public final CTRowFieldsImpl target;
    public final int mode;

    public RowFieldsFunction(final CTRowFieldsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The key must be a non-null Integer; anything else fails with a ClassCastException or
     * NullPointerException before the target is touched.
     */
    public final Object apply(final Object key) {
        switch (mode) {
        case 0:
            return target.getFieldArray(((Integer)key).intValue());
        // Every mode other than 0 inserts, so 1, -1 and 7 all behave alike.
        default:
            return target.insertNewField(((Integer)key).intValue());
        }
    }

}
