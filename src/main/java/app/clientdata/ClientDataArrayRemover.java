/*
 * Deletes one element, at a given position, from one repeating child array of a CTClientDataImpl,
 * with the array fixed by the selector given at construction. As a Consumer it returns nothing,
 * and the chosen remove call is its only effect. Selector numbers line up with
 * ClientDataArraySizer in every case except two swapped pairs: 6 and 7 swap Disabled and NoThreeD,
 * and 19 and 20 swap AutoFill and ScriptExtended. At those four values, a size taken with the
 * sizer at the same selector describes a different array.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Consumer;

public final class ClientDataArrayRemover implements Consumer {
    /**
     * Values outside 0 to 28 all remove from the UIObj array.
     */
    public final int index;
    public final CTClientDataImpl data;

    public ClientDataArrayRemover(CTClientDataImpl data, int index) {
        this.index = index;
        this.data = data;
    }
    @Override
    public void accept(Object o) {
        // Unboxing fails on a null and the cast fails on a non-Integer, in both cases before
        // anything is removed.
        int i = (Integer)o;
        switch (index){
            // Each case returns right after its call, so control never falls into the next
            // removal; removing at a position moves later elements down by one, so removing
            // position 0 and then position 1 deletes the original first and third elements.
            case  0: data.removeTextVAlign(i);     return;
            case  1: data.removeFmlaLink(i);       return;
            case  2: data.removePrintObject(i);    return;
            case  3: data.removeListItem(i);       return;
            case  4: data.removeScriptText(i);     return;
            case  5: data.removeAutoLine(i);       return;
            case  6: data.removeDisabled(i);       return;
            case  7: data.removeNoThreeD(i);       return;
            case  8: data.removeMin(i);            return;
            case  9: data.removeAutoPict(i);       return;
            case 10: data.removeLockText(i);       return;
            case 11: data.removeFmlaMacro(i);      return;
            case 12: data.removeMultiSel(i);       return;
            case 13: data.removeMapOCX(i);         return;
            case 14: data.removeAccel(i);          return;
            case 15: data.removeAnchor(i);         return;
            case 16: data.removeNoThreeD2(i);      return;
            case 17: data.removeAutoScale(i);      return;
            case 18: data.removeMultiLine(i);      return;
            case 19: data.removeAutoFill(i);       return;
            case 20: data.removeScriptExtended(i); return;
            case 21: data.removeVisible(i);        return;
            case 22: data.removeCF(i);             return;
            case 23: data.removeMax(i);            return;
            case 24: data.removeColored(i);        return;
            case 25: data.removeFmlaGroup(i);      return;
            case 26: data.removeInc(i);            return;
            case 27: data.removeLCT(i);            return;
            case 28: data.removeScriptLanguage(i); return;
            default: data.removeUIObj(i);          return;
        }
    }
}
