/*
 * Deferred lookup that passes one field of its k_2 entry to p_2.l.a: field a when classId is 0,
 * and field c for any other id.
 */
package app.schema;

import Y6.k_2;
import Y6.p_2;

import kotlin.jvm.functions.Function0;

public final class NamePairSupplier implements Function0 {
    public final int classId;
    public final k_2 entry;

    public NamePairSupplier(k_2 entry, int classId) {
        this.classId = classId;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return p_2.l.a(this.entry.a);
            default:
                return p_2.l.a(this.entry.c);
        }
    }
}
