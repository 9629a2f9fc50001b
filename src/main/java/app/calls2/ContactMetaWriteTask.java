/*
 * Writes one ContactMetaEntity inside a transaction on the owner's database. Kind 0 sends it to
 * the insert adapter's insert method, and any other kind sends it to the owner's handlerDao. Both
 * paths return Unit.INSTANCE.
 */
package app.calls2;

import database.CallHandlerDao;
import database.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.ContactMetaEntity;

import contactmeta.ContactMetaDaoHolder;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ContactMetaWriteTask implements Callable {
    // Selects which write operation this task performs.
    public final int kind;
    public final ContactMetaDaoHolder owner;
    public final ContactMetaEntity entity;
public ContactMetaWriteTask(ContactMetaDaoHolder owner, ContactMetaEntity entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    
}public final Object call() {
        switch (this.kind) {
            // Neither case falls through, since each one returns or throws from within its try.
            case 0:
                ContactMetaDaoHolder contactMetaDaoHolder = owner;
                // The database field is cast to SeldeTiaDatabase_Impl for this kind, as it is for
                // the other kind.
                RoomDatabase roomDatabase = (SeldeTiaDatabase_Impl) contactMetaDaoHolder.database;
                roomDatabase.beginTransaction();
                try {
                     ((EntityInsertAdapter) contactMetaDaoHolder.insertAdapter).insert(entity);
                     // Success is marked only after the insert returns, so endTransaction commits;
                     // if the insert throws, the write is rolled back.
                     roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                     roomDatabase.endTransaction();
                }
            // The default covers every kind except 0.
            default:
                ContactMetaDaoHolder contactMetaDaoHolder2 = owner;
                RoomDatabase roomDatabase2 = (SeldeTiaDatabase_Impl) contactMetaDaoHolder2.database;
                roomDatabase2.beginTransaction();
                try {
                     ((CallHandlerDao) contactMetaDaoHolder2.handlerDao).handle(entity);
                     roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                     roomDatabase2.endTransaction();
                }
        }
    
}
}
