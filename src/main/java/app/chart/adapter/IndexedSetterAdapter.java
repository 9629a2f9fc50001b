/*
 * Routes indexed replacement of XMLBeans child elements through one BiConsumer that takes an
 * Integer index and the new element. The kind given at construction selects which concrete class
 * the target is cast to and which of its setXxxArray methods is called, covering chart, drawing,
 * table, text, alternate-content, custom-property and math elements. Kind and target have to
 * agree, and nothing checks this when the adapter is built, so a mismatch shows up only when
 * accept runs, as a ClassCastException from the target cast.
 */
package app.chart.adapter;

import com.microsoft.schemas.compatibility.AlternateContentDocument;
import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLegendEntry;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAdjPoint2D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTConnectionSite;
import org.openxmlformats.schemas.drawingml.x2006.main.CTDashStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleItem;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGeomGuide;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOfficeArtExtension;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPath2D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableCol;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableRow;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextTabStop;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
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
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMC;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathArg;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;

public final class IndexedSetterAdapter implements BiConsumer<Object, Object> {
    /**
     * Typed as the common XMLBeans complex-content base so a single field can hold any supported
     * element class; each case recovers the concrete type with its own cast.
     */
    public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;
    // Selects which element type and array of the target is set.
    public final int kind;

    public IndexedSetterAdapter(org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object t, Object u) {
        // Each call does three casts: target to the class the kind expects, t unboxed from
        // Integer, and u to the element type. For example, kind 7 with index 2 casts target to
        // CTPieChartImpl and replaces its third series with u; the same call on a doughnut chart
        // needs kind 2 instead.
        switch (kind) {
            // Kinds 0, 4, 8 and 9 all call setDPtArray, but on bar, line, pie and radar series in
            // turn; each is a distinct class, so using another series type's data point kind fails
            // the cast.
            case 0:
                ((CTBarSerImpl) target).setDPtArray((int) t, (CTDPt) u);
                break;
            // Sets an entry of the custom split's second-pie point list, whose elements are
            // unsigned integers.
            case 1:
                ((CTCustSplitImpl) target).setSecondPiePtArray((int) t, (CTUnsignedInt) u);
                break;
            // Kinds 2, 6 and 7 share the CTPieSer element type but target doughnut, 3D pie and pie
            // charts in turn.
            case 2:
                ((CTDoughnutChartImpl) target).setSerArray((int) t, (CTPieSer) u);
                break;
            case 3:
                ((CTLegendImpl) target).setLegendEntryArray((int) t, (CTLegendEntry) u);
                break;
            case 4:
                ((CTLineSerImpl) target).setDPtArray((int) t, (CTDPt) u);
                break;
            // Kinds 5 and 10 both call setPtArray, on numeric data with CTNumVal points and on
            // string data with CTStrVal points.
            case 5:
                ((CTNumDataImpl) target).setPtArray((int) t, (CTNumVal) u);
                break;
            case 6:
                ((CTPie3DChartImpl) target).setSerArray((int) t, (CTPieSer) u);
                break;
            case 7:
                ((CTPieChartImpl) target).setSerArray((int) t, (CTPieSer) u);
                break;
            case 8:
                ((CTPieSerImpl) target).setDPtArray((int) t, (CTDPt) u);
                break;
            case 9:
                ((CTRadarSerImpl) target).setDPtArray((int) t, (CTDPt) u);
                break;
            case 10:
                ((CTStrDataImpl) target).setPtArray((int) t, (CTStrVal) u);
                break;
            // Kinds 11 to 25 address lists from the main drawing schema: connection sites, dash
            // stops, style lists, geometry guides, gradient stops, paths, and table and text
            // structures.
            case 11:
                ((CTConnectionSiteListImpl) target).setCxnArray((int) t, (CTConnectionSite) u);
                break;
            case 12:
                ((CTDashStopListImpl) target).setDsArray((int) t, (CTDashStop) u);
                break;
            case 13:
                ((CTEffectStyleListImpl) target).setEffectStyleArray((int) t, (CTEffectStyleItem) u);
                break;
            case 14:
                ((CTGeomGuideListImpl) target).setGdArray((int) t, (CTGeomGuide) u);
                break;
            case 15:
                ((CTGradientStopListImpl) target).setGsArray((int) t, (CTGradientStop) u);
                break;
            case 16:
                ((CTLineStyleListImpl) target).setLnArray((int) t, (CTLineProperties) u);
                break;
            case 17:
                ((CTOfficeArtExtensionListImpl) target).setExtArray((int) t, (CTOfficeArtExtension) u);
                break;
            // This case also calls setPtArray, but on a cubic Bezier path segment holding
            // CTAdjPoint2D points, unlike the chart data kinds 5 and 10.
            case 18:
                ((CTPath2DCubicBezierToImpl) target).setPtArray((int) t, (CTAdjPoint2D) u);
                break;
            case 19:
                ((CTPath2DListImpl) target).setPathArray((int) t, (CTPath2D) u);
                break;
            case 20:
                ((CTTableGridImpl) target).setGridColArray((int) t, (CTTableCol) u);
                break;
            case 21:
                ((CTTableImpl) target).setTrArray((int) t, (CTTableRow) u);
                break;
            // Kinds 20 to 22 step down a table through grid columns, rows of a table and cells of
            // a row, so replacing a cell needs the row element as target, not the table.
            case 22:
                ((CTTableRowImpl) target).setTcArray((int) t, (CTTableCell) u);
                break;
            case 23:
                ((CTTableStyleListImpl) target).setTblStyleArray((int) t, (CTTableStyle) u);
                break;
            case 24:
                ((CTTextBodyImpl) target).setPArray((int) t, (CTTextParagraph) u);
                break;
            case 25:
                ((CTTextTabStopListImpl) target).setTabArray((int) t, (CTTextTabStop) u);
                break;
            // Replaces a choice within an alternate-content block; the target is the nested
            // AlternateContentImpl, not the enclosing document.
            case 26:
                ((AlternateContentDocumentImpl.AlternateContentImpl) target).setChoiceArray((int) t, (AlternateContentDocument.AlternateContent.Choice) u);
                break;
            // Replaces one property in a custom properties collection.
            case 27:
                ((CTPropertiesImpl) target).setPropertyArray((int) t, (CTProperty) u);
                break;
            // Kind 28 sets an entry of the e array of a CTDImpl math element, each entry a
            // CTOMathArg.
            case 28:
                ((CTDImpl) target).setEArray((int) t, (CTOMathArg) u);
                break;
            // Any kind outside 0 to 28, negatives included, lands here and treats the target as
            // CTMCSImpl, setting an entry of its mc array.
            default:
                ((CTMCSImpl) target).setMcArray((int) t, (CTMC) u);
                break;
        }
    }
}
