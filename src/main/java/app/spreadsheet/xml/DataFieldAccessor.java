/*
 * Reads or adds data fields of one CTDataFieldsImpl by index. Mode 0 returns the field at the
 * index, and every other mode inserts a new one at that position, moving later fields up by one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;

public final class DataFieldAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTDataFieldsImpl target;

    public DataFieldAccessor(final CTDataFieldsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        // Mode is final, so a given instance performs the same one of the two operations on every
        // call.
        switch (mode) {
            case 0:
                return target.getDataFieldArray(i);
            default:
                return target.insertNewDataField(i);
        }
    }
}
