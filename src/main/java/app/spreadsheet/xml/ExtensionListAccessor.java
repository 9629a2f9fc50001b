/*
 * Reads or adds ext elements of one CTExtensionListImpl by index. Mode 0 returns the ext at the
 * index, and any other mode inserts a new ext at that index and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;

public final class ExtensionListAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    /**
     * The single extension list this instance operates on, fixed for the instance's lifetime.
     */
    public final CTExtensionListImpl target;

    public ExtensionListAccessor(final CTExtensionListImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getExtArray(i);
            default:
                return target.insertNewExt(i);
        }
    }
}
