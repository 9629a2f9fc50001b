/*
 * Reports the current length of one CTRstImpl list as a boxed Integer. Mode 0 counts rPh elements,
 * and any other mode counts r elements.
 */
package app.spreadsheet.xml;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

public final class RstSizeSupplier implements Supplier {
    /**
     * Identifies the delegate type.
     */
    public final int mode;

    public final CTRstImpl target;

    public RstSizeSupplier(final CTRstImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        // A result of 0 means that list is empty, so no index is valid for reading, setting or
        // removing in it.
        switch (mode) {
            case 0:
                return target.sizeOfRPhArray();
            default:
                return target.sizeOfRArray();
        }
    }
}
