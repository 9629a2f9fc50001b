/*
 * A third opcode-driven BiConsumer over a bound CTClientDataImpl object, covering a smaller range
 * than the other two setters. Opcodes 0 to 19 have their own calls, and every other value goes to
 * xsetDDEArray. accept unboxes the index, casts the value to the type the chosen call takes and
 * writes it at that index. The set and xset calls replace an entry there, and the insert calls add
 * one.
 */
package app.clientdata;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlNonNegativeInteger;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetterC implements BiConsumer {

    /**
     * The one object all writes land on; it is set once and never replaced.
     */
    public final CTClientDataImpl clientData;
    public final int opcode;

    public ClientDataSetterC(final CTClientDataImpl clientData, final int opcode) {
        super();
        this.opcode = opcode;
        this.clientData = clientData;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        // Unboxing happens before the switch, so a bad index fails even for opcodes whose value
        // would have cast without error.
        final int i = (int) index;
        switch (this.opcode) {
        case 0:
            this.clientData.xsetValidIdsArray(i, (STTrueFalseBlank) value);
            break;
        case 1:
            this.clientData.xsetCancelArray(i, (STTrueFalseBlank) value);
            break;
        case 2:
            this.clientData.xsetScriptLocationArray(i, (XmlNonNegativeInteger) value);
            break;
        case 3:
            // Opcodes 3 and 4 differ only in replacing versus inserting. With entries A, B, opcode
            // 3 at index 1 with X gives A, X, while opcode 4 at index 1 gives A, X, B.
            this.clientData.setRowArray(i, (BigInteger) value);
            break;
        case 4:
            this.clientData.insertRow(i, (BigInteger) value);
            break;
        case 5:
            this.clientData.xsetVisibleArray(i, (STTrueFalseBlank) value);
            break;
        case 6:
            // SelType here takes a String, while ClientDataSetterA sets the same field with an
            // XmlString through xset.
            this.clientData.setSelTypeArray(i, (String) value);
            break;
        case 7:
            this.clientData.insertSelType(i, (String) value);
            break;
        case 8:
            this.clientData.setAutoPictArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 9:
            this.clientData.insertAutoPict(i, (STTrueFalseBlank.Enum) value);
            break;
        case 10:
            this.clientData.xsetFmlaTxbxArray(i, (XmlString) value);
            break;
        case 11:
            this.clientData.xsetLockedArray(i, (STTrueFalseBlank) value);
            break;
        case 12:
            this.clientData.xsetDefaultArray(i, (STTrueFalseBlank) value);
            break;
        case 13:
            this.clientData.xsetVScrollArray(i, (STTrueFalseBlank) value);
            break;
        case 14:
            this.clientData.setRecalcAlwaysArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 15:
            this.clientData.insertRecalcAlways(i, (STTrueFalseBlank.Enum) value);
            break;
        case 16:
            // ScriptLocation is set from a BigInteger here but through an XmlNonNegativeInteger in case
            // 2; each opcode needs its own value type.
            this.clientData.setScriptLocationArray(i, (BigInteger) value);
            break;
        case 17:
            this.clientData.insertScriptLocation(i, (BigInteger) value);
            break;
        case 18:
            this.clientData.setCancelArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 19:
            this.clientData.insertCancel(i, (STTrueFalseBlank.Enum) value);
            break;
        // Opcodes 20 and up, and negative ones, all set DDE through an STTrueFalseBlank. A plain
        // STTrueFalseBlank.Enum, which other opcodes take, fails the cast here.
        default:
            this.clientData.xsetDDEArray(i, (STTrueFalseBlank) value);
            break;
        }
    }

}
