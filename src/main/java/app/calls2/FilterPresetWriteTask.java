/*
 * Performs one write of a single FilterPresetEntity through the filter-preset DAO, each wrapped in
 * a transaction on the app database. Kind 0 inserts through the DAO's insert adapter and returns
 * the new row id as a Long. Kind 1 and any other kind pass the entity to two different
 * CallHandlerDao handlers held by the DAO and return Unit. If a write throws,
 * setTransactionSuccessful is never reached, so nothing is committed.
 */
package app.calls2;

import androidx.room.RoomDatabase;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;
import com.seldeTia.app.data.local.entity.FilterPresetEntity;

import database.CallHandlerDao;
import database.EntityInsertAdapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FilterPresetWriteTask implements Callable {
  public final FilterPresetEntity preset;

  // Selects which write this task performs.
  public final int kind;

  public final RoomDaoImpl dao;

  public FilterPresetWriteTask(RoomDaoImpl dao,
      FilterPresetEntity preset, int kind) {
    this.kind = kind;
    this.dao = dao;
    this.preset = preset;
  }

  public final Object call() {
    switch (this.kind) {
      case 0: {
        RoomDatabase database =
            (SeldeTiaDatabase_Impl) this.dao.database;
        database.beginTransaction();
        try {
          // Boxing the id lets call return it as an Object, alongside the Unit results of the
          // other kinds.
          Long l = Long.valueOf(((EntityInsertAdapter) this.dao.valueVector).insertAndReturnId(this.preset));
          database.setTransactionSuccessful();
          return l;
        } finally {
          database.endTransaction();
        }
      }
      case 1: {
        RoomDatabase database =
            (SeldeTiaDatabase_Impl) this.dao.database;
        database.beginTransaction();
        try {
          ((CallHandlerDao) this.dao.velocityVector).handle(this.preset);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
      // Any kind other than 0 or 1 ends up here, not just 2.
      default: {
        RoomDatabase database =
            (SeldeTiaDatabase_Impl) this.dao.database;
        database.beginTransaction();
        try {
          ((CallHandlerDao) this.dao.endVelocityVector).handle(this.preset);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }
  }
}
