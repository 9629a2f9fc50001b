/*
 * Gives index access to the cfvo children of one CTDataBarImpl. Mode 0 fetches the cfvo at an
 * index, and any non-zero mode inserts a new cfvo there and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;

public final class DataBarCfvoAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    /**
     * Bound once in the constructor and never reassigned, so a null target only fails when apply
     * runs.
     */
    public final CTDataBarImpl target;

    public DataBarCfvoAccessor(final CTDataBarImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getCfvoArray(i);
            default:
                return target.insertNewCfvo(i);
        }
    }
}
