/*
 * Binds a conditional-format border record to a selector so that get reads one of its fields on
 * demand. Kinds 0 to 3 return the left, right, top and bottom border styles, kinds 4 to 7 the
 * matching colours, and kind 8 the forward-diagonal flag.
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.BorderFormatting;

public final class BorderFormattingGetter implements Supplier {
    public final int               kind    ;
    public final BorderFormatting  bdfmt   ;

    public BorderFormattingGetter ( final BorderFormatting bdfmtg, final int kind ) {
        super   (    );
        this.kind = kind;this.bdfmt = bdfmtg;
    }//End constructor

    @Override
    public final Object get () {
        switch ( this.kind ){
            case 0: return this.bdfmt.getBorderLeft       ();
            case 1: return this.bdfmt.getBorderRight      ();
            case 2: return this.bdfmt.getBorderTop        ();
            case 3: return this.bdfmt.getBorderBottom     ();
            case 4: return this.bdfmt.getLeftBorderColor  ();
            case 5: return this.bdfmt.getRightBorderColor ();
            case 6: return this.bdfmt.getTopBorderColor   ();
            case 7: return this.bdfmt.getBottomBorderColor();
            case 8: return this.bdfmt.isForwardDiagonalOn ();
            // Every kind from 9 up, and any negative kind, reads the backward-diagonal flag.
            default: return this.bdfmt.isBackwardDiagonalOn();
        }//End switch
    }//End get
}//End Class
