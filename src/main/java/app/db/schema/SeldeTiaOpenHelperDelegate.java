/*
 * Creates, checks and maintains one fixed SQLite schema for a Room database. It defines thirteen
 * ordinary tables with their indexes, two external-content FTS4 search tables kept in step by
 * triggers, and Room's master table holding the schema identity hash. Room's open helper drives
 * these methods: a new file gets createAllTables and then onCreate; a migration runs onPreMigrate,
 * the migration steps, onValidateSchema and then onPostMigrate; every open runs onOpen.
 * onValidateSchema rebuilds the expected shape of each table in code and compares it with what
 * SQLite reports, so the creation SQL and those expected values must change together. The only
 * state is the database object passed in, which is used to reach its callbacks and to receive the
 * open connection.
 */
package app.db.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seldeTia.app.data.local.SeldeTiaDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Handles Database Creation.
 */
public final class SeldeTiaOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database this delegate serves. Its callback lists are fetched through it on create, open
     * and destructive drop, and onOpen hands it the live connection. The field is final, so it is
     * bound once in the constructor.
     */
    public final SeldeTiaDatabase_Impl database;

    /**
     * Only stores the database; nothing is read from it until Room calls one of the lifecycle
     * methods below.
     */
    public SeldeTiaOpenHelperDelegate(final SeldeTiaDatabase_Impl database) {
        // Passes 4 to the base delegate as the schema version. The tables created here and the
        // shapes expected in onValidateSchema describe that same version, so the number and the
        // SQL go together.
        super( 4);
        this.database = database;
    }

    /**
     * Builds the full current schema on an empty database. Every statement uses IF NOT EXISTS, so
     * an object that already exists is skipped instead of raising an error. Tables come before the
     * indexes and triggers that name them, and calls and notes exist before the FTS tables that
     * read from them.
     */
    @Override
    public void createAllTables(final SupportSQLiteDatabase _db) {
        // Each call is keyed by systemId. Its declared type is exactly INTEGER and it is the sole
        // primary key, so SQLite makes it an alias of rowid. That rowid is the value the FTS
        // triggers below store as the call_fts docid. Nullable columns such as deletedAt or
        // followUpDate stay NULL until written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calls` (`systemId` INTEGER NOT NULL, `rawNumber` TEXT NOT NULL, `normalizedNumber` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cachedName` TEXT, `phoneAccountId` TEXT, `simSlot` INTEGER, `carrierName` TEXT, `geocodedLocation` TEXT, `countryIso` TEXT, `isNew` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `bookmarkReason` TEXT, `followUpDate` INTEGER, `followUpTime` INTEGER, `followUpNote` TEXT, `followUpDoneAt` INTEGER, `leadScore` INTEGER NOT NULL, `leadScoreManualOverride` INTEGER, `isArchived` INTEGER NOT NULL, `deletedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`systemId`))");
        // Five single-column, non-unique indexes on calls follow. Each one must match an Index
        // entry in onValidateSchema by name, column and ASC order, or validation after a migration
        // fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calls_normalizedNumber` ON `calls` (`normalizedNumber`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calls_date` ON `calls` (`date`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calls_type` ON `calls` (`type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calls_isBookmarked` ON `calls` (`isBookmarked`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calls_followUpDate` ON `calls` (`followUpDate`)");
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence, so an id freed by
        // deleting the newest tag is never handed out again. A NULL id on insert gets the next
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `emoji` TEXT, `isSystem` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `whatsappTemplate` TEXT)");
        // Links calls to tags with one row per (callSystemId, tagId) pair, so inserting the same
        // pair twice conflicts on the primary key. Both foreign keys cascade on delete: removing
        // call 17 or tag 3 removes every link row that points at it. This only happens while
        // foreign_keys is ON, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_tag_cross_ref` (`callSystemId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, `appliedAt` INTEGER NOT NULL, `appliedBy` TEXT NOT NULL, PRIMARY KEY(`callSystemId`, `tagId`), FOREIGN KEY(`callSystemId`) REFERENCES `calls`(`systemId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite primary key index leads with callSystemId, so it cannot serve lookups by
        // tagId alone. This index covers those lookups and the search for child rows when a tag is
        // deleted and the cascade runs.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_tag_cross_ref_tagId` ON `call_tag_cross_ref` (`tagId`)");
        // Holds one row of per-number figures per normalizedNumber, and a second row for the same
        // number conflicts on the key. No foreign key ties this table to calls, so the database
        // itself does not keep these counts in step with the calls table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_meta` (`normalizedNumber` TEXT NOT NULL, `displayName` TEXT, `isInSystemContacts` INTEGER NOT NULL, `systemContactId` INTEGER, `systemRawContactId` INTEGER, `isAutoSaved` INTEGER NOT NULL, `autoSavedAt` INTEGER, `autoSavedFormat` TEXT, `firstCallDate` INTEGER NOT NULL, `lastCallDate` INTEGER NOT NULL, `totalCalls` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `incomingCount` INTEGER NOT NULL, `outgoingCount` INTEGER NOT NULL, `missedCount` INTEGER NOT NULL, `computedLeadScore` INTEGER NOT NULL, `source` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`normalizedNumber`))");
        // callSystemId is nullable and has no foreign key, so a note can exist without a call and
        // is not removed when a call is deleted. normalizedNumber is required for every note.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callSystemId` INTEGER, `normalizedNumber` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        // Both note lookup columns get their own index. Both also appear in onValidateSchema, so
        // renaming or changing one here needs the same change there.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_callSystemId` ON `notes` (`callSystemId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_notes_normalizedNumber` ON `notes` (`normalizedNumber`)");
        // noteId is NOT NULL but has no foreign key or index. The database therefore neither
        // checks that the referenced note exists nor removes history rows along with a note.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `previousContent` TEXT NOT NULL, `savedAt` INTEGER NOT NULL)");
        // filterJson is plain TEXT. The schema only requires it to be present; its contents are
        // not checked here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `filterJson` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        // conditionsJson and actionsJson must be non-null TEXT. Their structure is left to
        // whatever code reads them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_tag_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `conditionsJson` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        // Allows one boost per (callSystemId, ruleId) pair. Only callSystemId is a foreign key,
        // and it cascades, so deleting a call drops its boosts. ruleId has no foreign key, so
        // deleting a row from auto_tag_rules leaves matching boosts in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rule_score_boosts` (`callSystemId` INTEGER NOT NULL, `ruleId` INTEGER NOT NULL, `delta` INTEGER NOT NULL, `appliedAt` INTEGER NOT NULL, PRIMARY KEY(`callSystemId`, `ruleId`), FOREIGN KEY(`callSystemId`) REFERENCES `calls`(`systemId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // As in call_tag_cross_ref, the primary key index starts with callSystemId, so filtering
        // by ruleId alone needs this separate index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_rule_score_boosts_ruleId` ON `rule_score_boosts` (`ruleId`)");
        // search_history and doc_feedback are simple append tables: an AUTOINCREMENT id, the
        // payload and a timestamp, with no indexes or foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `executedAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doc_feedback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `isHelpful` INTEGER NOT NULL, `submittedAt` INTEGER NOT NULL)");
        // versionCode is the whole primary key, so each version code appears at most once. Storing
        // the same one again conflicts unless the insert replaces the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skipped_updates` (`versionCode` INTEGER NOT NULL, `skippedAt` INTEGER NOT NULL, PRIMARY KEY(`versionCode`))");
        // An external-content FTS4 table. content=`calls` means the index stores only tokens and
        // reads column values from calls by rowid. It indexes rawNumber, cachedName and
        // geocodedLocation. Nothing refreshes it on its own, so the four triggers below must exist
        // whenever calls rows change, or search results drift from the table.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `call_fts` USING FTS4(`rawNumber` TEXT NOT NULL, `cachedName` TEXT, `geocodedLocation` TEXT, content=`calls`)");
        // Fires before the update so the old values can still be read from calls while FTS4
        // removes the old tokens under docid = OLD.rowid. For the call with systemId 17, this
        // clears docid 17.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_BEFORE_UPDATE BEFORE UPDATE ON `calls` BEGIN DELETE FROM `call_fts` WHERE `docid`=OLD.`rowid`; END");
        // Does the same removal before a delete. Once the row has been deleted, FTS4 could no
        // longer read the old values it needs in order to remove their tokens.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_BEFORE_DELETE BEFORE DELETE ON `calls` BEGIN DELETE FROM `call_fts` WHERE `docid`=OLD.`rowid`; END");
        // After the update, indexes the row again under the same docid with its new values,
        // completing the delete-then-insert pair begun by the BEFORE UPDATE trigger. An update
        // that touches only leadScore still rewrites the FTS entry.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_AFTER_UPDATE AFTER UPDATE ON `calls` BEGIN INSERT INTO `call_fts`(`docid`, `rawNumber`, `cachedName`, `geocodedLocation`) VALUES (NEW.`rowid`, NEW.`rawNumber`, NEW.`cachedName`, NEW.`geocodedLocation`); END");
        // Indexes each newly inserted call under docid NEW.rowid, which equals its systemId.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_AFTER_INSERT AFTER INSERT ON `calls` BEGIN INSERT INTO `call_fts`(`docid`, `rawNumber`, `cachedName`, `geocodedLocation`) VALUES (NEW.`rowid`, NEW.`rawNumber`, NEW.`cachedName`, NEW.`geocodedLocation`); END");
        // Applies the same external-content pattern to notes and indexes only content. notes.id is
        // INTEGER PRIMARY KEY, so each docid equals the note id.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `note_fts` USING FTS4(`content` TEXT NOT NULL, content=`notes`)");
        // These four triggers mirror the call_fts ones: remove the entry before an update or
        // delete, and insert it after an update or insert, keyed by the note's rowid.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_BEFORE_UPDATE BEFORE UPDATE ON `notes` BEGIN DELETE FROM `note_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_BEFORE_DELETE BEFORE DELETE ON `notes` BEGIN DELETE FROM `note_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_AFTER_UPDATE AFTER UPDATE ON `notes` BEGIN INSERT INTO `note_fts`(`docid`, `content`) VALUES (NEW.`rowid`, NEW.`content`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_AFTER_INSERT AFTER INSERT ON `notes` BEGIN INSERT INTO `note_fts`(`docid`, `content`) VALUES (NEW.`rowid`, NEW.`content`); END");
        // Keeps one stage row per normalizedNumber. Changing a number's stage must update or
        // replace that row, because a second insert for the same number conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pipeline_stage` (`normalizedNumber` TEXT NOT NULL, `stageKey` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`normalizedNumber`))");
        // Room's bookkeeping table. It is created here but not dropped in dropAllTables, so it
        // survives a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity hash into the single row with id 42; INSERT OR REPLACE
        // overwrites any earlier value. On each open Room compares the stored hash with the one it
        // expects and raises an error on a mismatch, so this string and the schema above belong
        // together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93431bd6aab9c54db71ce99370d2f5de')");
    }

    /**
     * Used when Room rebuilds the database instead of migrating it. It removes every table this
     * schema creates and then notifies callbacks; Room runs createAllTables afterwards.
     */
    @Override
    public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Dropping calls and notes also removes the FTS sync triggers attached to them, because
        // SQLite drops a table's triggers together with the table. No separate DROP TRIGGER is
        // needed.
        _db.execSQL("DROP TABLE IF EXISTS `calls`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `call_tag_cross_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `contact_meta`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `note_history`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_presets`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_tag_rules`");
        _db.execSQL("DROP TABLE IF EXISTS `rule_score_boosts`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `doc_feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `skipped_updates`");
        // call_fts and note_fts are virtual tables, and dropping them also removes their FTS4
        // shadow tables.
        _db.execSQL("DROP TABLE IF EXISTS `call_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `note_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `pipeline_stage`");
        // The callbacks are fetched only after all drops have run, so onDestructiveMigration sees
        // none of this schema's tables. A null list skips notification.
        final List<RoomDatabase.Callback> _callbacks = SeldeTiaDatabase_Impl.getCallbacks(database);
        if (_callbacks != null) {
            for (final RoomDatabase.Callback _callback : _callbacks) {
                // At this point createAllTables has not yet run, so a callback that queries these
                // tables here finds them missing.
                _callback.onDestructiveMigration(_db);
            }
        }
    }

    /**
     * Runs once, after createAllTables on a new database, so each callback's onCreate sees every
     * table, index and trigger already in place. A null list means no callback is called.
     */
    @Override
    public void onCreate(final SupportSQLiteDatabase _db) {
        final List<RoomDatabase.Callback> _callbacks = SeldeTiaDatabase_Impl.getCallbackList(database);
        if (_callbacks != null) {
            for (final RoomDatabase.Callback _callback : _callbacks) {
                _callback.onCreate(_db);
            }
        }
    }

    /**
     * Prepares each newly opened connection before app code uses it. The steps run in a fixed
     * order that later steps depend on.
     */
    @Override
    public void onOpen(final SupportSQLiteDatabase _db) {
        // Hands the open connection to the database first, so the tracker set-up and the callbacks
        // below run against a database object that already holds it.
        SeldeTiaDatabase_Impl.setDatabase(database, _db);
        // SQLite leaves foreign key enforcement off by default, and the setting applies per
        // connection, so it is switched on at every open. Without it the ON DELETE CASCADE rules
        // on call_tag_cross_ref and rule_score_boosts would not fire, and links to missing rows
        // could be inserted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's invalidation tracker on this connection so table changes can be noticed.
        // It runs before the callbacks, so the tracker is ready by the time they run.
        database.internalInitInvalidationTracker(_db);
        // Callbacks run last and see a connection with foreign keys enabled and the tracker in
        // place. A null list is skipped.
        final List<RoomDatabase.Callback> _callbacks = SeldeTiaDatabase_Impl.getCallbackEntries(database);
        if (_callbacks != null) {
            for (final RoomDatabase.Callback _callback : _callbacks) {
                _callback.onOpen(_db);
            }
        }
    }

    /**
     * Restores the eight FTS sync triggers after the migration steps have run. onPreMigrate
     * removed them so migrations could reshape calls and notes without the triggers firing. Each
     * statement uses IF NOT EXISTS, so a trigger a migration already created is left as it is. Row
     * changes made during the migration itself are not copied into call_fts or note_fts by these
     * triggers.
     */
    @Override
    public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // These statements repeat the trigger SQL in createAllTables word for word. A trigger
        // change has to be made in both places, or migrated databases and newly created ones end
        // up with different triggers.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_BEFORE_UPDATE BEFORE UPDATE ON `calls` BEGIN DELETE FROM `call_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_BEFORE_DELETE BEFORE DELETE ON `calls` BEGIN DELETE FROM `call_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_AFTER_UPDATE AFTER UPDATE ON `calls` BEGIN INSERT INTO `call_fts`(`docid`, `rawNumber`, `cachedName`, `geocodedLocation`) VALUES (NEW.`rowid`, NEW.`rawNumber`, NEW.`cachedName`, NEW.`geocodedLocation`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_AFTER_INSERT AFTER INSERT ON `calls` BEGIN INSERT INTO `call_fts`(`docid`, `rawNumber`, `cachedName`, `geocodedLocation`) VALUES (NEW.`rowid`, NEW.`rawNumber`, NEW.`cachedName`, NEW.`geocodedLocation`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_BEFORE_UPDATE BEFORE UPDATE ON `notes` BEGIN DELETE FROM `note_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_BEFORE_DELETE BEFORE DELETE ON `notes` BEGIN DELETE FROM `note_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_AFTER_UPDATE AFTER UPDATE ON `notes` BEGIN INSERT INTO `note_fts`(`docid`, `content`) VALUES (NEW.`rowid`, NEW.`content`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_AFTER_INSERT AFTER INSERT ON `notes` BEGIN INSERT INTO `note_fts`(`docid`, `content`) VALUES (NEW.`rowid`, NEW.`content`); END");
    }

    /**
     * Runs before any migration step. DBUtil.dropFtsSyncTriggers removes the triggers whose names
     * start with room_fts_content_sync_, so migrations can alter or copy calls and notes without
     * those triggers writing to the FTS tables. onPostMigrate puts them back.
     */
    @Override
    public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Checks the live database against this schema. It returns a failed result carrying an
     * Expected/Found message for the first table that differs, and a passing result only if all
     * fifteen tables match. Tables are checked in a fixed order, so one mismatch hides any later
     * ones. Room raises an error after a migration when the result is not valid.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each ordinary table goes through the same steps: build the expected columns, foreign
        // keys and indexes, read the live shape with TableInfo.read, and compare the two with
        // equals. In each Column the boolean means NOT NULL, the number is the 1-based position in
        // the primary key (0 when the column is not part of it), and null means no default value.
        // The map capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsCalls = new HashMap<String, TableInfo.Column>(25);
        // systemId has position 1 as the only primary key column. A migration that left out the
        // PRIMARY KEY clause would read back position 0 and fail this check.
        _columnsCalls.put("systemId", new TableInfo.Column("systemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("rawNumber", new TableInfo.Column("rawNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("normalizedNumber", new TableInfo.Column("normalizedNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("cachedName", new TableInfo.Column("cachedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("phoneAccountId", new TableInfo.Column("phoneAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("simSlot", new TableInfo.Column("simSlot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("carrierName", new TableInfo.Column("carrierName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("geocodedLocation", new TableInfo.Column("geocodedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("countryIso", new TableInfo.Column("countryIso", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("isBookmarked", new TableInfo.Column("isBookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("bookmarkReason", new TableInfo.Column("bookmarkReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("followUpDate", new TableInfo.Column("followUpDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("followUpTime", new TableInfo.Column("followUpTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("followUpNote", new TableInfo.Column("followUpNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("followUpDoneAt", new TableInfo.Column("followUpDoneAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("leadScore", new TableInfo.Column("leadScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("leadScoreManualOverride", new TableInfo.Column("leadScoreManualOverride", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalls.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // calls is expected to have no foreign keys, so a foreign key added to calls by a
        // migration would also fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalls = new HashSet<TableInfo.ForeignKey>(0);
        // Each Index gives its name, whether it is unique, its columns and its sort orders. These
        // five mirror the CREATE INDEX statements for calls in createAllTables.
        final HashSet<TableInfo.Index> _indicesCalls = new HashSet<TableInfo.Index>(5);
        _indicesCalls.add(new TableInfo.Index("index_calls_normalizedNumber", false, Arrays.asList("normalizedNumber"), Arrays.asList("ASC")));
        _indicesCalls.add(new TableInfo.Index("index_calls_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        _indicesCalls.add(new TableInfo.Index("index_calls_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesCalls.add(new TableInfo.Index("index_calls_isBookmarked", false, Arrays.asList("isBookmarked"), Arrays.asList("ASC")));
        _indicesCalls.add(new TableInfo.Index("index_calls_followUpDate", false, Arrays.asList("followUpDate"), Arrays.asList("ASC")));
        final TableInfo _infoCalls = new TableInfo("calls", _columnsCalls, _foreignKeysCalls, _indicesCalls);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indexes. A missing
        // table reads back with no columns and so never equals the expected info.
        final TableInfo _existingCalls = TableInfo.read(_db, "calls");
        if (!_infoCalls.equals(_existingCalls)) {
            // The message names the table and its entity class, then prints both shapes, so a
            // failed migration can be diagnosed by comparing Expected with Found.
            return new RoomOpenHelper.ValidationResult(false, "calls(com.seldeTia.app.data.local.entity.CallEntity).\n"
                    + " Expected:\n" + _infoCalls + "\n"
                    + " Found:\n" + _existingCalls);
        }
        // tags has no indexes or foreign keys of its own; the foreign key that refers to tags is
        // declared on call_tag_cross_ref.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(8);
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("colorHex", new TableInfo.Column("colorHex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("emoji", new TableInfo.Column("emoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("isSystem", new TableInfo.Column("isSystem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("whatsappTemplate", new TableInfo.Column("whatsappTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
            return new RoomOpenHelper.ValidationResult(false, "tags(com.seldeTia.app.data.local.entity.TagEntity).\n"
                    + " Expected:\n" + _infoTags + "\n"
                    + " Found:\n" + _existingTags);
        }
        final HashMap<String, TableInfo.Column> _columnsCallTagCrossRef = new HashMap<String, TableInfo.Column>(4);
        // callSystemId has position 1 and tagId position 2, matching the column order of PRIMARY
        // KEY(callSystemId, tagId). Swapping that order in the SQL would change both positions and
        // fail the comparison.
        _columnsCallTagCrossRef.put("callSystemId", new TableInfo.Column("callSystemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTagCrossRef.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTagCrossRef.put("appliedAt", new TableInfo.Column("appliedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallTagCrossRef.put("appliedBy", new TableInfo.Column("appliedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallTagCrossRef = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey takes the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. Here that is CASCADE on delete and NO ACTION
        // on update, as in the CREATE TABLE.
        _foreignKeysCallTagCrossRef.add(new TableInfo.ForeignKey("calls", "CASCADE", "NO ACTION", Arrays.asList("callSystemId"), Arrays.asList("systemId")));
        _foreignKeysCallTagCrossRef.add(new TableInfo.ForeignKey("tags", "CASCADE", "NO ACTION", Arrays.asList("tagId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCallTagCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesCallTagCrossRef.add(new TableInfo.Index("index_call_tag_cross_ref_tagId", false, Arrays.asList("tagId"), Arrays.asList("ASC")));
        final TableInfo _infoCallTagCrossRef = new TableInfo("call_tag_cross_ref", _columnsCallTagCrossRef, _foreignKeysCallTagCrossRef, _indicesCallTagCrossRef);
        final TableInfo _existingCallTagCrossRef = TableInfo.read(_db, "call_tag_cross_ref");
        if (!_infoCallTagCrossRef.equals(_existingCallTagCrossRef)) {
            return new RoomOpenHelper.ValidationResult(false, "call_tag_cross_ref(com.seldeTia.app.data.local.entity.CallTagCrossRef).\n"
                    + " Expected:\n" + _infoCallTagCrossRef + "\n"
                    + " Found:\n" + _existingCallTagCrossRef);
        }
        // The only key column here is TEXT, so unlike calls.systemId it does not alias rowid;
        // position 1 just marks it as the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsContactMeta = new HashMap<String, TableInfo.Column>(18);
        _columnsContactMeta.put("normalizedNumber", new TableInfo.Column("normalizedNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("isInSystemContacts", new TableInfo.Column("isInSystemContacts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("systemContactId", new TableInfo.Column("systemContactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("systemRawContactId", new TableInfo.Column("systemRawContactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("isAutoSaved", new TableInfo.Column("isAutoSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("autoSavedAt", new TableInfo.Column("autoSavedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("autoSavedFormat", new TableInfo.Column("autoSavedFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("firstCallDate", new TableInfo.Column("firstCallDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("lastCallDate", new TableInfo.Column("lastCallDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("totalCalls", new TableInfo.Column("totalCalls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("incomingCount", new TableInfo.Column("incomingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("outgoingCount", new TableInfo.Column("outgoingCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("missedCount", new TableInfo.Column("missedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("computedLeadScore", new TableInfo.Column("computedLeadScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactMeta.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactMeta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactMeta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactMeta = new TableInfo("contact_meta", _columnsContactMeta, _foreignKeysContactMeta, _indicesContactMeta);
        final TableInfo _existingContactMeta = TableInfo.read(_db, "contact_meta");
        if (!_infoContactMeta.equals(_existingContactMeta)) {
            return new RoomOpenHelper.ValidationResult(false, "contact_meta(com.seldeTia.app.data.local.entity.ContactMetaEntity).\n"
                    + " Expected:\n" + _infoContactMeta + "\n"
                    + " Found:\n" + _existingContactMeta);
        }
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(6);
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("callSystemId", new TableInfo.Column("callSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("normalizedNumber", new TableInfo.Column("normalizedNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotes.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notes is expected to have no foreign keys, matching its CREATE TABLE, so callSystemId
        // stays an unchecked column.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(2);
        _indicesNotes.add(new TableInfo.Index("index_notes_callSystemId", false, Arrays.asList("callSystemId"), Arrays.asList("ASC")));
        _indicesNotes.add(new TableInfo.Index("index_notes_normalizedNumber", false, Arrays.asList("normalizedNumber"), Arrays.asList("ASC")));
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (!_infoNotes.equals(_existingNotes)) {
            return new RoomOpenHelper.ValidationResult(false, "notes(com.seldeTia.app.data.local.entity.NoteEntity).\n"
                    + " Expected:\n" + _infoNotes + "\n"
                    + " Found:\n" + _existingNotes);
        }
        // Every note_history column is expected to be NOT NULL, so a migration that leaves one
        // nullable fails here.
        final HashMap<String, TableInfo.Column> _columnsNoteHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsNoteHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteHistory.put("noteId", new TableInfo.Column("noteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteHistory.put("previousContent", new TableInfo.Column("previousContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteHistory.put("savedAt", new TableInfo.Column("savedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteHistory = new TableInfo("note_history", _columnsNoteHistory, _foreignKeysNoteHistory, _indicesNoteHistory);
        final TableInfo _existingNoteHistory = TableInfo.read(_db, "note_history");
        if (!_infoNoteHistory.equals(_existingNoteHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "note_history(com.seldeTia.app.data.local.entity.NoteHistoryEntity).\n"
                    + " Expected:\n" + _infoNoteHistory + "\n"
                    + " Found:\n" + _existingNoteHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsFilterPresets = new HashMap<String, TableInfo.Column>(5);
        _columnsFilterPresets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterPresets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterPresets.put("filterJson", new TableInfo.Column("filterJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterPresets.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterPresets.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterPresets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterPresets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterPresets = new TableInfo("filter_presets", _columnsFilterPresets, _foreignKeysFilterPresets, _indicesFilterPresets);
        final TableInfo _existingFilterPresets = TableInfo.read(_db, "filter_presets");
        if (!_infoFilterPresets.equals(_existingFilterPresets)) {
            return new RoomOpenHelper.ValidationResult(false, "filter_presets(com.seldeTia.app.data.local.entity.FilterPresetEntity).\n"
                    + " Expected:\n" + _infoFilterPresets + "\n"
                    + " Found:\n" + _existingFilterPresets);
        }
        // Both JSON columns are checked only as non-null TEXT; what they contain is not part of
        // validation.
        final HashMap<String, TableInfo.Column> _columnsAutoTagRules = new HashMap<String, TableInfo.Column>(7);
        _columnsAutoTagRules.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTagRules.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTagRules.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTagRules.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTagRules.put("conditionsJson", new TableInfo.Column("conditionsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTagRules.put("actionsJson", new TableInfo.Column("actionsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTagRules.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoTagRules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoTagRules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoTagRules = new TableInfo("auto_tag_rules", _columnsAutoTagRules, _foreignKeysAutoTagRules, _indicesAutoTagRules);
        final TableInfo _existingAutoTagRules = TableInfo.read(_db, "auto_tag_rules");
        if (!_infoAutoTagRules.equals(_existingAutoTagRules)) {
            return new RoomOpenHelper.ValidationResult(false, "auto_tag_rules(com.seldeTia.app.data.local.entity.AutoTagRuleEntity).\n"
                    + " Expected:\n" + _infoAutoTagRules + "\n"
                    + " Found:\n" + _existingAutoTagRules);
        }
        // Uses the same composite pattern as call_tag_cross_ref: callSystemId has position 1 and
        // ruleId position 2.
        final HashMap<String, TableInfo.Column> _columnsRuleScoreBoosts = new HashMap<String, TableInfo.Column>(4);
        _columnsRuleScoreBoosts.put("callSystemId", new TableInfo.Column("callSystemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleScoreBoosts.put("ruleId", new TableInfo.Column("ruleId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleScoreBoosts.put("delta", new TableInfo.Column("delta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRuleScoreBoosts.put("appliedAt", new TableInfo.Column("appliedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRuleScoreBoosts = new HashSet<TableInfo.ForeignKey>(1);
        // Exactly one foreign key is expected, so a migration that also added a foreign key on
        // ruleId would fail this check.
        _foreignKeysRuleScoreBoosts.add(new TableInfo.ForeignKey("calls", "CASCADE", "NO ACTION", Arrays.asList("callSystemId"), Arrays.asList("systemId")));
        final HashSet<TableInfo.Index> _indicesRuleScoreBoosts = new HashSet<TableInfo.Index>(1);
        _indicesRuleScoreBoosts.add(new TableInfo.Index("index_rule_score_boosts_ruleId", false, Arrays.asList("ruleId"), Arrays.asList("ASC")));
        final TableInfo _infoRuleScoreBoosts = new TableInfo("rule_score_boosts", _columnsRuleScoreBoosts, _foreignKeysRuleScoreBoosts, _indicesRuleScoreBoosts);
        final TableInfo _existingRuleScoreBoosts = TableInfo.read(_db, "rule_score_boosts");
        if (!_infoRuleScoreBoosts.equals(_existingRuleScoreBoosts)) {
            return new RoomOpenHelper.ValidationResult(false, "rule_score_boosts(com.seldeTia.app.data.local.entity.RuleScoreBoostEntity).\n"
                    + " Expected:\n" + _infoRuleScoreBoosts + "\n"
                    + " Found:\n" + _existingRuleScoreBoosts);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("query", new TableInfo.Column("query", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("executedAt", new TableInfo.Column("executedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
            return new RoomOpenHelper.ValidationResult(false, "search_history(com.seldeTia.app.data.local.entity.SearchHistoryEntity).\n"
                    + " Expected:\n" + _infoSearchHistory + "\n"
                    + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsDocFeedback = new HashMap<String, TableInfo.Column>(4);
        _columnsDocFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocFeedback.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocFeedback.put("isHelpful", new TableInfo.Column("isHelpful", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocFeedback.put("submittedAt", new TableInfo.Column("submittedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocFeedback = new TableInfo("doc_feedback", _columnsDocFeedback, _foreignKeysDocFeedback, _indicesDocFeedback);
        final TableInfo _existingDocFeedback = TableInfo.read(_db, "doc_feedback");
        if (!_infoDocFeedback.equals(_existingDocFeedback)) {
            return new RoomOpenHelper.ValidationResult(false, "doc_feedback(com.seldeTia.app.data.local.entity.DocFeedbackEntity).\n"
                    + " Expected:\n" + _infoDocFeedback + "\n"
                    + " Found:\n" + _existingDocFeedback);
        }
        // versionCode as INTEGER with position 1 is the whole primary key of skipped_updates.
        final HashMap<String, TableInfo.Column> _columnsSkippedUpdates = new HashMap<String, TableInfo.Column>(2);
        _columnsSkippedUpdates.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkippedUpdates.put("skippedAt", new TableInfo.Column("skippedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkippedUpdates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkippedUpdates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkippedUpdates = new TableInfo("skipped_updates", _columnsSkippedUpdates, _foreignKeysSkippedUpdates, _indicesSkippedUpdates);
        final TableInfo _existingSkippedUpdates = TableInfo.read(_db, "skipped_updates");
        if (!_infoSkippedUpdates.equals(_existingSkippedUpdates)) {
            return new RoomOpenHelper.ValidationResult(false, "skipped_updates(com.seldeTia.app.data.local.entity.SkippedUpdateEntity).\n"
                    + " Expected:\n" + _infoSkippedUpdates + "\n"
                    + " Found:\n" + _existingSkippedUpdates);
        }
        // FTS tables are checked differently. FtsTableInfo compares the table name, the set of
        // column names and the options parsed from the CREATE VIRTUAL TABLE text, including
        // content=`calls`. Column types and NOT NULL are not part of this check.
        final HashSet<String> _columnsCallFts = new HashSet<String>(3);
        _columnsCallFts.add("rawNumber");
        _columnsCallFts.add("cachedName");
        _columnsCallFts.add("geocodedLocation");
        final FtsTableInfo _infoCallFts = new FtsTableInfo("call_fts", _columnsCallFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `call_fts` USING FTS4(`rawNumber` TEXT NOT NULL, `cachedName` TEXT, `geocodedLocation` TEXT, content=`calls`)");
        // FtsTableInfo.read gathers the live column names and the stored creation SQL. It does not
        // look for the sync triggers, so their presence is not part of validation.
        final FtsTableInfo _existingCallFts = FtsTableInfo.read(_db, "call_fts");
        if (!_infoCallFts.equals(_existingCallFts)) {
            return new RoomOpenHelper.ValidationResult(false, "call_fts(com.seldeTia.app.data.local.entity.CallFts).\n"
                    + " Expected:\n" + _infoCallFts + "\n"
                    + " Found:\n" + _existingCallFts);
        }
        // note_fts has one column and content=`notes`. The SQL passed here is the same text as its
        // CREATE VIRTUAL TABLE in createAllTables, so the two change together.
        final HashSet<String> _columnsNoteFts = new HashSet<String>(1);
        _columnsNoteFts.add("content");
        final FtsTableInfo _infoNoteFts = new FtsTableInfo("note_fts", _columnsNoteFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `note_fts` USING FTS4(`content` TEXT NOT NULL, content=`notes`)");
        final FtsTableInfo _existingNoteFts = FtsTableInfo.read(_db, "note_fts");
        if (!_infoNoteFts.equals(_existingNoteFts)) {
            return new RoomOpenHelper.ValidationResult(false, "note_fts(com.seldeTia.app.data.local.entity.NoteFts).\n"
                    + " Expected:\n" + _infoNoteFts + "\n"
                    + " Found:\n" + _existingNoteFts);
        }
        // pipeline_stage is the last table checked; its whole primary key is the TEXT column
        // normalizedNumber.
        final HashMap<String, TableInfo.Column> _columnsPipelineStage = new HashMap<String, TableInfo.Column>(3);
        _columnsPipelineStage.put("normalizedNumber", new TableInfo.Column("normalizedNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPipelineStage.put("stageKey", new TableInfo.Column("stageKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPipelineStage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPipelineStage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPipelineStage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPipelineStage = new TableInfo("pipeline_stage", _columnsPipelineStage, _foreignKeysPipelineStage, _indicesPipelineStage);
        final TableInfo _existingPipelineStage = TableInfo.read(_db, "pipeline_stage");
        if (!_infoPipelineStage.equals(_existingPipelineStage)) {
            return new RoomOpenHelper.ValidationResult(false, "pipeline_stage(com.seldeTia.app.data.local.entity.PipelineStageEntity).\n"
                    + " Expected:\n" + _infoPipelineStage + "\n"
                    + " Found:\n" + _existingPipelineStage);
        }
        // Reached only when every ordinary table and both FTS tables matched; a valid result
        // carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
