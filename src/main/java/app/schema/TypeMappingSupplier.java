/*
 * Supplies one of two values on demand from a shared i_2 instance, selected by classId. Id 0
 * returns a fixed four-element list. Any other id walks every k_2 value and returns an h_2 built
 * from three maps of resolved types.
 */
package app.schema;

import Q7.z_2;

import Y6.h_2;
import Y6.i_2;
import Y6.k_2;
import Y6.p_2;

import b7.J_2;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

public final class TypeMappingSupplier implements Function0 {
    public final int classId;
    public final i_2 builtIns;

    public TypeMappingSupplier(i_2 builtIns, int classId) {
        this.classId = classId;
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {
        i_2 builtIns = this.builtIns;
        int index = 0;
        switch (classId) {
            case 0:
                // Elements come in the order l, n, o, m, and each is resolved through
                // builtIns.l().G.
                return Arrays.asList(new J_2[]{builtIns.l().G(p_2.l), builtIns.l().G(p_2.n), builtIns.l().G(p_2.o), builtIns.l().G(p_2.m)});
            default:
                {
                    // byEntry maps each entry to its target type, and the two HashMaps record the
                    // same pairs in both directions.
                    EnumMap byEntry = new EnumMap<>(k_2.class);
                    HashMap sourceToTarget = new HashMap<>();
                    HashMap targetToSource = new HashMap<>();
                    k_2[] entries = k_2.values();
                    int length = entries.length;
                    while (index < length) {
                        k_2 entry = entries[index];
                        String sourceName = entry.a.b();
                        // A null name or an unresolved type calls i_2.a with a code (47 for names,
                        // 48 for types) and then throw null, which ends in a NullPointerException.
                        if (sourceName == null) {
                            i_2.a(47);
                            throw null;
                        }
                        z_2 sourceType = builtIns.k(sourceName).n();
                        if (sourceType == null) {
                            i_2.a(48);
                            throw null;
                        }
                        String targetName = entry.c.b();
                        if (targetName == null) {
                            i_2.a(47);
                            throw null;
                        }
                        z_2 targetType = builtIns.k(targetName).n();
                        if (targetType == null) {
                            i_2.a(48);
                            throw null;
                        }
                        byEntry.put(entry, targetType);
                        // If two entries share a source or target type, the later entry overwrites
                        // the earlier pair in that map, while byEntry keeps one key per entry.
                        sourceToTarget.put(sourceType, targetType);
                        targetToSource.put(targetType, sourceType);
                        index++;
                    }
                    return new h_2(byEntry, sourceToTarget, targetToSource);
                }
        }
    }
}
