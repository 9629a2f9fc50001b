/*
 * Turns an int into an object by handing it to one of thirty static methods of CTClientDataImpl,
 * with the method fixed by the selector given at construction. As an IntFunction it takes a
 * primitive int, so unlike the accessor, getter, remover and setters there is no unboxing step and
 * no null or cast failure on the argument. Whatever the chosen static method returns is passed
 * back unchanged as an Object.
 */
package app.clientdata;

import com.microsoft.schemas.office.excel.impl.CTClientDataImpl;

import java.util.function.IntFunction;

public final class ClientDataArrayFactory implements IntFunction {
    /**
     * Fixed selector: values 0 to 28 choose their own call, and any other value, such as 30 or -1,
     * goes to the default t0 call.
     */
    public final int index;

    public ClientDataArrayFactory(int index) {
        this.index = index;
    }

    @Override
    public Object apply(int o) {
        switch (index){
            // Example: new ClientDataArrayFactory(5).apply(3) returns CTClientDataImpl.U(3).
            case  0: return CTClientDataImpl.d1(o);
            case  1: return CTClientDataImpl.c0(o);
            case  2: return CTClientDataImpl.l1(o);
            case  3: return CTClientDataImpl.C0(o);
            case  4: return CTClientDataImpl.Z(o);
            case  5: return CTClientDataImpl.U(o);
            case  6: return CTClientDataImpl.p2(o);
            case  7: return CTClientDataImpl.u0(o);
            case  8: return CTClientDataImpl.e1(o);
            case  9: return CTClientDataImpl.A0(o);
            case 10: return CTClientDataImpl.b0(o);
            case 11: return CTClientDataImpl.B1(o);
            case 12: return CTClientDataImpl.Q(o);
            case 13: return CTClientDataImpl.S1(o);
            case 14: return CTClientDataImpl.T0(o);
            case 15: return CTClientDataImpl.W0(o);
            case 16: return CTClientDataImpl.C1(o);
            case 17: return CTClientDataImpl.k0(o);
            case 18: return CTClientDataImpl.r2(o);
            case 19: return CTClientDataImpl.D1(o);
            case 20: return CTClientDataImpl.a0(o);
            case 21: return CTClientDataImpl.c1(o);
            case 22: return CTClientDataImpl.E1(o);
            case 23: return CTClientDataImpl.b2(o);
            case 24: return CTClientDataImpl.Y0(o);
            case 25: return CTClientDataImpl.o0(o);
            case 26: return CTClientDataImpl.y1(o);
            case 27: return CTClientDataImpl.i0(o);
            case 28: return CTClientDataImpl.J0(o);
            default: return CTClientDataImpl.t0(o);
        }
    }
}
