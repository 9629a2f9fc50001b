/*
 * Builds the concrete Room database for the app: it creates the SQLite open helper, tells the
 * invalidation tracker which tables to watch, wipes every table on request, and hands out DAO
 * objects. Each DAO accessor creates its object lazily, using a @Volatile field and double-checked
 * locking on the database instance, so every caller gets the same object and only the first call
 * constructs it. The same fifteen table names appear in both the tracker and the clearing routine,
 * so adding a table means updating both lists. The companion object lets code outside the class
 * read the callback list and set the SQLite handle.
 */
package com.seldeTia.app.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.DocFeedbackDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import com.seldeTia.app.data.local.dao.TagDao
import contactmeta.ContactMetaDaoHolder
import app.calls2.CallNoteDaoImpl
import app.calls2.RoomDaoImpl as CombinedDaoImpl
import app.calls2.TagDaoImpl
import database.CallHandlerDao
import database.ClearStatement
import database.EntityInsertAdapter
import feedback.DocFeedbackDao_Impl
import host.CallNestDaoHost
import app.db.schema.SeldeTiaOpenHelperDelegate

/**
 * Implements each abstract DAO accessor of SeldeTiaDatabase plus the RoomDatabase hooks for
 * opening, change tracking, clearing, converters and migrations.
 */
class SeldeTiaDatabase_Impl : SeldeTiaDatabase() {
  // Several DAOs share one implementation class; its int argument selects which DAO it acts as.
  @Volatile
  @JvmField
  var callDaoInstance: CallNoteDaoImpl? = null

  /**
   * Holds the cached DAO; it stays null until the first call to the matching accessor, and every
   * field below follows the same pattern.
   */
  @Volatile
  @JvmField
  var tagDaoInstance: TagDaoImpl? = null

  /**
   * Has the same class as callDaoInstance but is a separate field, so the call DAO and the note
   * DAO are distinct objects.
   */
  @Volatile
  @JvmField
  var noteDaoInstance: CallNoteDaoImpl? = null

  @Volatile
  @JvmField
  var contactMetaDaoInstance: ContactMetaDaoHolder? = null

  /**
   * This field and three more share CombinedDaoImpl as their type, yet each holds its own
   * instance, built with a different integer.
   */
  @Volatile
  @JvmField
  var filterPresetDaoInstance: CombinedDaoImpl? = null

  @Volatile
  @JvmField
  var autoTagRuleDaoInstance: CombinedDaoImpl? = null

  @Volatile
  @JvmField
  var searchHistoryDaoInstance: CombinedDaoImpl? = null

  @Volatile
  @JvmField
  var docFeedbackDaoInstance: DocFeedbackDao_Impl? = null

  /**
   * Shares CallNestDaoHost with pipelineStageDaoInstance; the two objects differ only in the
   * integer they are built with.
   */
  @Volatile
  @JvmField
  var skippedUpdateDaoInstance: CallNestDaoHost? = null

  @Volatile
  @JvmField
  var ruleScoreBoostDaoInstance: CombinedDaoImpl? = null

  @Volatile
  @JvmField
  var pipelineStageDaoInstance: CallNestDaoHost? = null

