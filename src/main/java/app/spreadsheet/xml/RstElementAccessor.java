/*
 * Exposes both repeated child lists of one CTRstImpl through one index function. Modes 0 and 1
 * read or insert an rPh element, mode 2 reads an r element, and any other mode inserts one.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstElementAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTRstImpl target;

    public RstElementAccessor(final CTRstImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        // This switch uses four mode values, whereas the remover, setter and size supplier for
        // CTRstImpl use 0 for rPh and any other value for r.
        switch (mode) {
            case 0:
                return target.getRPhArray(i);
            case 1:
                return target.insertNewRPh(i);
            case 2:
                return target.getRArray(i);
            default:
                return target.insertNewR(i);
        }
    }
}
