/*
 * Holds a data-bar conditional format and a kind, and on each get returns the property that kind
 * selects, read fresh from the format so later changes to it show up.
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.DataBarFormatting;

public final class DataBarGetter implements Supplier {
    public final int kind    ;
    public final DataBarFormatting   formatting   ;

    public DataBarGetter ( final DataBarFormatting formatting, final int kind ) {
        super   (    );
        this.kind = kind;this.formatting = formatting;
    }//End constructor

    @Override
    public final Object get () {
        switch ( this.kind ){
            // Kind 0 goes through a static helper on the class, passing it the held format,
            // instead of an instance getter.
            case 0: return DataBarFormatting.a(this.formatting);
            case 1: return this.formatting.getColor();
            case 2: return this.formatting.getPercentMin();
            case 3: return this.formatting.getPercentMax();
            case 4: return this.formatting.getThresholdMin();
            // Any kind outside 0 to 4 reads the maximum threshold.
            default: return this.formatting.getThresholdMax();
        }
    }
}//End Class
