/*
 * Adapts an InstanceFactory to the k_2 callback: invoke casts its argument to HashMap and passes
 * it to processInsert when kind is 0, or to processDelete for any other kind, then returns B_2.a.
 */
package database;

import factory.InstanceFactory;

import L6.k_2;

import x6.B_2;

import java.util.HashMap;

public final class MapCallback implements k_2 {
    public final int kind;
    public final InstanceFactory target;

    public MapCallback(InstanceFactory instanceFactory, int i) {
        this.kind = i;
        this.target = instanceFactory;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // A non-HashMap argument fails here with ClassCastException before either method runs.
        HashMap hashMap = (HashMap) obj;
        switch (i) {
            case 0:
                this.target.processInsert(hashMap);
                return B_2.a;
            default:
                this.target.processDelete(hashMap);
                return B_2.a;
        }
    }
}
