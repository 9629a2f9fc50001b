/*
 * Reads or inserts defined names of one CTDefinedNamesImpl by index. Mode 0 reads the name at the
 * index, and any other mode inserts a fresh name at that index and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;

public final class DefinedNameAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTDefinedNamesImpl target;

    public DefinedNameAccessor(final CTDefinedNamesImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        // Mode 0 leaves the list unchanged, while every other value grows it by one element.
        switch (mode) {
            case 0:
                return target.getDefinedNameArray(i);
            default:
                return target.insertNewDefinedName(i);
        }
    }
}
