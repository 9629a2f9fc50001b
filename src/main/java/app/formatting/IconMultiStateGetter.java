/*
 * Returns, on demand, one setting of an icon-set conditional format: the icon set, the icon-only
 * flag, the reversed flag or the thresholds, as picked by kind.
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.IconMultiStateFormatting;

public final class IconMultiStateGetter implements Supplier {
    public final int                 kind    ;
    public final IconMultiStateFormatting formatting   ;

    public IconMultiStateGetter ( final IconMultiStateFormatting alignment, final int kind ) {
        super   (    );
        this.kind = kind;this.formatting = alignment;
    }//End constructor

    @Override
    public final Object get () {
        switch ( this.kind ){
            case 0: return this.formatting.getIconSet();
            case 1: return this.formatting.isIconOnly();
            case 2: return this.formatting.isReversed();
            // Kind 3 and above, and negative kinds, return the thresholds.
            default: return this.formatting.getThresholds();
        }
    }
}//End Class
