/*
 * Wraps one CTCustomWorkbookViewsImpl as a raw Function over an Integer index. Mode 0 returns the
 * existing view at that index. Every other mode inserts a new view at that index and returns it.
 */
package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;

public final class CustomWorkbookViewAccessor implements Function {
    /**
     * Selects the delegated operation.
     */
    public final int mode;

    public final CTCustomWorkbookViewsImpl target;

    public CustomWorkbookViewAccessor(final CTCustomWorkbookViewsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object index) {
        // Casting Object to int unboxes an Integer, so a null index throws NullPointerException
        // and any other boxed type throws ClassCastException.
        final int i = (int) index;
        switch (mode) {
            case 0:
                return target.getCustomWorkbookViewArray(i);
            default:
                return target.insertNewCustomWorkbookView(i);
        }
    }
}
