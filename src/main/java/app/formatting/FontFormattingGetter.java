/*
 * Reads one field of a font conditional-format record on each get call, chosen by the kind stored
 * at construction. For weight, escapement and underline, the record pairs a modified flag (kinds
 * 3, 5, 7) with its value (kinds 4, 6, 8).
 */
package app.formatting;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.FontFormatting;

public final class FontFormattingGetter implements Supplier {
    public final int                kind    ;
    public final FontFormatting    fmt     ;

    public FontFormattingGetter( final FontFormatting formatting, final int kind) {
        super(  );
        this.kind = kind;
        this.fmt = formatting;
    }

    @Override
    public final Object get() {
        switch( this.kind){
            case  0: return this.fmt.getFontHeight();
            // Kinds 1 and 2 use static helpers that take the record as an argument rather than
            // instance getters.
            case  1: return FontFormatting.a( this.fmt);
            case  2: return FontFormatting.b( this.fmt);
            case  3: return this.fmt.isFontWeightModified();
            case  4: return this.fmt.getFontWeight();
            case  5: return this.fmt.isEscapementTypeModified();
            case  6: return this.fmt.getEscapementType();
            case  7: return this.fmt.isUnderlineTypeModified();
            case  8: return this.fmt.getUnderlineType();
            // Kind 9 and all unmatched kinds return the font colour index.
            default: return this.fmt.getFontColorIndex();
        }
    }
}