  /**
   * RoomOpenHelper is the SQLite callback that runs schema creation, migration and validation
   * through the delegate; the two strings go to it unchanged.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openHelper: RoomOpenHelper = RoomOpenHelper(config, SeldeTiaOpenHelperDelegate(this),
        "93431bd6aab9c54db71ce99370d2f5de", "6cfbea3d7a9cb3e079f707221c85b651")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build()
    // The factory from the configuration builds the real helper with the configured file name,
    // where a null name gives an in-memory database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Each FTS table is looked up through its content table, so a change to calls reaches observers
   * of call_fts, and likewise for notes and note_fts.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(2)
    // There are no database views, so this map stays empty.
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    _shadowTablesMap.put("call_fts", "calls")
    _shadowTablesMap.put("note_fts", "notes")
    // The tracker gives these tables ids in this order; any table missing here cannot be observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "calls", "tags",
        "call_tag_cross_ref", "contact_meta", "notes", "note_history", "filter_presets",
        "auto_tag_rules", "rule_score_boosts", "search_history", "doc_feedback",
        "skipped_updates", "call_fts", "note_fts", "pipeline_stage")
  }

  public override fun clearAllTables() {
    // This throws when called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Foreign keys are checked only at commit, so deleting parent tables before child tables
      // does not fail partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `calls`")
      _db.execSQL("DELETE FROM `tags`")
      _db.execSQL("DELETE FROM `call_tag_cross_ref`")
      _db.execSQL("DELETE FROM `contact_meta`")
      _db.execSQL("DELETE FROM `notes`")
      _db.execSQL("DELETE FROM `note_history`")
      _db.execSQL("DELETE FROM `filter_presets`")
      _db.execSQL("DELETE FROM `auto_tag_rules`")
      _db.execSQL("DELETE FROM `rule_score_boosts`")
      _db.execSQL("DELETE FROM `search_history`")
      _db.execSQL("DELETE FROM `doc_feedback`")
      _db.execSQL("DELETE FROM `skipped_updates`")
      _db.execSQL("DELETE FROM `call_fts`")
      _db.execSQL("DELETE FROM `note_fts`")
      _db.execSQL("DELETE FROM `pipeline_stage`")
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint copies the write-ahead log into the main file before VACUUM rebuilds it;
      // the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer transaction that this call joined.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Every DAO interface maps to an empty list, meaning none of them needs a type converter.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(CallDao::class.java, emptyList())
    _typeConvertersMap.put(TagDao::class.java, emptyList())
    _typeConvertersMap.put(NoteDao::class.java, emptyList())
    _typeConvertersMap.put(ContactMetaDao::class.java, emptyList())
    _typeConvertersMap.put(FilterPresetDao::class.java, emptyList())
    _typeConvertersMap.put(AutoTagRuleDao::class.java, emptyList())
    _typeConvertersMap.put(SearchHistoryDao::class.java, emptyList())
    _typeConvertersMap.put(DocFeedbackDao::class.java, emptyList())
    _typeConvertersMap.put(SkippedUpdateDao::class.java, emptyList())
    _typeConvertersMap.put(RuleScoreBoostDao::class.java, emptyList())
    _typeConvertersMap.put(PipelineStageDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto-migration specs, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared, so the given specs map is ignored and the list stays empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The fast path reads the volatile field without locking. If threads A and B both see null, A
   * takes the lock and creates the object; B then finds it set and returns the same one.
   */
  public override fun callDao(): CallDao {
    if (this.callDaoInstance != null) {
      return this.callDaoInstance!! as CallDao
    } else {
      synchronized(this) {
        if(this.callDaoInstance == null) {
          // The same class built with 1 backs noteDao, so the integer decides which interface this
          // object serves.
          this.callDaoInstance = CallNoteDaoImpl(this, 0)
        }
        return this.callDaoInstance!! as CallDao
      }
    }
  }

  public override fun tagDao(): TagDao {
    if (this.tagDaoInstance != null) {
      return this.tagDaoInstance!!
    } else {
      synchronized(this) {
        if(this.tagDaoInstance == null) {
          // TagDaoImpl takes only the database, unlike the shared classes.
          this.tagDaoInstance = TagDaoImpl(this)
        }
        return this.tagDaoInstance!!
      }
    }
  }

  public override fun noteDao(): NoteDao {
    if (this.noteDaoInstance != null) {
      return this.noteDaoInstance!! as NoteDao
    } else {
      synchronized(this) {
        if(this.noteDaoInstance == null) {
          this.noteDaoInstance = CallNoteDaoImpl(this, 1)
        }
        return this.noteDaoInstance!! as NoteDao
      }
    }
  }

  /**
   * The holder is wired field by field inside the lock.
   */
  public override fun contactMetaDao(): ContactMetaDao {
    if (this.contactMetaDaoInstance != null) {
      return this.contactMetaDaoInstance!!
    } else {
      synchronized(this) {
        if(this.contactMetaDaoInstance == null) {
          val impl = ContactMetaDaoHolder(0)
          impl.database = this
          impl.insertAdapter = EntityInsertAdapter(this, 9)
          impl.handlerDao = CallHandlerDao(this, 4)
          impl.statement = ClearStatement(this, 27)
          impl.updateStatement = ClearStatement(this, 28)
          // It is published only after every field is set, so a thread reading the volatile field
          // never sees a half-wired holder.
          this.contactMetaDaoInstance = impl
        }
        return this.contactMetaDaoInstance!!
      }
    }
  }

