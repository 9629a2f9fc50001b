/*
 * Turns an Integer index into an external reference of one CTExternalReferencesImpl. Mode 0 reads
 * the reference at the index, and every other mode inserts a new reference there and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;

public final class ExternalReferenceAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTExternalReferencesImpl target;

    public ExternalReferenceAccessor(final CTExternalReferencesImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        final int i = (int) index;
        // Only mode 0 is a pure read; every other value adds an element.
        switch (mode) {
            case 0:
                return target.getExternalReferenceArray(i);
            default:
                return target.insertNewExternalReference(i);
        }
    }
}
