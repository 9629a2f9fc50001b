/*
 * Dispatches an indexed removal across many unrelated chart, drawing, compatibility and
 * custom-property element types held in one untyped target field. The constructor fixes target and
 * selector; accept then casts target to the type its selector names and calls that type's remove
 * method with arg unboxed as the index. Nothing checks that target matches the selector, so the
 * caller must pair them; a mismatch throws ClassCastException on the first accept, not at
 * construction. Selector 27 departs from the index pattern, and every value above 28 or below 0
 * goes to the custom-properties case.
 */
package app.chart.adapter;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfString;
import com.itextpdf.kernel.pdf.tagging.PdfStructIdTree;
import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.Consumer;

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
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;

public final class ChartElementRemover implements Consumer {
    /**
     * Chooses the switch case in accept; 0 to 28 are explicit and all other values share the
     * default.
     */
    public final int selector;
    /**
     * Kept as Object because the cases need different element types; it must be an instance of the
     * type the selector casts to.
     */
    public final Object target;

    public ChartElementRemover(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        // Each case ends with break so exactly one removal runs per call; for example selector 22
        // with arg 1 casts target to CTTableImpl and removes its second table row.
        switch (selector) {
            // Selectors 0 to 10 cover chart-schema elements such as second-pie points, data
            // labels, series, legend entries and data points.
            case 0:
                ((CTCustSplitImpl) target).removeSecondPiePt((int) arg);
                break;
            case 1:
                ((CTDLblsImpl) target).removeDLbl((int) arg);
                break;
            case 2:
                ((CTDoughnutChartImpl) target).removeSer((int) arg);
                break;
            case 3:
                ((CTExtensionListImpl) target).removeExt((int) arg);
                break;
            case 4:
                ((CTLegendImpl) target).removeLegendEntry((int) arg);
                break;
            case 5:
                ((CTNumDataImpl) target).removePt((int) arg);
                break;
            case 6:
                ((CTPie3DChartImpl) target).removeSer((int) arg);
                break;
            case 7:
                ((CTPieChartImpl) target).removeSer((int) arg);
                break;
            case 8:
                ((CTPieSerImpl) target).removeDPt((int) arg);
                break;
            case 9:
                ((CTRadarSerImpl) target).removeDPt((int) arg);
                break;
            case 10:
                ((CTStrDataImpl) target).removePt((int) arg);
                break;
            // Selectors 11 to 26 cover main drawing-schema lists such as connection sites,
            // gradient stops, path points, table rows and cells and text paragraphs.
            case 11:
                ((CTConnectionSiteListImpl) target).removeCxn((int) arg);
                break;
            case 12:
                ((CTDashStopListImpl) target).removeDs((int) arg);
                break;
            case 13:
                ((CTEffectStyleListImpl) target).removeEffectStyle((int) arg);
                break;
            case 14:
                ((CTFontCollectionImpl) target).removeFont((int) arg);
                break;
            case 15:
                ((CTGeomGuideListImpl) target).removeGd((int) arg);
                break;
            case 16:
                ((CTGradientStopListImpl) target).removeGs((int) arg);
                break;
            case 17:
                ((CTLineStyleListImpl) target).removeLn((int) arg);
                break;
            case 18:
                ((CTOfficeArtExtensionListImpl) target).removeExt((int) arg);
                break;
            case 19:
                ((CTPath2DCubicBezierToImpl) target).removePt((int) arg);
                break;
            case 20:
                ((CTPath2DListImpl) target).removePath((int) arg);
                break;
            case 21:
                ((CTTableGridImpl) target).removeGridCol((int) arg);
                break;
            case 22:
                ((CTTableImpl) target).removeTr((int) arg);
                break;
            case 23:
                ((CTTableRowImpl) target).removeTc((int) arg);
                break;
            case 24:
                ((CTTableStyleListImpl) target).removeTblStyle((int) arg);
                break;
            case 25:
                ((CTTextBodyImpl) target).removeP((int) arg);
                break;
            case 26:
                ((CTTextTabStopListImpl) target).removeTab((int) arg);
                break;
            case 27:
                // Here target must be a PdfString and arg a PdfDocument, passed in that order to a
                // static method of PdfStructIdTree rather than used as an index; a boxed Integer
                // arg throws ClassCastException.
                PdfStructIdTree.a((PdfString) target, (PdfDocument) arg);
                break;
            // Selector 28 expects the inner AlternateContent element of an alternate-content
            // document, not the document itself, and removes a choice from it.
            case 28:
                ((AlternateContentDocumentImpl.AlternateContentImpl) target).removeChoice((int) arg);
                break;
            // Every selector not matched above, negatives included, casts target to a
            // custom-properties element and removes the property at index arg.
            default:
                ((CTPropertiesImpl) target).removeProperty((int) arg);
        }
    }
}
