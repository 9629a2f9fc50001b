/*
 * Removes the element at an Integer index from one of a CTRstImpl's two lists. Mode 0 removes from
 * the rPh list, and every other mode removes from the r list.
 */
package app.spreadsheet.xml;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstElementRemover implements Consumer {
    /**
     * Identifies the delegate type.
     */
    public final int mode;

    public final CTRstImpl target;

    public RstElementRemover(final CTRstImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object index) {
        final int i = (int) index;
        // The numbering matches RstElementSetter and RstSizeSupplier but not RstElementAccessor,
        // where mode 1 inserts an rPh element.
        switch (mode) {
            case 0:
                target.removeRPh(i);
                break;
            default:
                target.removeR(i);
                break;
        }
    }
}
