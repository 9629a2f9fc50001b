/*
 * Packs one CTClientDataImpl object and an opcode into a BiConsumer that writes a value at an
 * index of one of that object's repeated entries. accept unboxes the index, and the opcode then
 * picks both the call and the cast the value gets. The set and xset calls replace the entry at the
 * index, and the insert calls add one there. The xset calls take an XmlBeans type such as
 * XmlInteger or STTrueFalseBlank, where the plain set calls take a BigInteger, String or
 * STTrueFalseBlank.Enum. Every call changes the wrapped object in place and returns nothing.
 */
package app.clientdata;

import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlNonNegativeInteger;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetterA implements BiConsumer {

    /**
     * Every accept call writes into this object, so the change is visible to all other holders of
     * the reference.
     */
    public final CTClientDataImpl clientData;
    /**
     * Decides both the target field and the type the value must have, so a value of the wrong type
     * for it fails in the cast.
     */
    public final int opcode;

    public ClientDataSetterA(final CTClientDataImpl clientData, final int opcode) {
        super();
        this.opcode = opcode;
        this.clientData = clientData;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        // The index is unboxed before the switch, so a null or non-Integer index throws before any
        // write happens.
        final int i = (int) index;
        // A value of the wrong class throws ClassCastException at its cast, before the method is
        // called, so the object is left as it was. For example, opcode 7 given a BigInteger fails,
        // while opcode 11 expects exactly a BigInteger.
        switch (this.opcode) {
        case 0:
            this.clientData.insertAutoScale(i, (STTrueFalseBlank.Enum) value);
            break;
        case 1:
            this.clientData.xsetCameraArray(i, (STTrueFalseBlank) value);
            break;
        case 2:
            this.clientData.setFirstButtonArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 3:
            this.clientData.insertFirstButton(i, (STTrueFalseBlank.Enum) value);
            break;
        case 4:
            this.clientData.xsetSecretEditArray(i, (STTrueFalseBlank) value);
            break;
        case 5:
            this.clientData.setHorizArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 6:
            this.clientData.insertHoriz(i, (STTrueFalseBlank.Enum) value);
            break;
        case 7:
            this.clientData.xsetSelArray(i, (XmlInteger) value);
            break;
        case 8:
            this.clientData.xsetSelTypeArray(i, (XmlString) value);
            break;
        case 9:
            this.clientData.xsetAccelArray(i, (XmlInteger) value);
            break;
        case 10:
            this.clientData.xsetColumnArray(i, (XmlInteger) value);
            break;
        case 11:
            this.clientData.setAccel2Array(i, (BigInteger) value);
            break;
        case 12:
            this.clientData.insertAccel2(i, (BigInteger) value);
            break;
        case 13:
            this.clientData.setValArray(i, (BigInteger) value);
            break;
        case 14:
            this.clientData.insertVal(i, (BigInteger) value);
            break;
        case 15:
            this.clientData.xsetAccel2Array(i, (XmlInteger) value);
            break;
        case 16:
            this.clientData.setFmlaPictArray(i, (String) value);
            break;
        case 17:
            this.clientData.insertFmlaPict(i, (String) value);
            break;
        case 18:
            this.clientData.xsetSizeWithCellsArray(i, (STTrueFalseBlank) value);
            break;
        case 19:
            this.clientData.xsetScriptLanguageArray(i, (XmlNonNegativeInteger) value);
            break;
        case 20:
            this.clientData.setHelpArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 21:
            this.clientData.insertHelp(i, (STTrueFalseBlank.Enum) value);
            break;
        case 22:
            this.clientData.setDDEArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 23:
            this.clientData.insertDDE(i, (STTrueFalseBlank.Enum) value);
            break;
        case 24:
            this.clientData.xsetDismissArray(i, (STTrueFalseBlank) value);
            break;
        case 25:
            this.clientData.xsetValArray(i, (XmlInteger) value);
            break;
        case 26:
            this.clientData.setDefaultArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 27:
            this.clientData.xsetDropLinesArray(i, (XmlInteger) value);
            break;
        case 28:
            this.clientData.setDisabledArray(i, (STTrueFalseBlank.Enum) value);
            break;
        // Any opcode outside 0 to 28 inserts a Disabled entry, so an unexpected opcode adds data
        // rather than doing nothing.
        default:
            this.clientData.insertDisabled(i, (STTrueFalseBlank.Enum) value);
        }
    }

}
