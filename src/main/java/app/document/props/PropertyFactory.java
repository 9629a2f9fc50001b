/*
 * Two-argument function whose behaviour is fixed by an integer code chosen at construction. Codes
 * 0 and 1 pass two Long values to a statistics aggregator's combining method. Codes 2 to 6 each
 * build a particular Escher property from a Short property id and an Integer value. Any other code
 * builds a simple Escher property. The arguments arrive untyped and are cast in apply, so
 * arguments of the wrong type fail with ClassCastException only when apply is called.
 */
package app.document.props;

import com.itextpdf.kernel.pdf.statistics.NumberOfPagesStatisticsAggregator;
import com.itextpdf.kernel.pdf.statistics.SizeOfPdfStatisticsAggregator;

import java.util.function.BiFunction;

import org.apache.poi.ddf.EscherArrayProperty;
import org.apache.poi.ddf.EscherBoolProperty;
import org.apache.poi.ddf.EscherComplexProperty;
import org.apache.poi.ddf.EscherRGBProperty;
import org.apache.poi.ddf.EscherShapePathProperty;
import org.apache.poi.ddf.EscherSimpleProperty;

public final class PropertyFactory implements BiFunction {
    /**
     * Selects the branch in apply. It is final, so one instance always produces the same kind of
     * result.
     */
    public final int ctor;

    public PropertyFactory(int ctor) {
        this.ctor = ctor;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch(this.ctor) {
            case 0:
                return NumberOfPagesStatisticsAggregator.a((Long)first, (Long)second);
            case 1:
                return SizeOfPdfStatisticsAggregator.a((Long)first, (Long)second);
            case 2:
                return new EscherBoolProperty((Short)first, (Integer)second);
            case 3:
                return new EscherRGBProperty((Short)first, (Integer)second);
            case 4:
                return new EscherShapePathProperty((Short)first, (Integer)second);
            case 5:
                return new EscherArrayProperty((Short)first, (Integer)second);
            case 6:
                return new EscherComplexProperty((Short)first, (Integer)second);
            // Any code outside 0 to 6, including negative codes, lands here. For example, 7 and -1
            // both yield an EscherSimpleProperty.
            default:
                return new EscherSimpleProperty((Short)first, (Integer)second);
        }
    }
}