  public override fun filterPresetDao(): FilterPresetDao {
    if (this.filterPresetDaoInstance != null) {
      return this.filterPresetDaoInstance!!
    } else {
      synchronized(this) {
        if(this.filterPresetDaoInstance == null) {
          // Four accessors build CombinedDaoImpl, with 0, 1, 2 and 3, so each gets its own object.
          this.filterPresetDaoInstance = CombinedDaoImpl(this, 1)
        }
        return this.filterPresetDaoInstance!!
      }
    }
  }

  public override fun autoTagRuleDao(): AutoTagRuleDao {
    if (this.autoTagRuleDaoInstance != null) {
      return this.autoTagRuleDaoInstance!!
    } else {
      synchronized(this) {
        if(this.autoTagRuleDaoInstance == null) {
          this.autoTagRuleDaoInstance = CombinedDaoImpl(this, 0)
        }
        return this.autoTagRuleDaoInstance!!
      }
    }
  }

  public override fun searchHistoryDao(): SearchHistoryDao {
    if (this.searchHistoryDaoInstance != null) {
      return this.searchHistoryDaoInstance!!
    } else {
      synchronized(this) {
        if(this.searchHistoryDaoInstance == null) {
          this.searchHistoryDaoInstance = CombinedDaoImpl(this, 3)
        }
        return this.searchHistoryDaoInstance!!
      }
    }
  }

  public override fun docFeedbackDao(): DocFeedbackDao {
    if (this.docFeedbackDaoInstance != null) {
      return this.docFeedbackDaoInstance!!
    } else {
      synchronized(this) {
        if(this.docFeedbackDaoInstance == null) {
          // Built on first use with only the database, following the same locking as the other
          // accessors.
          this.docFeedbackDaoInstance = DocFeedbackDao_Impl(this)
        }
        return this.docFeedbackDaoInstance!!
      }
    }
  }

  public override fun skippedUpdateDao(): SkippedUpdateDao {
    if (this.skippedUpdateDaoInstance != null) {
      // The field is typed as CallNestDaoHost, so the result is cast to the interface this
      // accessor must return.
      return this.skippedUpdateDaoInstance!! as SkippedUpdateDao
    } else {
      synchronized(this) {
        if(this.skippedUpdateDaoInstance == null) {
          this.skippedUpdateDaoInstance = CallNestDaoHost(this, 9)
        }
        return this.skippedUpdateDaoInstance!! as SkippedUpdateDao
      }
    }
  }

  public override fun ruleScoreBoostDao(): RuleScoreBoostDao {
    if (this.ruleScoreBoostDaoInstance != null) {
      return this.ruleScoreBoostDaoInstance!!
    } else {
      synchronized(this) {
        if(this.ruleScoreBoostDaoInstance == null) {
          this.ruleScoreBoostDaoInstance = CombinedDaoImpl(this, 2)
        }
        return this.ruleScoreBoostDaoInstance!!
      }
    }
  }

  public override fun pipelineStageDao(): PipelineStageDao {
    if (this.pipelineStageDaoInstance != null) {
      return this.pipelineStageDaoInstance!! as PipelineStageDao
    } else {
      synchronized(this) {
        if(this.pipelineStageDaoInstance == null) {
          // Built with 8, where skippedUpdateDao uses 9 for the same class.
          this.pipelineStageDaoInstance = CallNestDaoHost(this, 8)
        }
        return this.pipelineStageDaoInstance!! as PipelineStageDao
      }
    }
  }

  /**
   * Room 2.6 keeps these members protected; the open-helper delegate in app.db.schema reaches them
   * through here.
   */
  public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
    super.internalInitInvalidationTracker(db)
  }

  /**
   * All three getters return the same nullable mCallbacks list from the base class.
   */
  companion object {
    @JvmStatic
    fun getCallbacks(db: SeldeTiaDatabase_Impl): List<RoomDatabase.Callback>? = db.mCallbacks

    @JvmStatic
    fun getCallbackList(db: SeldeTiaDatabase_Impl): List<RoomDatabase.Callback>? = db.mCallbacks

    @JvmStatic
    fun getCallbackEntries(db: SeldeTiaDatabase_Impl): List<RoomDatabase.Callback>? = db.mCallbacks

    /**
     * Writes mDatabase directly, so code outside the class can assign the SQLite handle the base
     * class works on.
     */
    @JvmStatic
    fun setDatabase(db: SeldeTiaDatabase_Impl, sqliteDb: SupportSQLiteDatabase) {
      db.mDatabase = sqliteDb
    }
  }
}
