/*
 * Writes one value into one repeating child array of a CTClientDataImpl, with a selector fixed at
 * construction choosing the array and whether to replace or insert. The value types vary by case:
 * STTrueFalseBlank.Enum, BigInteger, String or XmlString. Each is cast inline in the call, so a
 * mismatched type throws ClassCastException before the write. Most arrays come in set and insert
 * pairs at neighbouring selectors, where the set replaces the element at the position and the
 * insert adds one there and moves the rest up. The selector numbering here is separate and does
 * not line up with ClientDataArraySetter.
 */
package app.clientdata;

import org.apache.xmlbeans.XmlString;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataEnumSetter implements BiConsumer {
    /**
     * Selector chosen once; any value outside 0 to 28 replaces a MoveWithCells entry.
     */
    public final int index;
    public final CTClientDataImpl data;

    public ClientDataEnumSetter(CTClientDataImpl data, int index) {
        this.index = index;
        this.data = data;
    }
    @Override
    public void accept(Object o, Object o2) {
        // A null or non-Integer position fails here, before any case runs.
        int i = (Integer)o;
        switch (index){
            case  0: data.setPrintObjectArray(i, (STTrueFalseBlank.Enum)o2); return;
            case  1: data.insertPrintObject(i, (STTrueFalseBlank.Enum)o2); return;
            // This is the only AutoFill case here, and it inserts; replacing an AutoFill value
            // goes through ClientDataArraySetter selector 27.
            case  2: data.insertAutoFill(i, (STTrueFalseBlank.Enum)o2); return;
            // WidthMin, Min, Max and Inc take BigInteger, so a value such as 10 must be passed as
            // BigInteger.valueOf(10), not as an Integer, or the cast fails.
            case  3: data.setWidthMinArray(i, (BigInteger)o2); return;
            case  4: data.insertWidthMin(i, (BigInteger)o2); return;
            case  5: data.setLockedArray(i, (STTrueFalseBlank.Enum)o2); return;
            case  6: data.insertLocked(i, (STTrueFalseBlank.Enum)o2); return;
            // This case and case 22 take the XmlString wrapper, while case 12 sets
            // ScriptExtended from a plain String.
            case  7: data.xsetScriptExtendedArray(i, (XmlString)o2); return;
            case  8: data.setNoThreeD2Array(i, (STTrueFalseBlank.Enum)o2); return;
            case  9: data.insertNoThreeD2(i, (STTrueFalseBlank.Enum)o2); return;
            case 10: data.setVisibleArray(i, (STTrueFalseBlank.Enum)o2); return;
            case 11: data.insertVisible(i, (STTrueFalseBlank.Enum)o2); return;
            case 12: data.setScriptExtendedArray(i, (String)o2); return;
            case 13: data.insertScriptExtended(i, (String)o2); return;
            case 14: data.setMinArray(i, (BigInteger)o2); return;
            case 15: data.insertMin(i, (BigInteger)o2); return;
            case 16: data.setCFArray(i, (String)o2); return;
            case 17: data.insertCF(i, (String)o2); return;
            case 18: data.setMaxArray(i, (BigInteger)o2); return;
            case 19: data.insertMax(i, (BigInteger)o2); return;
            case 20: data.setColoredArray(i, (STTrueFalseBlank.Enum)o2); return;
            case 21: data.insertColored(i, (STTrueFalseBlank.Enum)o2); return;
            case 22: data.xsetFmlaGroupArray(i, (XmlString)o2); return;
            case 23: data.setIncArray(i, (BigInteger)o2); return;
            case 24: data.insertInc(i, (BigInteger)o2); return;
            case 25: data.setMultiSelArray(i, (String)o2); return;
            case 26: data.insertMultiSel(i, (String)o2); return;
            case 27: data.setLCTArray(i, (String)o2); return;
            case 28: data.insertLCT(i, (String)o2); return;
            default: data.setMoveWithCellsArray(i, (STTrueFalseBlank.Enum) o2); return;
        }
    }
}
