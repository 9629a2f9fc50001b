/*
 * Wraps a conditional-format threshold so that get returns its type for kind 0, its formula for
 * kind 1, and its value for any other kind, reading the threshold afresh on each call.
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.Threshold;

public final class ThresholdGetter implements Supplier {
    public final int       kind   ;
    /**
     * Not checked for null here, so a null threshold fails only when get runs.
     */
    public final Threshold threshold   ;

    public ThresholdGetter ( final Threshold threshold, final int kind ) {
        super   (    );
        this.kind = kind;
        this.threshold = threshold;
    }//End constructor

    @Override
    public final Object get () {
        switch ( this.kind ){
            case 0: return this.threshold.getType();
            case 1: return this.threshold.getFormula();
            default: return this.threshold.getValue();
        }
    }
}//End Class
