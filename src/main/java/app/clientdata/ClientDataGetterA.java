/*
 * Binds one CTClientDataImpl object and an opcode into a Function that reads or adds a single
 * indexed entry of that object. apply unboxes its argument to an int index, and the opcode picks
 * which accessor receives it. The get and xget calls read an entry, while the insertNew calls add
 * a new one at that index, so the same instance can change the shared object each time it is
 * applied.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ClientDataGetterA implements Function {

    /**
     * All calls act on this one object, so any code holding the same reference sees the entries
     * that insertNew opcodes add.
     */
    public final CTClientDataImpl clientData;
    public final int opcode;

    public ClientDataGetterA(final CTClientDataImpl clientData, final int opcode) {
        super();
        this.opcode = opcode;
        this.clientData = clientData;
    }

    @Override
    public final Object apply(final Object x) {
        // The cast unboxes through Integer, so a Long or other boxed number throws
        // ClassCastException, and null throws NullPointerException, before any opcode is looked
        // at.
        final int i = (int) x;
        // Every opcode outside 0 to 28 ends at xgetAutoFillArray.
        switch (this.opcode) {
        case 0:
            return this.clientData.insertNewSel(i);
        case 1:
            return this.clientData.xgetSelTypeArray(i);
        case 2:
            return this.clientData.insertNewSelType(i);
        case 3:
            return this.clientData.xgetAccelArray(i);
        case 4:
            return this.clientData.insertNewAccel(i);
        case 5:
            return this.clientData.xgetColumnArray(i);
        case 6:
            return this.clientData.insertNewColumn(i);
        case 7:
            return this.clientData.getAccel2Array(i);
        case 8:
            return this.clientData.getValArray(i);
        case 9:
            return this.clientData.xgetAccel2Array(i);
        case 10:
            return this.clientData.insertNewAccel2(i);
        case 11:
            return this.clientData.getFmlaPictArray(i);
        case 12:
            return this.clientData.xgetSizeWithCellsArray(i);
        case 13:
            return this.clientData.insertNewSizeWithCells(i);
        case 14:
            return this.clientData.xgetScriptLanguageArray(i);
        case 15:
            return this.clientData.insertNewScriptLanguage(i);
        case 16:
            return this.clientData.getHelpArray(i);
        case 17:
            return this.clientData.getDDEArray(i);
        case 18:
            return this.clientData.getDefaultArray(i);
        case 19:
            return this.clientData.xgetDismissArray(i);
        case 20:
            return this.clientData.insertNewDismiss(i);
        case 21:
            return this.clientData.xgetValArray(i);
        case 22:
            return this.clientData.insertNewVal(i);
        case 23:
            return this.clientData.xgetDropLinesArray(i);
        case 24:
            return this.clientData.insertNewDropLines(i);
        case 25:
            return this.clientData.getDisabledArray(i);
        case 26:
            return this.clientData.xgetDxArray(i);
        case 27:
            return this.clientData.insertNewDx(i);
        case 28:
            return this.clientData.getDxArray(i);
        }
        return this.clientData.xgetAutoFillArray(i);
    }

}
