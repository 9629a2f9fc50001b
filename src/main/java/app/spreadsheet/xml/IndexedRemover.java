/*
 * Removes the child element at a given index from one XmlBeans bean, choosing both the bean type
 * and which repeated child to remove by an integer mode fixed at construction. Each accept unboxes
 * the Integer index, casts the stored bean to the type for the mode and calls that type's remove
 * method, so later children move down by one index. Modes 0 to 21 name spreadsheet types, while 22
 * to 28 and the default name wordprocessing types, so one class spans both document schemas. Every
 * mode outside 0 to 28 lands on the numbering-override removal.
 */
package app.spreadsheet.xml;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCacheRecordsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;

public final class IndexedRemover implements Consumer
{
    // Selects which bean type the index is removed from.
    public final int __mode;
    /**
     * The bean whose children are removed, held by reference, so removals change the caller's
     * document in place; its class must fit the mode's cast, or accept throws ClassCastException.
     */
    public final XmlComplexContentImpl __bean;

    /**
     * Neither argument is checked, so a bean and mode that do not match fail only when accept
     * runs.
     */
    public IndexedRemover(final XmlComplexContentImpl bean, final int mode)
    {
        this.__mode = mode;
        this.__bean = bean;
    }

    /**
     * Returns nothing, so a caller that needs the new count must read it elsewhere; for example
     * mode 11 with index 0 on a CTSheetDataImpl holding three rows leaves two, with the old second
     * row now at index 0.
     */
    @Override
    public final void accept(final Object value)
    {
        // A null index throws NullPointerException while unboxing, and any non-Integer value
        // throws ClassCastException, both before the switch runs.
        final int index = (Integer) value;
        switch (this.__mode) {
            case 0:
                ((CTNumFmtsImpl) this.__bean).removeNumFmt(index);
                break;
            case 1:
                ((CTOleObjectsImpl) this.__bean).removeOleObject(index);
                break;
            case 2:
                ((CTPageBreakImpl) this.__bean).removeBrk(index);
                break;
            case 3:
                ((CTPageFieldsImpl) this.__bean).removePageField(index);
                break;
            case 4:
                ((CTPivotCacheRecordsImpl) this.__bean).removeR(index);
                break;
            case 5:
                ((CTPivotCachesImpl) this.__bean).removePivotCache(index);
                break;
            case 6:
                ((CTPivotFieldsImpl) this.__bean).removePivotField(index);
                break;
            // Works on a single protected range and removes one of its security descriptors, while
            // mode 8 removes whole ranges from the parent list.
            case 7:
                ((CTProtectedRangeImpl) this.__bean).removeSecurityDescriptor(index);
                break;
            case 8:
                ((CTProtectedRangesImpl) this.__bean).removeProtectedRange(index);
                break;
            case 9:
                ((CTRowFieldsImpl) this.__bean).removeField(index);
                break;
            // Removes one c child from a row, whereas mode 11 removes a whole row from the sheet
            // data and so drops all of that row's cells with it.
            case 10:
                ((CTRowImpl) this.__bean).removeC(index);
                break;
            case 11:
                ((CTSheetDataImpl) this.__bean).removeRow(index);
                break;
            case 12:
                ((CTSheetViewsImpl) this.__bean).removeSheetView(index);
                break;
            case 13:
                ((CTSheetsImpl) this.__bean).removeSheet(index);
                break;
            case 14:
                ((CTSingleXmlCellsImpl) this.__bean).removeSingleXmlCell(index);
                break;
            case 15:
                ((CTSortStateImpl) this.__bean).removeSortCondition(index);
                break;
            case 16:
                ((CTSstImpl) this.__bean).removeSi(index);
                break;
            case 17:
                ((CTTableColumnsImpl) this.__bean).removeTableColumn(index);
                break;
            case 18:
                ((CTTablePartsImpl) this.__bean).removeTablePart(index);
                break;
            case 19:
                ((CTTableStyleImpl) this.__bean).removeTableStyleElement(index);
                break;
            case 20:
                ((CTTableStylesImpl) this.__bean).removeTableStyle(index);
                break;
            // Targets the workbook itself, removing one of its fileRecoveryPr children rather than
            // an item of a dedicated list type.
            case 21:
                ((CTWorkbookImpl) this.__bean).removeFileRecoveryPr(index);
                break;
            // From here on the casts are to wordprocessing types, so a spreadsheet bean passed
            // with one of these modes throws ClassCastException.
            case 22:
                ((CTAbstractNumImpl) this.__bean).removeLvl(index);
                break;
            case 23:
                ((CTColumnsImpl) this.__bean).removeCol(index);
                break;
            case 24:
                ((CTCommentsImpl) this.__bean).removeComment(index);
                break;
            case 25:
                ((CTCustomXmlPrImpl) this.__bean).removeAttr(index);
                break;
            case 26:
                ((CTEndnotesImpl) this.__bean).removeEndnote(index);
                break;
            case 27:
                ((CTFootnotesImpl) this.__bean).removeFootnote(index);
                break;
            case 28:
                ((CTLatentStylesImpl) this.__bean).removeLsdException(index);
                break;
            // Catches every mode other than 0 to 28, negatives included, so such a mode removes a
            // lvlOverride from a CTNumImpl or throws ClassCastException for any other bean.
            default:
                ((CTNumImpl) this.__bean).removeLvlOverride(index);
                break;
        }
    }
}
