/*
 * A BiConsumer of the same shape as ClientDataSetterA: it binds a CTClientDataImpl object and an
 * opcode and writes one value at an index of the entry group the opcode names. The index is
 * unboxed first, then the value is cast to the exact type its call takes. The call either replaces
 * the entry at that index or inserts a new one there. Many fields appear under several opcodes,
 * for instance Dx through xset at 1, set at 2 and insert at 3, so the caller must pick the opcode
 * whose value type matches what it holds.
 */
package app.clientdata;

import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlInteger;

import com.microsoft.schemas.office.excel.STCF;
import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.math.BigInteger;
import java.util.function.BiConsumer;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class ClientDataSetterB implements BiConsumer {

    /**
     * Writes go straight into this object, and the consumer keeps no copy or buffer of its own.
     */
    public final CTClientDataImpl clientData;
    public final int opcode;

    public ClientDataSetterB(final CTClientDataImpl clientData, final int opcode) {
        super();
        this.opcode = opcode;
        this.clientData = clientData;
    }

    @Override
    public final void accept(final Object index, final Object value) {
        // A null index throws NullPointerException and a boxed type other than Integer throws
        // ClassCastException, in both cases before the object is touched.
        final int i = (int) index;
        switch (this.opcode) {
        case 0:
            this.clientData.insertDefault(i, (STTrueFalseBlank.Enum) value);
            break;
        case 1:
            this.clientData.xsetDxArray(i, (XmlInteger) value);
            break;
        case 2:
            // The BigInteger cases take the plain numeric value, while the matching xset case
            // takes an XmlInteger wrapper for the same field.
            this.clientData.setDxArray(i, (BigInteger) value);
            break;
        case 3:
            this.clientData.insertDx(i, (BigInteger) value);
            break;
        case 4:
            this.clientData.xsetAutoFillArray(i, (STTrueFalseBlank) value);
            break;
        case 5:
            this.clientData.setPageArray(i, (BigInteger) value);
            break;
        case 6:
            this.clientData.insertPage(i, (BigInteger) value);
            break;
        case 7:
            this.clientData.xsetLockTextArray(i, (STTrueFalseBlank) value);
            break;
        case 8:
            this.clientData.setScriptTextArray(i, (String) value);
            break;
        case 9:
            this.clientData.insertScriptText(i, (String) value);
            break;
        case 10:
            // Checked is set through an XmlInteger, not the STTrueFalseBlank that AutoFill,
            // LockText and MoveWithCells take in this class, so one value object cannot serve both
            // kinds of opcode.
            this.clientData.xsetCheckedArray(i, (XmlInteger) value);
            break;
        case 11:
            this.clientData.xsetDropStyleArray(i, (XmlString) value);
            break;
        case 12:
            this.clientData.setFmlaTxbxArray(i, (String) value);
            break;
        case 13:
            this.clientData.insertFmlaTxbx(i, (String) value);
            break;
        case 14:
            this.clientData.setFmlaRangeArray(i, (String) value);
            break;
        case 15:
            this.clientData.insertFmlaRange(i, (String) value);
            break;
        case 16:
            this.clientData.setDropLinesArray(i, (BigInteger) value);
            break;
        case 17:
            this.clientData.insertDropLines(i, (BigInteger) value);
            break;
        case 18:
            this.clientData.setVScrollArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 19:
            this.clientData.insertVScroll(i, (STTrueFalseBlank.Enum) value);
            break;
        case 20:
            // CF is the only opcode here whose value is cast to STCF.
            this.clientData.xsetCFArray(i, (STCF) value);
            break;
        case 21:
            this.clientData.setRowHiddenArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 22:
            this.clientData.insertRowHidden(i, (STTrueFalseBlank.Enum) value);
            break;
        case 23:
            this.clientData.xsetMaxArray(i, (XmlInteger) value);
            break;
        case 24:
            this.clientData.xsetMoveWithCellsArray(i, (STTrueFalseBlank) value);
            break;
        case 25:
            this.clientData.xsetTextHAlignArray(i, (XmlString) value);
            break;
        case 26:
            this.clientData.setDismissArray(i, (STTrueFalseBlank.Enum) value);
            break;
        case 27:
            this.clientData.insertDismiss(i, (STTrueFalseBlank.Enum) value);
            break;
        case 28:
            this.clientData.xsetFmlaPictArray(i, (XmlString) value);
            break;
        // Every opcode outside 0 to 28 ends here and needs an XmlString value.
        default:
            this.clientData.xsetFmlaRangeArray(i, (XmlString) value);
            break;
        }
    }

}
