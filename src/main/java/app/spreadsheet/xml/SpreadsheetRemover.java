/*
 * Removes the child at a given index from one of thirty spreadsheet bean types, choosing the type
 * and child list by a mode fixed at construction. Each accept unboxes the Integer index, casts the
 * stored bean and calls the matching remove method, returning nothing. Its type order mirrors
 * ArraySizeSupplier shifted down by one, since CTCellXfsImpl has no case here and CTMergeCellsImpl
 * takes the default. So a count read with ArraySizeSupplier mode n pairs with a removal in mode
 * n-1 for CTCfRuleImpl through CTIndexedColorsImpl, while CTItemsImpl is the default there and
 * mode 28 here.
 */
package app.spreadsheet.xml;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFunctionGroupsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;

public final class SpreadsheetRemover implements Consumer
{
    // Selects which bean type the index is removed from.
    public final int       __mode;
    /**
     * Held by reference, so removals edit the caller's document in place; its class must match the
     * cast for the mode.
     */
    public final XmlComplexContentImpl         __bean;

    /**
     * Stores both values unchecked, so a mismatch surfaces as ClassCastException on the first
     * accept.
     */
    public SpreadsheetRemover(final XmlComplexContentImpl bean, final int mode)
    {
        this.__mode = mode;
        this.__bean = bean;
    }

    /**
     * For example, mode 21 with index 0 on a CTFillsImpl holding three fills removes the first,
     * leaving two whose indexes are now 0 and 1.
     */
    @Override
    public final void accept(final Object value)
    {
        // A null index throws NullPointerException on unboxing and a non-Integer throws
        // ClassCastException, both before the bean changes.
        final int index = (Integer) value;
        switch (this.__mode) {
            // Removes from the same CTCfRuleImpl formula list that FormulaSlotFunction reads and
            // inserts into and FormulaSlotSetter writes.
            case 0:
                ((CTCfRuleImpl) this.__bean).removeFormula(index);
                break;
            case 1:
                ((CTColFieldsImpl) this.__bean).removeField(index);
                break;
            case 2:
                ((CTColsImpl) this.__bean).removeCol(index);
                break;
            case 3:
                ((CTCommentListImpl) this.__bean).removeComment(index);
                break;
            case 4:
                ((CTConditionalFormattingImpl) this.__bean).removeCfRule(index);
                break;
            case 5:
                ((CTControlsImpl) this.__bean).removeControl(index);
                break;
            case 6:
                ((CTCustomPropertiesImpl) this.__bean).removeCustomPr(index);
                break;
            case 7:
                ((CTCustomSheetViewsImpl) this.__bean).removeCustomSheetView(index);
                break;
            case 8:
                ((CTCustomWorkbookViewsImpl) this.__bean).removeCustomWorkbookView(index);
                break;
            // Modes 9 and 25 both remove cfvo children, under a data-bar and an icon-set parent
            // respectively, so the bean's type must match the mode chosen.
            case 9:
                ((CTDataBarImpl) this.__bean).removeCfvo(index);
                break;
            case 10:
                ((CTDataFieldsImpl) this.__bean).removeDataField(index);
                break;
            case 11:
                ((CTDataValidationsImpl) this.__bean).removeDataValidation(index);
                break;
            case 12:
                ((CTDefinedNamesImpl) this.__bean).removeDefinedName(index);
                break;
            case 13:
                ((CTDxfsImpl) this.__bean).removeDxf(index);
                break;
            case 14:
                ((CTExtensionListImpl) this.__bean).removeExt(index);
                break;
            case 15:
                ((CTExternalDefinedNamesImpl) this.__bean).removeDefinedName(index);
                break;
            // Modes 15 to 20 cover the external-link types, from defined names and references down
            // to rows and their cells; removing a row at mode 18 drops that row's cells with it.
            case 16:
                ((CTExternalReferencesImpl) this.__bean).removeExternalReference(index);
                break;
            case 17:
                ((CTExternalRowImpl) this.__bean).removeCell(index);
                break;
            case 18:
                ((CTExternalSheetDataImpl) this.__bean).removeRow(index);
                break;
            case 19:
                ((CTExternalSheetDataSetImpl) this.__bean).removeSheetData(index);
                break;
            case 20:
                ((CTExternalSheetNamesImpl) this.__bean).removeSheetName(index);
                break;
            case 21:
                ((CTFillsImpl) this.__bean).removeFill(index);
                break;
            case 22:
                ((CTFontsImpl) this.__bean).removeFont(index);
                break;
            case 23:
                ((CTFunctionGroupsImpl) this.__bean).removeFunctionGroup(index);
                break;
            case 24:
                ((CTHyperlinksImpl) this.__bean).removeHyperlink(index);
                break;
            case 25:
                ((CTIconSetImpl) this.__bean).removeCfvo(index);
                break;
            case 26:
                ((CTIgnoredErrorsImpl) this.__bean).removeIgnoredError(index);
                break;
            case 27:
                ((CTIndexedColorsImpl) this.__bean).removeRgbColor(index);
                break;
            case 28:
                ((CTItemsImpl) this.__bean).removeItem(index);
                break;
            // Every mode outside 0 to 28, negatives included, removes a mergeCell from a
            // CTMergeCellsImpl, or throws ClassCastException if the bean is another type.
            default:
                ((CTMergeCellsImpl) this.__bean).removeMergeCell(index);
                break;
        }
    }
}
