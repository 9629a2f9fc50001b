/*
 * Writes a single NoteEntity through the call-note DAO inside a transaction, with kind choosing
 * the write. Kind 0 inserts through the DAO's insert adapter and returns the new row id. Kind 1
 * hands the entity to the DAO's upsertStatement handler, and any other kind hands it to the
 * deleteStatement handler; both of these return Unit. If a write throws, success was never marked,
 * so endTransaction in finally rolls it back.
 */
package app.calls2;

import androidx.room.RoomDatabase;

import com.seldeTia.app.data.local.entity.NoteEntity;

import database.CallHandlerDao;
import database.EntityInsertAdapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class NoteWriteTask implements Callable {
  public final NoteEntity entity;

  // Selects which write this task performs.
  public final int kind;

  public final CallNoteDaoImpl dao;

  public NoteWriteTask(CallNoteDaoImpl dao,
      NoteEntity entity, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.entity = entity;
  }

  public final Object call() {
    switch (this.kind) {
      case 0: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          // The id from insertAndReturnId is held as a Long so it can be returned as the Object
          // result of call.
          Long id = (((EntityInsertAdapter) this.dao.insertAdapter)).insertAndReturnId(this.entity);
          database.setTransactionSuccessful();
          return id;
        } finally {
          database.endTransaction();
        }
      }
      case 1: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          ((CallHandlerDao) this.dao.upsertStatement).handle(this.entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
      // Every kind other than 0 and 1 goes to the deleteStatement handler; no kind value is
      // rejected.
      default: {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
          ((CallHandlerDao) this.dao.deleteStatement).handle(this.entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }
  }
}
