/*
 * Turns an opcode and an int into an Object, for use wherever an IntFunction is expected. Opcodes
 * 0 to 24 pass the int to static methods of several classes, among them CTClientDataImpl,
 * CTAuthorsImpl and ExtRst, and return their results unchanged. Opcodes 25 to 28, and all other
 * opcodes, build a new array of the named xmltypes class with that many null elements.
 */
package app.clientdata;

import xmltypes.ClientDataIntArray;
import xmltypes.ClientDataItemArray;
import xmltypes.ClientDataTypeArray;
import xmltypes.ClientDataValueArray;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

import org.apache.poi.hssf.record.common.ExtRst;
import org.apache.poi.ss.formula.eval.forked.ForkedEvaluator;
import org.apache.poi.util.CodepointsUtil;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangeImpl;

public final class ClientDataTypeArrayMaker implements IntFunction {

    /**
     * Fixed per instance, so each opcode needs its own maker object.
     */
    public final int opcode;

    public ClientDataTypeArrayMaker(final int opcode) {
        super();
        this.opcode = opcode;
    }

    @Override
    public final Object apply(final int size) {
        // For the array cases, a negative size throws NegativeArraySizeException and zero yields
        // an empty array. For example, opcode 26 with 3 gives a ClientDataTypeArray array of
        // length 3 holding nulls.
        switch (this.opcode) {
        case 0:
            return CTClientDataImpl.Q0(size);
        case 1:
            return CTClientDataImpl.Z1(size);
        case 2:
            return CTClientDataImpl.f0(size);
        case 3:
            return CTClientDataImpl.b1(size);
        case 4:
            return CTClientDataImpl.F1(size);
        case 5:
            return CTClientDataImpl.e0(size);
        case 6:
            return CTClientDataImpl.h0(size);
        case 7:
            return CTClientDataImpl.q0(size);
        case 8:
            return CTClientDataImpl.h2(size);
        case 9:
            return CTClientDataImpl.O1(size);
        case 10:
            return CTClientDataImpl.o2(size);
        case 11:
            return CTClientDataImpl.o1(size);
        case 12:
            return CTClientDataImpl.Y(size);
        case 13:
            return CTClientDataImpl.i1(size);
        case 14:
            return CTClientDataImpl.A1(size);
        case 15:
            return CTClientDataImpl.P(size);
        case 16:
            return CTAuthorsImpl.O(size);
        case 17:
            return CTAuthorsImpl.P(size);
        case 18:
            return CTCfRuleImpl.P(size);
        case 19:
            return CTCfRuleImpl.O(size);
        case 20:
            return CTProtectedRangeImpl.P(size);
        case 21:
            return CTProtectedRangeImpl.O(size);
        case 22:
            return ExtRst.b(size);
        case 23:
            return ForkedEvaluator.b(size);
        case 24:
            return CodepointsUtil.a(size);
        case 25:
            return new ClientDataIntArray[size];
        case 26:
            return new ClientDataTypeArray[size];
        case 27:
            return new ClientDataValueArray[size];
        case 28:
            return new ClientDataItemArray[size];
        }
        // Opcode 27 and every opcode outside 0 to 28 both yield ClientDataValueArray arrays, so an
        // unknown opcode still returns an array sized by the argument.
        return new ClientDataValueArray[size];
    }

}
