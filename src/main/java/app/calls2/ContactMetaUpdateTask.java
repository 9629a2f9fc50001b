/*
 * Updates a contact's metadata row through the owner's shared update statement, inside a
 * transaction. It binds enabled as 1 or 0, then day and name, either of which may be null. The
 * value fills placeholder 4.
 */
package app.calls2;

import database.ClearStatement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;

import contactmeta.ContactMetaDaoHolder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactMetaUpdateTask implements Callable {
    public final ContactMetaDaoHolder owner;
    public final boolean enabled;
    public final Long day;
    public final String name;
    public final String value;
public ContactMetaUpdateTask(ContactMetaDaoHolder owner, boolean enabled, Long day, String name, String value) {
        this.owner = owner;
        this.enabled = enabled;
        this.day = day;
        this.name = name;
        this.value = value;
    
}public final Object call() {
        ContactMetaDaoHolder contactMetaDaoHolder = owner;
        SharedSQLiteStatement acquire = (ClearStatement) contactMetaDaoHolder.updateStatement;
        // The database is cast to SeldeTiaDatabase_Impl and used through its RoomDatabase
        // transaction methods.
        RoomDatabase roomDatabase = (SeldeTiaDatabase_Impl) contactMetaDaoHolder.database;
        SupportSQLiteStatement statement = acquire.acquire();
         int enabledValue = enabled ? 1 : 0;
         statement.bindLong(1, (long) enabledValue);
        Long day = this.day;
        // A null day binds SQL NULL; otherwise the boxed Long is unboxed into placeholder 2.
        if (day == null) statement.bindNull(2);
         else statement.bindLong(2, day.longValue());
        String name = this.name;
        if (name == null) statement.bindNull(3);
         else statement.bindString(3, name);
         // Unlike day and name, value has no null branch, so it must be non-null for bindString to
         // accept it.
         statement.bindString(4, value);
        try {
             roomDatabase.beginTransaction();
            try {
                 statement.executeUpdateDelete();
                 roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                 roomDatabase.endTransaction();
            }
        } finally {
             // The statement returns to its SharedSQLiteStatement even when the update fails.
             acquire.release(statement);
        }
    
}
}
