/*
 * Writes one element into an indexed child list of any of thirty XMLBeans spreadsheet container
 * types through a single raw BiConsumer taking an Integer index and the new element. The
 * constructor binds a target and a mode. On each call, accept uses the mode to choose the Impl
 * class to cast the target to, the element type to cast the value to, and the setXArray method to
 * call. The mode and the target's runtime class must therefore agree, or the cast throws
 * ClassCastException. This class is the write counterpart of the get/insert accessors: for
 * example, mode 1 sets views on the same CTCustomWorkbookViewsImpl type that
 * CustomWorkbookViewAccessor reads.
 */
package app.spreadsheet.xml;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCustomWorkbookView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataValidation;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetData;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIgnoredError;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTProtectedRange;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor;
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
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;

/**
 * Modes follow the alphabetical order of the target class names, from CTCustomSheetViewsImpl as 0
 * to CTRowFieldsImpl as the default. They exist only as bare numbers in the switch below, so each
 * caller must pass the number that matches its target's class.
 */
public final class IndexedArraySetter implements BiConsumer {
    /**
     * Identifies the delegate type.
     */
    public final int mode;

    /**
     * Typed as XmlComplexContentImpl so one field can hold any of the thirty Impl types. The mode must match the
     * runtime class.
     */
    public final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target;

    /**
     * Neither argument is checked here. A mismatched mode or a null target shows up only when
     * accept runs.
     */
    public IndexedArraySetter(final org.apache.xmlbeans.impl.values.XmlComplexContentImpl target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        // The index is unboxed before the target is cast, so a null or non-Integer index fails
        // first, whatever the mode.
        final int i = (int) index;
        // Each branch casts twice: the target to the Impl class for that mode and the value to its
        // element type. For example, mode 14 needs a CTFillsImpl target and a CTFill value, and
        // passing a CTFont there throws ClassCastException before anything is written. The index
        // must name an existing element, because setXArray replaces an entry rather than appending
        // one.
        switch (mode) {
            case 0: {
                ((CTCustomSheetViewsImpl) target).setCustomSheetViewArray(i, (CTCustomSheetView) value);
                break;
            }
            case 1: {
                ((CTCustomWorkbookViewsImpl) target).setCustomWorkbookViewArray(i, (CTCustomWorkbookView) value);
                break;
            }
            // Modes 2 and 17 both take a CTCfvo value. Only the mode decides whether it is written
            // into a data bar or an icon set target.
            case 2: {
                ((CTDataBarImpl) target).setCfvoArray(i, (CTCfvo) value);
                break;
            }
            case 3: {
                ((CTDataFieldsImpl) target).setDataFieldArray(i, (CTDataField) value);
                break;
            }
            case 4: {
                ((CTDataValidationsImpl) target).setDataValidationArray(i, (CTDataValidation) value);
                break;
            }
            // Modes 5 and 8 both call setDefinedNameArray but on different containers with
            // different element types: this mode takes a CTDefinedName, and mode 8 takes a
            // CTExternalDefinedName.
            case 5: {
                ((CTDefinedNamesImpl) target).setDefinedNameArray(i, (CTDefinedName) value);
                break;
            }
            case 6: {
                ((CTDxfsImpl) target).setDxfArray(i, (CTDxf) value);
                break;
            }
            case 7: {
                ((CTExtensionListImpl) target).setExtArray(i, (CTExtension) value);
                break;
            }
            case 8: {
                ((CTExternalDefinedNamesImpl) target).setDefinedNameArray(i, (CTExternalDefinedName) value);
                break;
            }
            case 9: {
                ((CTExternalReferencesImpl) target).setExternalReferenceArray(i, (CTExternalReference) value);
                break;
            }
            // Modes 10, 11 and 12 cover three nesting levels: a cell inside a CTExternalRowImpl, a
            // row inside a CTExternalSheetDataImpl, and a whole sheet-data entry inside a
            // CTExternalSheetDataSetImpl.
            case 10: {
                ((CTExternalRowImpl) target).setCellArray(i, (CTExternalCell) value);
                break;
            }
            case 11: {
                ((CTExternalSheetDataImpl) target).setRowArray(i, (CTExternalRow) value);
                break;
            }
            // Replacing a sheet-data entry at this level swaps out all the rows beneath it at
            // once, while mode 11 changes only one row.
            case 12: {
                ((CTExternalSheetDataSetImpl) target).setSheetDataArray(i, (CTExternalSheetData) value);
                break;
            }
            case 13: {
                ((CTExternalSheetNamesImpl) target).setSheetNameArray(i, (CTExternalSheetName) value);
                break;
            }
            case 14: {
                ((CTFillsImpl) target).setFillArray(i, (CTFill) value);
                break;
            }
            case 15: {
                ((CTFontsImpl) target).setFontArray(i, (CTFont) value);
                break;
            }
            case 16: {
                ((CTHyperlinksImpl) target).setHyperlinkArray(i, (CTHyperlink) value);
                break;
            }
            case 17: {
                ((CTIconSetImpl) target).setCfvoArray(i, (CTCfvo) value);
                break;
            }
            case 18: {
                ((CTIgnoredErrorsImpl) target).setIgnoredErrorArray(i, (CTIgnoredError) value);
                break;
            }
            case 19: {
                ((CTIndexedColorsImpl) target).setRgbColorArray(i, (CTRgbColor) value);
                break;
            }
            case 20: {
                ((CTItemsImpl) target).setItemArray(i, (CTItem) value);
                break;
            }
            case 21: {
                ((CTMergeCellsImpl) target).setMergeCellArray(i, (CTMergeCell) value);
                break;
            }
            case 22: {
                ((CTNumFmtsImpl) target).setNumFmtArray(i, (CTNumFmt) value);
                break;
            }
            case 23: {
                ((CTOleObjectsImpl) target).setOleObjectArray(i, (CTOleObject) value);
                break;
            }
            // The CTPageBreakImpl element method is setBrkArray and takes CTBreak, so the element
            // type cannot be inferred from the container name here.
            case 24: {
                ((CTPageBreakImpl) target).setBrkArray(i, (CTBreak) value);
                break;
            }
            case 25: {
                ((CTPageFieldsImpl) target).setPageFieldArray(i, (CTPageField) value);
                break;
            }
            case 26: {
                ((CTPivotCachesImpl) target).setPivotCacheArray(i, (CTPivotCache) value);
                break;
            }
            case 27: {
                ((CTPivotFieldsImpl) target).setPivotFieldArray(i, (CTPivotField) value);
                break;
            }
            case 28: {
                ((CTProtectedRangesImpl) target).setProtectedRangeArray(i, (CTProtectedRange) value);
                break;
            }
            // Every mode outside 0 to 28, including negative values, ends up here and treats the
            // target as CTRowFieldsImpl. An out-of-range mode paired with any other container
            // therefore throws ClassCastException instead of being ignored.
            default: {
                ((CTRowFieldsImpl) target).setFieldArray(i, (CTField) value);
                break;
            }
        }
    }
}
