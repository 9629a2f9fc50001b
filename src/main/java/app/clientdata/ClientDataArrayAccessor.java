/*
 * Wraps one CTClientDataImpl and one fixed selector so that a single repeating child array of that
 * XMLBeans element can be reached through the generic Function interface. The selector is stored
 * at construction and never changes, so each instance always targets the same array, and apply
 * only supplies the position. Depending on the selector, apply returns the plain value at that
 * position, its schema wrapper, or a newly inserted element, so some instances read and others
 * change the element.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ClientDataArrayAccessor implements Function {
    /**
     * Selector chosen once at construction; 0 to 28 each pick a named case, and every other value,
     * negatives included, falls to the default Anchor wrapper read.
     */
    public final int index;
    public final CTClientDataImpl data;

    public ClientDataArrayAccessor(CTClientDataImpl data, int index) {
        this.index = index;
        this.data = data;
    }
    @Override
    public Object apply(Object o) {
        // The argument must be an Integer: a null throws NullPointerException on unboxing and any
        // other type throws ClassCastException, both before any array is touched.
        int i = (Integer)o;
        switch (index){
            // The get calls return plain values, the xget calls return schema wrappers, and the
            // insertNew calls add an empty element at i, moving later ones up, and return it; for
            // example selector 2 with position 0 makes a new first TextVAlign.
            case  0: return data.getSelArray(i);
            case  1: return data.xgetTextVAlignArray(i);
            case  2: return data.insertNewTextVAlign(i);
            case  3: return data.xgetFmlaLinkArray(i);
            case  4: return data.insertNewFmlaLink(i);
            case  5: return data.xgetDisabledArray(i);
            case  6: return data.xgetPrintObjectArray(i);
            case  7: return data.insertNewPrintObject(i);
            case  8: return data.getListItemArray(i);
            case  9: return data.xgetScriptTextArray(i);
            case 10: return data.insertNewScriptText(i);
            case 11: return data.insertNewDisabled(i);
            case 12: return data.xgetAutoLineArray(i);
            case 13: return data.insertNewAutoLine(i);
            case 14: return data.xgetNoThreeDArray(i);
            case 15: return data.insertNewNoThreeD(i);
            case 16: return data.xgetListItemArray(i);
            case 17: return data.insertNewListItem(i);
            case 18: return data.xgetMinArray(i);
            case 19: return data.insertNewMin(i);
            case 20: return data.xgetAutoPictArray(i);
            case 21: return data.insertNewAutoPict(i);
            case 22: return data.getLockTextArray(i);
            case 23: return data.xgetFmlaMacroArray(i);
            case 24: return data.insertNewFmlaMacro(i);
            case 25: return data.xgetMultiSelArray(i);
            case 26: return data.insertNewMultiSel(i);
            case 27: return data.getMapOCXArray(i);
            case 28: return data.getAccelArray(i);
            default: return data.xgetAnchorArray(i);
        }
    }
}
