package app.spreadsheet.xml;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;

/**
 * Returns the custom property at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class CustomPropertiesFunction implements Function {

    public final CTCustomPropertiesImpl target;
    public final int mode;

    public CustomPropertiesFunction(final CTCustomPropertiesImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * The key is unboxed as an Integer, so a null or non-Integer key fails before any lookup or
     * insert.
     */
    public final Object apply(final Object key) {
        switch (mode) {
        case 0:
            return target.getCustomPrArray(((Integer)key).intValue());
        // Any mode but 0 lands here and inserts a new custom property at that index.
        default:
            return target.insertNewCustomPr(((Integer)key).intValue());
        }
    }

}
