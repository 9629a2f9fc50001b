/*
 * Writes one value into one repeating child array of a CTClientDataImpl, with the array and the
 * kind of write fixed by a selector given at construction, and the position and value passed to
 * accept. Three kinds of write appear. The xset calls replace the element at a position using a
 * schema wrapper such as XmlString, XmlInteger or STTrueFalseBlank. The set calls replace it from
 * a plain String, BigInteger or STTrueFalseBlank.Enum, and the insert calls add a new element at
 * the position and move the rest up. The value is cast to the type the chosen call expects, so
 * callers must match the value type to the selector. Several arrays appear twice, once for set and
 * once for insert, at neighbouring selectors.
 */
package app.clientdata;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlInteger;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataArraySetter implements BiConsumer{
    /**
     * Selector fixed at construction: 0 to 28 pick a case, and any other value uses the default,
     * which inserts into AutoLine rather than replacing.
     */
    public final int index;
    public final CTClientDataImpl data;

    public ClientDataArraySetter(CTClientDataImpl data, int index) {
        this.index = index;
        this.data = data;
    }
    @Override
    public void accept(Object o1, Object o2) {
        // The position is unboxed before the switch, so a null or non-Integer first argument fails
        // even when the value is right.
        int i = (Integer)o1;
        switch (index){
            // Each case casts the value in its own block, so the local name obj can take a
            // different type per case; a value of the wrong type throws ClassCastException before
            // the array is written, for example a String passed to selector 2 fails the
            // STTrueFalseBlank cast.
            case 0: { XmlString obj                = (XmlString)o2;                data.xsetTextVAlignArray(i, obj);  return; }
            case 1: { XmlString obj                = (XmlString)o2;                data.xsetFmlaLinkArray(i, obj);    return; }
            case 2: { STTrueFalseBlank obj            = (STTrueFalseBlank)o2;            data.xsetPrintObjectArray(i, obj); return; }
            case 3: { STTrueFalseBlank obj            = (STTrueFalseBlank)o2;            data.xsetDisabledArray(i, obj);    return; }
            // Selectors 4 and 5 both take a String for ListItem, but 4 overwrites the entry at i
            // while 5 adds a new one there; with two items, selector 5 at position 0 leaves three
            // items and moves the old first item to position 1.
            case 4: { String obj                      = (String)o2;                      data.setListItemArray(i, obj);     return; }
            case 5: { String obj                      = (String)o2;                      data.insertListItem(i, obj);       return; }
            case 6: { XmlString obj                = (XmlString)o2;                data.xsetScriptTextArray(i, obj);  return; }
            case 7: { STTrueFalseBlank obj            = (STTrueFalseBlank)o2;            data.xsetAutoLineArray(i, obj);    return; }
            case 8: { STTrueFalseBlank obj            = (STTrueFalseBlank)o2;            data.xsetNoThreeDArray(i, obj);    return; }
            case 9: { XmlString obj                = (XmlString)o2;                data.xsetListItemArray(i, obj);    return; }
            // This is the only XmlInteger case; Min can also be written from a BigInteger through
            // ClientDataEnumSetter selector 14.
            case 10: { XmlInteger obj                = (XmlInteger)o2;                 data.xsetMinArray(i, obj);         return; }
            case 11: { STTrueFalseBlank obj           = (STTrueFalseBlank)o2;            data.xsetAutoPictArray(i, obj);    return; }
            case 12: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.setLockTextArray(i, obj);     return; }
            case 13: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.insertLockText(i, obj);       return; }
            case 14: { XmlString obj               = (XmlString)o2;                data.xsetFmlaMacroArray(i, obj);   return; }
            case 15: { XmlString obj               = (XmlString)o2;                data.xsetMultiSelArray(i, obj);    return; }
            case 16: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.setMapOCXArray(i, obj);       return; }
            case 17: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.insertMapOCX(i, obj);         return; }
            // Accel here, like Sel at selector 22, is written from a BigInteger rather than from a
            // schema wrapper.
            case 18: { BigInteger obj                 = (BigInteger)o2;                  data.setAccelArray(i, obj);        return; }
            case 19: { BigInteger obj                 = (BigInteger)o2;                  data.insertAccel(i, obj);          return; }
            case 20: { XmlString obj               = (XmlString)o2;                data.xsetAnchorArray(i, obj);      return; }
            case 21: { STTrueFalseBlank obj           = (STTrueFalseBlank)o2;            data.xsetNoThreeD2Array(i, obj);   return; }
            case 22: { BigInteger obj                 = (BigInteger)o2;                  data.setSelArray(i, obj);          return; }
            case 23: { STTrueFalseBlank obj           = (STTrueFalseBlank)o2;            data.xsetAutoScaleArray(i, obj);   return; }
            case 24: { STTrueFalseBlank obj           = (STTrueFalseBlank)o2;            data.xsetMultiLineArray(i, obj);   return; }
            case 25: { String obj                     = (String)o2;                      data.setAnchorArray(i, obj);       return; }
            case 26: { String obj                     = (String)o2;                      data.insertAnchor(i, obj);         return; }
            case 27: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.setAutoFillArray(i, obj);     return; }
            case 28: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.setAutoLineArray(i, obj);     return; }
            default: { STTrueFalseBlank.Enum obj      = (STTrueFalseBlank.Enum)o2;       data.insertAutoLine(i, obj);       return; }
        }
    }
}
