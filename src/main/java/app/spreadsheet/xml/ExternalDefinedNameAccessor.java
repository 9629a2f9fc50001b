/*
 * Reads or inserts defined names of one CTExternalDefinedNamesImpl by index. Mode 0 returns an
 * existing name, and any other mode inserts and returns a new one. The method names match
 * DefinedNameAccessor, but the container type differs.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;

public final class ExternalDefinedNameAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    /**
     * IndexedArraySetter mode 8 writes into the same kind of container.
     */
    public final CTExternalDefinedNamesImpl target;

    public ExternalDefinedNameAccessor(final CTExternalDefinedNamesImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getDefinedNameArray(i);
            default:
                return target.insertNewDefinedName(i);
        }
    }
}
