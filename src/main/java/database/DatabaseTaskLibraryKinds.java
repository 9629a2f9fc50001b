/*
 * Runs one of four reads as a Callable, chosen by kind. Each kind casts owner and argument to the
 * types it expects, so a mismatched pair throws ClassCastException only when call() runs. Kind 0
 * runs a Room query on the WorkManager database and reads a single nullable long. Kinds 1 to 3
 * hand argument to the objects passed as owner. For kind 0 the query is not released after call()
 * but in finalize, so the same task may run its query more than once while it is reachable.
 */
package database;

import R3.v_2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.measurement.L1_2;

import analytics.m0_2;
import analytics.s1_2;
import analytics.u0_2;
import analytics.v0_2;
import analytics.w1_2;

import java.util.concurrent.Callable;

/**
 * NOT APP CODE, DOES NOT COMPILE: kinds 0-3 that R8 merged into DatabaseTask, moved here verbatim
 * so that DatabaseTask keeps only the app's DAO kinds. Kind 0 is a WorkManager Room callable
 * (PreferenceDao_Impl, reading its private __db as L1_2.c); kinds 1-3 are Firebase Analytics
 * internals (obfuscated names of no published jar). This file must stay in build-excludes.txt.
 */
public final class DatabaseTaskLibraryKinds implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DatabaseTaskLibraryKinds(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // The owner's c field must hold the WorkManager database implementation, or this
                // cast fails.
                WorkDatabase_Impl workDatabase_Impl = (WorkDatabase_Impl) ((L1_2) owner).c;
                Object result = null;
                // Returns the first column of the first row as a Long. The result is null when
                // there are no rows or when that column is SQL NULL.
                Cursor query = DBUtil.query(workDatabase_Impl, (RoomSQLiteQuery) argument, false, null);
                // The finally block closes the cursor even when reading the column throws.
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            result = Long.valueOf(query.getLong(0));
                        }
                    }
                    return result;
                } finally {
                    query.close();
                }
            // Kinds 1 and 2 both call d0() on the owner's d before using it. Kind 1 reads argument
            // as a w1_2 and kind 2 reads it as a String.
            case 1:
                ((m0_2) owner).d.d0();
                return new i4.g_2(((m0_2) owner).d.c(((w1_2) argument).a_3));
            case 2:
                ((m0_2) owner).d.d0();
                i4.i_2 analyticsClient = ((m0_2) owner).d.i_3;
                s1_2.t(analyticsClient);
                return analyticsClient.h2((String) argument);
            case 3:
                w1_2 consentRequest = (w1_2) argument;
                String str = consentRequest.a_3;
                v_2.h(str);
                s1_2 analyticsManager = (s1_2) owner;
                v0_2 consentSettings = analyticsManager.I(str);
                u0_2 consentType = u0_2.ANALYTICS_STORAGE;
                // Both the stored settings for the app id and the settings built from the request
                // must grant analytics storage; if either denies it, null is returned.
                if (!consentSettings.i(consentType) || !v0_2.b(100, consentRequest.Z).i(consentType)) {
                    analyticsManager.g().K.g("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return analyticsManager.f(consentRequest).g();
            // Any kind outside 0 to 3 throws.
            default:
                throw new IllegalArgumentException("kind " + i);
        }
    }

    /**
     * Only kind 0 holds a RoomSQLiteQuery to release; every other kind falls through to Object's
     * finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
