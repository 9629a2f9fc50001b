/*
 * Wraps one CTClientDataImpl object and an opcode as a Function that takes a boxed int index and
 * returns what an accessor yields for it. The opcode, fixed at construction, selects among 30
 * calls. The get and xget ones read the entry at the index, and the insertNew ones create an entry
 * there, return it and so change the wrapped object.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.Function;

public final class ClientDataGetterB implements Function {

    /**
     * Shared with any other code holding the reference, so an insertNew opcode here changes what
     * later get or xget calls on it see.
     */
    public final CTClientDataImpl clientData;
    public final int opcode;

    public ClientDataGetterB(final CTClientDataImpl clientData, final int opcode) {
        super();
        this.opcode = opcode;
        this.clientData = clientData;
    }

    @Override
    public final Object apply(final Object x) {
        // A non-Integer argument fails here with ClassCastException and null with
        // NullPointerException, so the switch only ever sees a real int.
        final int i = (int) x;
        // Any opcode past 28 or below 0 reaches the final insertNewValidIds call, which adds an
        // entry rather than reading one.
        switch (this.opcode) {
        case 0:
            return this.clientData.insertNewAutoFill(i);
        case 1:
            return this.clientData.getPageArray(i);
        case 2:
            return this.clientData.xgetLockTextArray(i);
        case 3:
            return this.clientData.insertNewLockText(i);
        case 4:
            return this.clientData.xgetDropStyleArray(i);
        case 5:
            return this.clientData.getScriptTextArray(i);
        case 6:
            return this.clientData.xgetCheckedArray(i);
        case 7:
            return this.clientData.insertNewChecked(i);
        case 8:
            return this.clientData.getFmlaTxbxArray(i);
        case 9:
            return this.clientData.getFmlaRangeArray(i);
        case 10:
            return this.clientData.insertNewDropStyle(i);
        case 11:
            return this.clientData.xgetDefaultArray(i);
        case 12:
            return this.clientData.getDropLinesArray(i);
        case 13:
            return this.clientData.getVScrollArray(i);
        case 14:
            return this.clientData.xgetCFArray(i);
        case 15:
            return this.clientData.insertNewCF(i);
        case 16:
            return this.clientData.getRowHiddenArray(i);
        case 17:
            return this.clientData.xgetMaxArray(i);
        case 18:
            return this.clientData.insertNewMax(i);
        case 19:
            return this.clientData.xgetMoveWithCellsArray(i);
        case 20:
            return this.clientData.insertNewMoveWithCells(i);
        case 21:
            return this.clientData.xgetTextHAlignArray(i);
        case 22:
            return this.clientData.insertNewTextHAlign(i);
        case 23:
            return this.clientData.getDismissArray(i);
        case 24:
            return this.clientData.xgetFmlaPictArray(i);
        case 25:
            return this.clientData.insertNewFmlaPict(i);
        case 26:
            return this.clientData.xgetFmlaRangeArray(i);
        case 27:
            return this.clientData.insertNewFmlaRange(i);
        case 28:
            return this.clientData.xgetValidIdsArray(i);
        }
        return this.clientData.insertNewValidIds(i);
    }

}
