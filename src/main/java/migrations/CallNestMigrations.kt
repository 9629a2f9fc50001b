package migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Schema steps from version 1 to the current version 4 (app/db/schema/SeldeTiaOpenHelperDelegate).
 * Version 1 had the plain tables; 2 added the full-text tables over calls and notes, 3 the
 * pipeline stages, 4 the tags' WhatsApp template. Each statement is the delegate's own DDL.
 */
object CallNestMigrations {
    /** 1 → 2: external-content FTS4 tables with their sync triggers, filled from existing rows. */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `call_fts` USING FTS4(`rawNumber` TEXT NOT NULL, `cachedName` TEXT, `geocodedLocation` TEXT, content=`calls`)")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_BEFORE_UPDATE BEFORE UPDATE ON `calls` BEGIN DELETE FROM `call_fts` WHERE `docid`=OLD.`rowid`; END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_BEFORE_DELETE BEFORE DELETE ON `calls` BEGIN DELETE FROM `call_fts` WHERE `docid`=OLD.`rowid`; END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_AFTER_UPDATE AFTER UPDATE ON `calls` BEGIN INSERT INTO `call_fts`(`docid`, `rawNumber`, `cachedName`, `geocodedLocation`) VALUES (NEW.`rowid`, NEW.`rawNumber`, NEW.`cachedName`, NEW.`geocodedLocation`); END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_call_fts_AFTER_INSERT AFTER INSERT ON `calls` BEGIN INSERT INTO `call_fts`(`docid`, `rawNumber`, `cachedName`, `geocodedLocation`) VALUES (NEW.`rowid`, NEW.`rawNumber`, NEW.`cachedName`, NEW.`geocodedLocation`); END")
            db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `note_fts` USING FTS4(`content` TEXT NOT NULL, content=`notes`)")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_BEFORE_UPDATE BEFORE UPDATE ON `notes` BEGIN DELETE FROM `note_fts` WHERE `docid`=OLD.`rowid`; END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_BEFORE_DELETE BEFORE DELETE ON `notes` BEGIN DELETE FROM `note_fts` WHERE `docid`=OLD.`rowid`; END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_AFTER_UPDATE AFTER UPDATE ON `notes` BEGIN INSERT INTO `note_fts`(`docid`, `content`) VALUES (NEW.`rowid`, NEW.`content`); END")
            db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_note_fts_AFTER_INSERT AFTER INSERT ON `notes` BEGIN INSERT INTO `note_fts`(`docid`, `content`) VALUES (NEW.`rowid`, NEW.`content`); END")
            // The triggers only see rows written from now on; rebuild indexes the rows already stored.
            db.execSQL("INSERT INTO `call_fts`(`call_fts`) VALUES('rebuild')")
            db.execSQL("INSERT INTO `note_fts`(`note_fts`) VALUES('rebuild')")
        }
    }

    /** 2 → 3: one pipeline stage per number. */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `pipeline_stage` (`normalizedNumber` TEXT NOT NULL, `stageKey` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`normalizedNumber`))")
        }
    }

    /** 3 → 4: the WhatsApp template of a tag, the last column of `tags`. */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `tags` ADD COLUMN `whatsappTemplate` TEXT")
        }
    }

    @JvmField
    val MIGRATIONS: Array<Migration> = arrayOf(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
}
