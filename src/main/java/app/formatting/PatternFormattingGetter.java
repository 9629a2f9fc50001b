/*
 * Reads one field of a pattern conditional format when get is called: kind 0 yields the fill
 * pattern and any other kind the fill foreground colour.
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.PatternFormatting;

public final class PatternFormattingGetter implements Supplier {
    public final int                 kind    ;
    public final PatternFormatting  formatting   ;

    public PatternFormattingGetter ( final PatternFormatting formatting, final int kind ) {
        super   (    );
        this.kind = kind;this.formatting = formatting;
    }//End constructor

    @Override
    public final Object get () {
        switch ( this.kind ){
            case 0: return this.formatting.getFillPattern()         ;
            // Any kind other than 0, negative values included, takes this branch.
            default: return this.formatting.getFillForegroundColor() ;
        }
    }
}//End Class
