/*
 * Builds a single abstract descriptor with one type parameter, once during class initialization,
 * and publishes it in the static descriptor field.
 */
package app.schema;

import Q7.a0_2;

import Y6.p_2;

import app.export.w_2;

import b7.u_2;
import b7.y_2;

import e7.B_2;
import e7.P_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class KotlinTypeDescriptorHolder {
    public static final B_2 descriptor;

    static {
        S7.e_2 module = S7.l.b;
        z7.c_2 packageName = p_2.f;
        a7.n_2 packageFragment = new a7.n_2(module, packageName, 1);
        b7.f_2 kind = b7.f_2.CLASS;
        z7.e_2 name = p_2.g.a.f();
        P7.b_2 storageManager = P7.l.e;
        B_2 created = new B_2(packageFragment, name, storageManager);
        created.A = y_2.ABSTRACT;
        b7.o_2 visibility = b7.p_2.e;
        // A null visibility calls B_2.g(9) and then throw null, which fails with a
        // NullPointerException and aborts class initialization.
        if (visibility == null) {
            B_2.g(9);
            throw null;
        }
        created.C = visibility;
        // Single contravariant type parameter "T"
        List typeParameters = w_2.x(P_2.h1(created, a0_2.IN_VARIANCE, z7.e_2.e("T"), 0, storageManager));
        // Type parameters can be set only once. A non-null G makes this throw an
        // IllegalStateException naming the class.
        if (created.G != null) {
            String message = "Type parameters are already set for " + created.getName();
            throw new IllegalStateException(message);
        }
        ArrayList typeParameterList = created.G = new ArrayList<>(typeParameters);
        ArrayList supertypes = created.H;
        P7.b_2 ownStorageManager = created.I;
        // D is built from the list just stored in G together with H and I, so it must come after
        // that assignment.
        created.D = new Q7.j_2(created, typeParameterList, supertypes, ownStorageManager);
        Set members = Collections.emptySet();
        if (members == null) {
            B_2.g(13);
            throw null;
        }
        Iterator iterator = members.iterator();
        while (iterator.hasNext()) {
            ((e7.i_2) (u_2) iterator.next()).y = created.n();
        }
        descriptor = created;
    }
}
