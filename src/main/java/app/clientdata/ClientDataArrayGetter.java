/*
 * Same shape as the accessor but with a different table: one CTClientDataImpl and a fixed
 * selector, with apply taking a boxed position into one repeating child array. The cases mix get
 * calls that return the plain value, xget calls that return the schema wrapper, and insertNew
 * calls that add and return an empty element, so even though it is a Function, some selectors
 * change the element. Selector numbers are not shared with the accessor: selector 8 here reads
 * Anchor values, while in the accessor it reads ListItem values.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ClientDataArrayGetter implements Function {
    /**
     * Any selector outside 0 to 28 ends in the default UIObj read.
     */
    public final int index;
    public final CTClientDataImpl data;

    public ClientDataArrayGetter(CTClientDataImpl data, int index) {
        this.index = index;
        this.data = data;
    }
    @Override
    public Object apply(Object o) {
        // A null or non-Integer argument fails here, before the switch runs.
        int i = (Integer)o;
        switch (index) {
            // For example, selector 0 with position 2 inserts a new Anchor element third in the
            // list and returns it; calling it twice with 2 leaves two new elements, the first one
            // pushed to position 3.
            case  0: return data.insertNewAnchor(i);
            case  1: return data.xgetNoThreeD2Array(i);
            case  2: return data.insertNewNoThreeD2(i);
            case  3: return data.xgetAutoScaleArray(i);
            case  4: return data.insertNewAutoScale(i);
            case  5: return data.xgetMultiLineArray(i);
            case  6: return data.insertNewMultiLine(i);
            case  7: return data.getAutoFillArray(i);
            case  8: return data.getAnchorArray(i);
            case  9: return data.getAutoLineArray(i);
            case 10: return data.getPrintObjectArray(i);
            case 11: return data.getWidthMinArray(i);
            case 12: return data.getLockedArray(i);
            case 13: return data.xgetScriptExtendedArray(i);
            case 14: return data.insertNewScriptExtended(i);
            case 15: return data.getNoThreeD2Array(i);
            case 16: return data.getVisibleArray(i);
            case 17: return data.getScriptExtendedArray(i);
            case 18: return data.getMinArray(i);
            case 19: return data.getCFArray(i);
            case 20: return data.getMaxArray(i);
            case 21: return data.getColoredArray(i);
            case 22: return data.xgetFmlaGroupArray(i);
            case 23: return data.insertNewFmlaGroup(i);
            case 24: return data.getIncArray(i);
            case 25: return data.getMoveWithCellsArray(i);
            case 26: return data.getMultiSelArray(i);
            case 27: return data.getLCTArray(i);
            case 28: return data.getScriptLanguageArray(i);
            default: return data.getUIObjArray(i);
        }
    }
}
