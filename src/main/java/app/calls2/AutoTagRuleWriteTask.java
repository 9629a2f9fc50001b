/*
 * Writes one AutoTagRuleEntity inside a transaction on the owner's database, with kind choosing
 * the path. Kind 0 passes the entity to the insert adapter and returns the Long from
 * insertAndReturnId. Any other kind hands the entity to one of two CallHandlerDao handlers and
 * returns Unit.INSTANCE. Each branch marks the transaction successful only after the write returns
 * and ends it in finally, so a write that throws is rolled back.
 */
package app.calls2;

import database.CallHandlerDao;
import database.EntityInsertAdapter;

import androidx.room.RoomDatabase;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AutoTagRuleWriteTask implements Callable {
    // Selects which write operation this task performs.
    public final int kind;
    public final RoomDaoImpl owner;
    public final AutoTagRuleEntity entity;
public AutoTagRuleWriteTask(RoomDaoImpl owner, AutoTagRuleEntity entity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.entity = entity;
    
}public final Object call() {
        switch (this.kind) {
            case 0: {
                RoomDaoImpl roomDaoImpl = owner;
                RoomDatabase db = (SeldeTiaDatabase_Impl) roomDaoImpl.database;
                db.beginTransaction();
                try {
                    // The boxed Long from the adapter is returned as this Callable's Object
                    // result.
                    Long result = ((EntityInsertAdapter) roomDaoImpl.valueVector).insertAndReturnId(entity);
                     db.setTransactionSuccessful();
                    return result;
                } finally {
                     db.endTransaction();
                }
            }
            // Kind 1 uses the velocityVector handler.
            case 1: {
                RoomDaoImpl roomDaoImpl2 = owner;
                RoomDatabase db = (SeldeTiaDatabase_Impl) roomDaoImpl2.database;
                db.beginTransaction();
                try {
                    ((CallHandlerDao) roomDaoImpl2.velocityVector).handle(entity);
                     db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                     db.endTransaction();
                }
            }
            // The default covers kind 2 and every other value, and uses the endVelocityVector
            // handler instead.
            default: {
                RoomDaoImpl roomDaoImpl3 = owner;
                RoomDatabase db = (SeldeTiaDatabase_Impl) roomDaoImpl3.database;
                db.beginTransaction();
                try {
                    ((CallHandlerDao) roomDaoImpl3.endVelocityVector).handle(entity);
                     db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                     db.endTransaction();
                }
            }
        }
    
}
}
