/*
 * Returns, as a boxed Integer, how many items one list of a CTSharedItemsImpl holds. It uses the
 * same mode numbering as SharedItemsRemover: 0 for m, 1 for s, 2 for b, 3 for e, 4 for n,
 * otherwise d.
 */
package app.spreadsheet.xml;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsSizeSupplier implements Supplier {
    /**
     * Identifies the delegate type.
     */
    public final int mode;

    public final CTSharedItemsImpl target;

    public SharedItemsSizeSupplier(final CTSharedItemsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // A result of 0 means the chosen list is empty, so no index is valid for reading or
        // removing in it.
        switch (mode) {
            case 0:
                return target.sizeOfMArray();
            case 1:
                return target.sizeOfSArray();
            case 2:
                return target.sizeOfBArray();
            case 3:
                return target.sizeOfEArray();
            case 4:
                return target.sizeOfNArray();
            default:
                return target.sizeOfDArray();
        }
    }
}
