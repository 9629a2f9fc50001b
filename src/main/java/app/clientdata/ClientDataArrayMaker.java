/*
 * Maps a fixed opcode to one of the static int-taking methods of CTClientDataImpl, behind the
 * single IntFunction interface. The opcode is chosen once in the constructor. Each apply call
 * passes its int argument straight to the method that opcode selects and returns whatever that
 * method gives back, as an Object.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class ClientDataArrayMaker implements IntFunction {

    /**
     * Read on every apply call. It is final, so an instance always dispatches to the same method.
     */
    public final int opcode;

    public ClientDataArrayMaker(final int opcode) {
        super();
        this.opcode = opcode;
    }

    @Override
    public final Object apply(final int size) {
        // Opcodes 0 to 28 each have their own case. Any other value, negative ones included, falls
        // through to the g1 call below, so opcode 29 and opcode -1 give the same result.
        switch (this.opcode) {
        case 0:
            return CTClientDataImpl.i2(size);
        case 1:
            return CTClientDataImpl.D0(size);
        case 2:
            return CTClientDataImpl.t1(size);
        case 3:
            return CTClientDataImpl.u1(size);
        case 4:
            return CTClientDataImpl.k1(size);
        case 5:
            return CTClientDataImpl.W1(size);
        case 6:
            return CTClientDataImpl.x1(size);
        case 7:
            return CTClientDataImpl.s1(size);
        case 8:
            return CTClientDataImpl.R1(size);
        case 9:
            return CTClientDataImpl.g0(size);
        case 10:
            return CTClientDataImpl.m0(size);
        case 11:
            return CTClientDataImpl.H0(size);
        case 12:
            return CTClientDataImpl.a2(size);
        case 13:
            return CTClientDataImpl.L0(size);
        case 14:
            return CTClientDataImpl.P0(size);
        case 15:
            return CTClientDataImpl.V0(size);
        case 16:
            return CTClientDataImpl.X(size);
        case 17:
            return CTClientDataImpl.W(size);
        case 18:
            return CTClientDataImpl.j0(size);
        case 19:
            return CTClientDataImpl.v1(size);
        case 20:
            return CTClientDataImpl.z0(size);
        case 21:
            return CTClientDataImpl.j2(size);
        case 22:
            return CTClientDataImpl.l0(size);
        case 23:
            return CTClientDataImpl.h1(size);
        case 24:
            return CTClientDataImpl.r1(size);
        case 25:
            return CTClientDataImpl.H1(size);
        case 26:
            return CTClientDataImpl.E0(size);
        case 27:
            return CTClientDataImpl.Z0(size);
        case 28:
            return CTClientDataImpl.S0(size);
        }
        return CTClientDataImpl.g1(size);
    }

}
