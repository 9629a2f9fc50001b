/*
 * Writes one CallEntity inside a transaction on the owner's database. Kind 0 passes it to the
 * insert adapter's insert method. Any other kind passes it to the owner's handlerDao. Both paths
 * mark the transaction successful only after the write returns and give back Unit.INSTANCE.
 */
package app.calls2;

import database.CallHandlerDao;
import database.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import com.seldeTia.app.data.local.entity.CallEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CallInsertTask implements Callable {
    // Selects which write operation this task performs.
    public final int kind;
    public final CallNoteDaoImpl owner;
    public final CallEntity entity;
public CallInsertTask(CallNoteDaoImpl owner, CallEntity entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    
}public final Object call() {
        switch (this.kind) {
            case 0: {
                CallNoteDaoImpl callDaoHolder = owner;
                RoomDatabase db = callDaoHolder.database;
                db.beginTransaction();
                try {
                    ((EntityInsertAdapter) callDaoHolder.insertAdapter).insert(entity);
                     // If the insert throws, this line is skipped and endTransaction in finally
                     // rolls the write back.
                     db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                     db.endTransaction();
                }
            }
            // The default covers every kind other than 0.
            default: {
                CallNoteDaoImpl callDaoHolder2 = owner;
                RoomDatabase db = callDaoHolder2.database;
                db.beginTransaction();
                try {
                    ((CallHandlerDao) callDaoHolder2.handlerDao).handle(entity);
                     db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                     db.endTransaction();
                }
            }
        }
    
}
}
