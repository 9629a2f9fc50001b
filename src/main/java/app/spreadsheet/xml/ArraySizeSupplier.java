/*
 * Reports how many repeated child elements one XmlBeans spreadsheet bean holds, choosing the bean
 * type and child array by an integer mode fixed at construction. Each call to get casts the stored
 * bean to the type that mode names and returns that type's sizeOf count, autoboxed to an Integer
 * because the raw Supplier returns Object. Modes 0 to 28 each name one type, and every other
 * value, negative ones included, falls to the items count. The mode numbering belongs to this
 * class alone: the same bean type can carry a different number in the removers, for example
 * CTColsImpl is 3 here but 2 in SpreadsheetRemover.
 */
package app.spreadsheet.xml;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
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

public final class ArraySizeSupplier implements Supplier
{
    // Selects which bean type and array is measured.
    public final int        __mode;
    /**
     * The wrapped bean, held by reference, so each get reads its current child count; its runtime
     * class must match the type the mode casts to, or get throws ClassCastException.
     */
    public final XmlComplexContentImpl          __bean;

    /**
     * Stores both values without checking them, so a bean and mode that do not match only show up
     * on the first get, not here.
     */
    public ArraySizeSupplier(final XmlComplexContentImpl bean, final int mode)
    {
        this.__mode = mode;
        this.__bean = bean;
    }

    /**
     * Reads the count on every call rather than caching it, so inserts or removals on the bean
     * between calls change the result; for example a CTColsImpl with two col children under mode 3
     * returns 2, then 1 after one is removed.
     */
    @Override
    public final Object get()
    {
        // Several modes reach a child of the same name on different parents, so the mode, not the
        // child name, decides the cast.
        switch (this.__mode) {
            case 0:
                return ((CTCellXfsImpl) this.__bean).sizeOfXfArray();
            case 1:
                return ((CTCfRuleImpl) this.__bean).sizeOfFormulaArray();
            case 2:
                return ((CTColFieldsImpl) this.__bean).sizeOfFieldArray();
            case 3:
                return ((CTColsImpl) this.__bean).sizeOfColArray();
            case 4:
                return ((CTCommentListImpl) this.__bean).sizeOfCommentArray();
            case 5:
                return ((CTConditionalFormattingImpl) this.__bean).sizeOfCfRuleArray();
            case 6:
                return ((CTControlsImpl) this.__bean).sizeOfControlArray();
            case 7:
                return ((CTCustomPropertiesImpl) this.__bean).sizeOfCustomPrArray();
            case 8:
                return ((CTCustomSheetViewsImpl) this.__bean).sizeOfCustomSheetViewArray();
            case 9:
                return ((CTCustomWorkbookViewsImpl) this.__bean).sizeOfCustomWorkbookViewArray();
            case 10:
                return ((CTDataBarImpl) this.__bean).sizeOfCfvoArray();
            case 11:
                return ((CTDataFieldsImpl) this.__bean).sizeOfDataFieldArray();
            case 12:
                return ((CTDataValidationsImpl) this.__bean).sizeOfDataValidationArray();
            case 13:
                return ((CTDefinedNamesImpl) this.__bean).sizeOfDefinedNameArray();
            case 14:
                return ((CTDxfsImpl) this.__bean).sizeOfDxfArray();
            case 15:
                return ((CTExtensionListImpl) this.__bean).sizeOfExtArray();
            // Same defined-name child as mode 13, but read from the external-link parent type, so
            // a bean of the other parent type cannot stand in here.
            case 16:
                return ((CTExternalDefinedNamesImpl) this.__bean).sizeOfDefinedNameArray();
            case 17:
                return ((CTExternalReferencesImpl) this.__bean).sizeOfExternalReferenceArray();
            case 18:
                return ((CTExternalRowImpl) this.__bean).sizeOfCellArray();
            case 19:
                return ((CTExternalSheetDataImpl) this.__bean).sizeOfRowArray();
            case 20:
                return ((CTExternalSheetDataSetImpl) this.__bean).sizeOfSheetDataArray();
            case 21:
                return ((CTExternalSheetNamesImpl) this.__bean).sizeOfSheetNameArray();
            case 22:
                return ((CTFillsImpl) this.__bean).sizeOfFillArray();
            case 23:
                return ((CTFontsImpl) this.__bean).sizeOfFontArray();
            case 24:
                return ((CTFunctionGroupsImpl) this.__bean).sizeOfFunctionGroupArray();
            case 25:
                return ((CTHyperlinksImpl) this.__bean).sizeOfHyperlinkArray();
            // Counts the same cfvo children as mode 10, only under an icon-set parent instead of a
            // data-bar parent.
            case 26:
                return ((CTIconSetImpl) this.__bean).sizeOfCfvoArray();
            case 27:
                return ((CTIgnoredErrorsImpl) this.__bean).sizeOfIgnoredErrorArray();
            case 28:
                return ((CTIndexedColorsImpl) this.__bean).sizeOfRgbColorArray();
            // Catches every mode not listed above, so a mode such as 29 or -1 casts to
            // CTItemsImpl, which throws ClassCastException for any bean not of that type.
            default:
                return ((CTItemsImpl) this.__bean).sizeOfItemArray();
        }
    }
}
