/*
 * Writes one value into a target object, and the mode fixed at construction decides which typed
 * call is made. Modes 0 to 27 cast the target to a spreadsheet or word-processing XML bean and
 * call its indexed array setter with the index unboxed to an int. Mode 28 treats the pair as a
 * request header on a connection, and every other mode goes to the default branch. The raw
 * BiConsumer type means none of these casts is checked at compile time, so a mismatch between
 * target, mode and arguments only shows up as a ClassCastException when accept runs.
 */
package app.spreadsheet.xml;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.function.BiConsumer;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFCreationHelper;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSortCondition;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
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
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTComment;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

/**
 * Sets the element at an index of one of the target's arrays, the setter being chosen by mode.
 * Mode 28 sets a request property on a connection; any unmatched mode hands a map, a name and a
 * workbook to {@code XSSFCreationHelper}.
 */
public final class ArrayElementSetter implements BiConsumer {

    /**
     * Must be an instance of the class that the chosen mode casts to, for example a CTRowImpl for
     * mode 0 or a HashMap for the default branch; nothing checks this until accept is called.
     */
    public final Object target;
    /**
     * Values 0 to 28 each select one specific call. Every other int, including negatives and 29,
     * falls through to the default branch and does not raise an error.
     */
    public final int mode;

    /**
     * Performs no validation, so a target whose type does not fit the mode is accepted here and
     * fails later, on each call to accept.
     */
    public ArrayElementSetter(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * For modes 0 to 27 the index is cast to Integer before any setter runs. A null index
     * therefore throws NullPointerException during unboxing, and a non-Integer index throws
     * ClassCastException. The bean setters replace the element already at that position rather
     * than appending one.
     */
    public final void accept(final Object index, final Object value) {
        // The mode is fixed for the life of the object, so one instance always reaches the same
        // branch. Handling a different array needs a separate instance.
        switch (mode) {
            // Worked example: new ArrayElementSetter(row, 0).accept(2, cell) unboxes 2 and puts
            // cell at position 2 of the row's cell array, which is the third cell.
            case 0:
                ((CTRowImpl)target).setCArray(((Integer)index).intValue(), (CTCell)value);
                break;
            // The target here is the sheet-data bean, and its row array receives the CTRow. The
            // same index rules as mode 0 apply.
            case 1:
                ((CTSheetDataImpl)target).setRowArray(((Integer)index).intValue(), (CTRow)value);
                break;
            case 2:
                ((CTSheetViewImpl)target).setSelectionArray(((Integer)index).intValue(), (CTSelection)value);
                break;
            case 3:
                ((CTSheetViewsImpl)target).setSheetViewArray(((Integer)index).intValue(), (CTSheetView)value);
                break;
            case 4:
                ((CTSheetsImpl)target).setSheetArray(((Integer)index).intValue(), (CTSheet)value);
                break;
            case 5:
                ((CTSingleXmlCellsImpl)target).setSingleXmlCellArray(((Integer)index).intValue(), (CTSingleXmlCell)value);
                break;
            case 6:
                ((CTSortStateImpl)target).setSortConditionArray(((Integer)index).intValue(), (CTSortCondition)value);
                break;
            // The shared-strings bean stores each entry as CTRst, so the value must be that
            // rich-string type, not a plain String.
            case 7:
                ((CTSstImpl)target).setSiArray(((Integer)index).intValue(), (CTRst)value);
                break;
            case 8:
                ((CTTableColumnsImpl)target).setTableColumnArray(((Integer)index).intValue(), (CTTableColumn)value);
                break;
            case 9:
                ((CTTablePartsImpl)target).setTablePartArray(((Integer)index).intValue(), (CTTablePart)value);
                break;
            case 10:
                ((CTTableStyleImpl)target).setTableStyleElementArray(((Integer)index).intValue(), (CTTableStyleElement)value);
                break;
            case 11:
                ((CTTableStylesImpl)target).setTableStyleArray(((Integer)index).intValue(), (CTTableStyle)value);
                break;
            case 12:
                ((CTWorkbookImpl)target).setFileRecoveryPrArray(((Integer)index).intValue(), (CTFileRecoveryPr)value);
                break;
            // Modes 13 to 27 work on word-processing beans rather than spreadsheet beans, but they
            // follow the same unbox-and-set pattern.
            case 13:
                ((CTAbstractNumImpl)target).setLvlArray(((Integer)index).intValue(), (CTLvl)value);
                break;
            case 14:
                ((CTCommentsImpl)target).setCommentArray(((Integer)index).intValue(), (CTComment)value);
                break;
            case 15:
                ((CTCustomXmlPrImpl)target).setAttrArray(((Integer)index).intValue(), (CTAttr)value);
                break;
            // Modes 16 and 17 both take a CTFtnEdn value, so the cast cannot tell a footnote
            // object from an endnote object. Only the target class decides which collection is
            // changed.
            case 16:
                ((CTEndnotesImpl)target).setEndnoteArray(((Integer)index).intValue(), (CTFtnEdn)value);
                break;
            case 17:
                ((CTFootnotesImpl)target).setFootnoteArray(((Integer)index).intValue(), (CTFtnEdn)value);
                break;
            case 18:
                ((CTLatentStylesImpl)target).setLsdExceptionArray(((Integer)index).intValue(), (CTLsdException)value);
                break;
            case 19:
                ((CTNumImpl)target).setLvlOverrideArray(((Integer)index).intValue(), (CTNumLvl)value);
                break;
            // Modes 20 and 21 call a setter of the same name with the same value type. They differ
            // only in whether the target is a combo box or a drop-down list bean.
            case 20:
                ((CTSdtComboBoxImpl)target).setListItemArray(((Integer)index).intValue(), (CTSdtListItem)value);
                break;
            case 21:
                ((CTSdtDropDownListImpl)target).setListItemArray(((Integer)index).intValue(), (CTSdtListItem)value);
                break;
            case 22:
                ((CTSdtEndPrImpl)target).setRPrArray(((Integer)index).intValue(), (CTRPr)value);
                break;
            case 23:
                ((CTSettingsImpl)target).setAttachedSchemaArray(((Integer)index).intValue(), (CTString)value);
                break;
            // Mode 24 shares the CTAttr value type with mode 15 but writes into a smart-tag
            // property bean instead of a custom XML property bean.
            case 24:
                ((CTSmartTagPrImpl)target).setAttrArray(((Integer)index).intValue(), (CTAttr)value);
                break;
            case 25:
                ((CTStylesImpl)target).setStyleArray(((Integer)index).intValue(), (CTStyle)value);
                break;
            case 26:
                ((CTTabsImpl)target).setTabArray(((Integer)index).intValue(), (CTTabStop)value);
                break;
            case 27:
                ((CTTblGridBaseImpl)target).setGridColArray(((Integer)index).intValue(), (CTTblGridCol)value);
                break;
            // This is the one numbered mode whose index is a String header name, not an Integer.
            // HttpURLConnection replaces any existing value for the same key, throws
            // NullPointerException for a null key, and throws IllegalStateException once the
            // connection is open, so this must run before connecting.
            case 28:
                ((HttpURLConnection)target).setRequestProperty((String)index, (String)value);
                break;
            // Any mode outside 0 to 28 reaches this branch, so an out-of-range mode is not
            // rejected. It instead requires a HashMap target, a String index and a Workbook value,
            // or the casts throw.
            default:
                // The static helper is called with the map, the name and the workbook exactly as
                // passed, with no conversion by this class.
                XSSFCreationHelper.a((HashMap)target, (String)index, (Workbook)value);
        }
    }

}
