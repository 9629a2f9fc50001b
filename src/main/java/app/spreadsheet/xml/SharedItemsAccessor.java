/*
 * Gives index access to six typed item lists of one CTSharedItemsImpl: m, s, b, e, n and d. Each
 * list has one mode that reads the item at an index and another that inserts a new item there and
 * returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTSharedItemsImpl target;

    public SharedItemsAccessor(final CTSharedItemsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        // The pairs are not laid out uniformly. The n list is read with mode 0 but inserted with
        // mode 9. The m, s, b and e lists use the pairs 1–2, 3–4, 5–6 and 7–8. The d list is read
        // with mode 10 and inserted with any remaining value.
        switch (mode) {
            case 0:
                return target.getNArray(i);
            case 1:
                return target.getMArray(i);
            case 2:
                return target.insertNewM(i);
            case 3:
                return target.getSArray(i);
            case 4:
                return target.insertNewS(i);
            case 5:
                return target.getBArray(i);
            case 6:
                return target.insertNewB(i);
            case 7:
                return target.getEArray(i);
            case 8:
                return target.insertNewE(i);
            case 9:
                return target.insertNewN(i);
            case 10:
                return target.getDArray(i);
            default:
                return target.insertNewD(i);
        }
    }
}
