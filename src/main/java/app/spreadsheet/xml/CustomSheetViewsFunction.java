package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;

/**
 * Returns the custom sheet view at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class CustomSheetViewsFunction implements Function {

    public final CTCustomSheetViewsImpl target;
    public final int mode;

    public CustomSheetViewsFunction(final CTCustomSheetViewsImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The key is cast to Integer and unboxed, so null or another type throws before the target is
     * reached.
     */
    public final Object apply(final Object key) {
        switch (mode) {
        case 0:
            return target.getCustomSheetViewArray(((Integer)key).intValue());
        // Any nonzero mode inserts; only exactly 0 reads the existing custom sheet view.
        default:
            return target.insertNewCustomSheetView(((Integer)key).intValue());
        }
    }

}
