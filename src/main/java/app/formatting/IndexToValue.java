/*
 * Maps an integer index to a value through one of thirty fixed conversions, chosen once by the
 * kind passed to the constructor, so a single IntFunction class can stand in for many
 * index-to-object lookups. Every kind except 3 delegates to a static method on one of three
 * library classes, and kind 3 formats the index itself. Results come back as Object through the
 * raw IntFunction type, so callers cast them.
 */
package app.formatting;

import java.util.function.IntFunction;

import org.apache.poi.hssf.record.cf.ColorGradientFormatting;
import org.apache.poi.hssf.record.cf.IconMultiStateFormatting;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl.CTVectorImpl;

public final class IndexToValue implements IntFunction {
    // selects which conversion apply performs
    public final int     kind    ;

    public IndexToValue ( final int kind) {
        super(  );
        this.kind = kind;
    }

    @Override
    public final Object apply( final int idx) {
        switch (  kind){
            case  0: return ColorGradientFormatting.a( idx);
            case  1: return ColorGradientFormatting.b( idx);
            case  2: return IconMultiStateFormatting.a( idx);
            // A non-negative index becomes its decimal text, e.g. 42 gives "42", while any
            // negative index, such as -1, gives an empty string instead of "-1".
            case  3: return idx >= 0? Integer.toString( idx): "";
            case  4: return CTVectorImpl.a0( idx);
            case  5: return CTVectorImpl.d0( idx);
            case  6: return CTVectorImpl.S( idx);
            case  7: return CTVectorImpl.T( idx);
            case  8: return CTVectorImpl.l0( idx);
            case  9: return CTVectorImpl.V( idx);
            case 10: return CTVectorImpl.c0( idx);
            case 11: return CTVectorImpl.i0( idx);
            case 12: return CTVectorImpl.U( idx);
            case 13: return CTVectorImpl.e0( idx);
            case 14: return CTVectorImpl.X( idx);
            case 15: return CTVectorImpl.f0( idx);
            case 16: return CTVectorImpl.o0( idx);
            case 17: return CTVectorImpl.g0( idx);
            case 18: return CTVectorImpl.Z( idx);
            case 19: return CTVectorImpl.Y( idx);
            case 20: return CTVectorImpl.p0( idx);
            case 21: return CTVectorImpl.W( idx);
            case 22: return CTVectorImpl.b0( idx);
            case 23: return CTVectorImpl.R( idx);
            case 24: return CTVectorImpl.O( idx);
            case 25: return CTVectorImpl.Q( idx);
            case 26: return CTVectorImpl.h0( idx);
            case 27: return CTVectorImpl.k0( idx);
            case 28: return CTVectorImpl.j0( idx);
            // Kind 29 and any value outside 0 to 28 use this last conversion.
            default: return CTVectorImpl.n0( idx);
        }
    }
}
