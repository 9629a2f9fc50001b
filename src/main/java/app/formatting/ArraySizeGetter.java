/*
 * Wraps one object with an integer selector so that a single Supplier can, when get is called,
 * cast the object to the type that selector names and read one value from it. In most branches
 * that value is the element count of a repeated child list in a chart, drawing or compatibility
 * schema bean. Both fields are final, so each instance reads the same property of the same object
 * on every call, and repeated calls reflect the target's current state. Callers must pair each
 * selector with a target of the type its branch casts to.
 */
package app.formatting;

import actions.IndexedAction;

import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.ColorGradientThreshold;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableGridImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;

public final class ArraySizeGetter implements Supplier {
    /**
     * Selects the branch in get. Values 0 through 28 have their own cases, and every other value,
     * negative ones included, falls to the default.
     */
    public final int     kind    ;
    /**
     * Declared as Object so one class can serve every branch, with get casting it per kind. A
     * target of the wrong type fails with ClassCastException only when get runs, and a null target
     * fails with NullPointerException at that point.
     */
    public final Object  target  ;

    public ArraySizeGetter( final Object target, final int kind) {
        super(  );
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch( this.kind){
            // Kind 0 is the one branch that reads a threshold position rather than a list size.
            case  0: return (( ColorGradientThreshold) this.target).getPosition();
            case  1:
                // Kind 1 runs a side effect instead of reading a value: it hands the action its
                // own stored index and yields null, so callers of this kind get no result to use.
                var action = ( IndexedAction) this.target;
                action.perform( action.index);
                return null;
            case  2: return (( CTCustSplitImpl) this.target).sizeOfSecondPiePtArray();
            case  3: return (( CTDLblsImpl) this.target).sizeOfDLblArray();
            case  4: return (( CTDoughnutChartImpl) this.target).sizeOfSerArray();
            case  5: return (( CTExtensionListImpl) this.target).sizeOfExtArray();
            case  6: return (( CTLegendImpl) this.target).sizeOfLegendEntryArray();
            case  7: return (( CTNumDataImpl) this.target).sizeOfPtArray();
            case  8: return (( CTPie3DChartImpl) this.target).sizeOfSerArray();
            case  9: return (( CTPieChartImpl) this.target).sizeOfSerArray();
            case 10: return (( CTPieSerImpl) this.target).sizeOfDPtArray();
            case 11: return (( CTRadarSerImpl) this.target).sizeOfDPtArray();
            case 12: return (( CTStrDataImpl) this.target).sizeOfPtArray();
            case 13: return (( CTConnectionSiteListImpl) this.target).sizeOfCxnArray();
            case 14: return (( CTDashStopListImpl) this.target).sizeOfDsArray();
            case 15: return (( CTEffectStyleListImpl) this.target).sizeOfEffectStyleArray();
            case 16: return (( CTFontCollectionImpl) this.target).sizeOfFontArray();
            case 17: return (( CTGeomGuideListImpl) this.target).sizeOfGdArray();
            case 18: return (( CTGradientStopListImpl) this.target).sizeOfGsArray();
            case 19: return (( CTLineStyleListImpl) this.target).sizeOfLnArray();
            case 20: return (( CTOfficeArtExtensionListImpl) this.target).sizeOfExtArray();
            case 21: return (( CTPath2DCubicBezierToImpl) this.target).sizeOfPtArray();
            case 22: return (( CTPath2DListImpl) this.target).sizeOfPathArray();
            case 23: return (( CTTableGridImpl) this.target).sizeOfGridColArray();
            case 24: return (( CTTableImpl) this.target).sizeOfTrArray();
            case 25: return (( CTTableRowImpl) this.target).sizeOfTcArray();
            case 26: return (( CTTableStyleListImpl) this.target).sizeOfTblStyleArray();
            case 27: return (( CTTextBodyImpl) this.target).sizeOfPArray();
            case 28: return (( CTTextTabStopListImpl) this.target).sizeOfTabArray();
            // Any kind above 28 or below 0 lands here, so a mistyped selector shows up as a
            // ClassCastException naming the alternate-content type rather than as an unknown-kind
            // error.
            default: return (( AlternateContentDocumentImpl.AlternateContentImpl) this.target).sizeOfChoiceArray();
        }
    }
}
