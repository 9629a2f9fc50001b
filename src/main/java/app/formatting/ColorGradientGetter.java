/*
 * Defers reading one property of a colour-gradient conditional format until get is called, picking
 * the property by the kind fixed at construction.
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.ColorGradientFormatting;

public final class ColorGradientGetter implements Supplier {
    public final int                     kind    ;
    public final ColorGradientFormatting formatting   ;

    public ColorGradientGetter ( final ColorGradientFormatting formatting, final int kind ) {
        super   (    );
        this.kind = kind;this.formatting = formatting;
    }//End constructor

    @Override
    public final Object get () {
        switch ( this.kind ){
            case 0: return this.formatting.isClampToCurve();
            case 1: return this.formatting.isAppliesToBackground();
            case 2: return this.formatting.getThresholds();
            // Kind 3 and every unmatched value, negatives included, return the colour list.
            default: return this.formatting.getColors();
        }
    }
}//End Class
