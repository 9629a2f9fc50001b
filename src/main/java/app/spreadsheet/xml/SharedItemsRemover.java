/*
 * Removes the item at an Integer index from one of six lists of one CTSharedItemsImpl, chosen by
 * mode: 0 for m, 1 for s, 2 for b, 3 for e, 4 for n, and any other value for d.
 */
package app.spreadsheet.xml;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsRemover implements Consumer {
    /**
     * Identifies the delegate type.
     */
    public final int mode;

    public final CTSharedItemsImpl target;

    public SharedItemsRemover(final CTSharedItemsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object index) {
        final int i = (int) index;
        // This numbering matches SharedItemsSizeSupplier but not SharedItemsAccessor. Mode 0 here
        // removes an m item, while mode 0 there reads an n item.
        switch (mode) {
            case 0:
                target.removeM(i);
                break;
            case 1:
                target.removeS(i);
                break;
            case 2:
                target.removeB(i);
                break;
            case 3:
                target.removeE(i);
                break;
            case 4:
                target.removeN(i);
                break;
            default:
                target.removeD(i);
                break;
        }
    }
}
