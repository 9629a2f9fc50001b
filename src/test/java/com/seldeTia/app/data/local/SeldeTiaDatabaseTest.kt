/*
 * Robolectric tests of the Room database built the way open() builds it: every migration,
 * destructive fallback on downgrade only, the app's callback, and registration of the built
 * instance with ChannelFactory. open() also keeps the instance in db, which @After closes. Each
 * test writes through the DAOs and reads back through Flow.first() or raw SQL, covering calls and
 * their full-text search, tags and their cascades, notes and their history, and the small tables.
 * The migration test writes a version-1 file with plain SQLite before open(), so Room must migrate
 * it up to the current schema.
 */
package com.seldeTia.app.data.local

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.export.ChannelFactory
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.NoteHistoryEntity
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity
import com.seldeTia.app.data.local.entity.SearchHistoryEntity
import com.seldeTia.app.data.local.entity.TagEntity
import database.DatabaseCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import migrations.CallNestMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeldeTiaDatabaseTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    /**
     * Set by open(); stays null when a test never opens the database, which is why close() uses a
     * safe call.
     */
    private var db: SeldeTiaDatabase? = null

    /** The builder of SingletonProvider's database case (id 7). */
    private fun open(): SeldeTiaDatabase {
        // A named file on disk, not an in-memory database, so the migration test can write
        // seldeTia.db first and have this builder open and upgrade it.
        val builder = Room.databaseBuilder(ctx, SeldeTiaDatabase::class.java, "seldeTia.db")
            .addMigrations(*CallNestMigrations.MIGRATIONS)
        // Only downgrades wipe the data; an upgrade with no migration path makes Room throw, so a
        // gap in MIGRATIONS shows up as a failure and not as lost rows.
        builder.fallbackToDestructiveMigrationOnDowngrade()
        // Room invokes the callback when the file is created and on each open, which happens on
        // the first access to the database, not at build().
        builder.addCallback(DatabaseCallback(ctx))
        val built = builder.build()
        // Registered before it is returned, so ChannelFactory.database is this exact instance, as
        // the first test asserts with assertSame.
        ChannelFactory.registerDatabase(built)
        return built.also { db = it }
    }

    @After
    fun close() {
        db?.close()
    }

    /**
     * Every call lasts 60 and its date defaults to 1000 times the id: call 1 is at 1000 and call 2
     * at 2000 unless a date is given.
     */
    private fun call(id: Long, number: String, name: String? = null, date: Long = 1_000L * id) =
        CallEntity(systemId = id, rawNumber = number, normalizedNumber = number, date = date, duration = 60, type = 1, cachedName = name)

    @Test
    fun opensWithTheSchemaIdentityAndRegistersItself() {
        // Getting writableDatabase forces the open. Room keeps the schema's identity hash in
        // room_master_table under id 42, so a match shows the built schema is the one this test
        // expects.
        val sql = open().openHelper.writableDatabase
        sql.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            it.moveToFirst()
            assertEquals("93431bd6aab9c54db71ce99370d2f5de", it.getString(0))
        }
        assertSame(db, ChannelFactory.database)
    }

    @Test
    fun callsRoundTripWithFlowsSearchAndStats() = runBlocking {
        val calls = open().callDao()
        calls.upsert(call(1, "+919876543210", "Asha Rao"))
        // Date 5000 replaces the default 2000 and still lies inside the 0 to 10000 range used for
        // the totals below.
        calls.upsert(call(2, "+918888888888", date = 5_000))
        assertEquals(listOf(1L), calls.observeForNumber("+919876543210").first().map { it.systemId })
        // The value right after the id is stored as followUpDate, as the next line reads back;
        // 2000 is the last argument.
        calls.setFollowUp(1, 9_000L, 600, "call back", 2_000L)
        assertEquals(9_000L, calls.getById(1)!!.followUpDate)
        // Only call 1 has a follow-up, so it is the only pending one.
        assertEquals(listOf(1L), calls.observePendingFollowUps().first().map { it.systemId })
        calls.setBookmarked(2, true, "vip", 2_000L)
        assertEquals(listOf(2L), calls.bookmarkedIds())
        // FTS over calls follows inserts, updates and deletes through the sync triggers.
        assertEquals(listOf(1L), calls.search("Asha").first().map { it.systemId })
        // Same systemId, so the row is replaced, not added: the count stays at 2, and the old name
        // must leave the search index.
        calls.upsert(call(1, "+919876543210", "Ravi"))
        assertTrue(calls.search("Asha").first().isEmpty())
        // Dates 1000 and 5000 both lie in the range, so 2 calls and 60 + 60 = 120 seconds.
        assertEquals(2, calls.totalCount(0, 10_000))
        assertEquals(120L, calls.totalDuration(0, 10_000))
        // Removes call 2, the only call with that number, leaving one row.
        calls.deleteForNumber("+918888888888")
        assertNull(calls.getById(2))
        assertEquals(1, calls.count())
    }

    @Test
    fun tagsCrossRefsCascadeAndMerge() = runBlocking {
        val base = open()
        base.callDao().upsert(call(1, "+911111111111"))
        val tags = base.tagDao()
        // insert returns the new tag's row id, used as the tag id below.
        val hot = tags.insert(TagEntity(name = "Hot", colorHex = "#FF0000"))
        val warm = tags.insert(TagEntity(name = "Warm", colorHex = "#FFAA00"))
        tags.applyTag(CallTagCrossRef(callSystemId = 1, tagId = hot, appliedBy = "user"))
        // appliedBy marks the origin; "rule:7" lets the rule's links be removed apart from the
        // user's.
        tags.applyTag(CallTagCrossRef(callSystemId = 1, tagId = warm, appliedBy = "rule:7"))
        assertEquals(setOf("Hot", "Warm"), tags.observeTagsForNumber("+911111111111").first().map { it.name }.toSet())
        // Removes only the link applied by "rule:7", so Hot, applied by "user", stays.
        tags.removeAllAppliedBy("rule:7")
        assertEquals(listOf(hot), tags.tagIdsForCall(1))
        // Moves the call's link from Hot to Warm: afterwards the call carries Warm and no longer
        // Hot.
        tags.mergeCrossRefs(hot, warm)
        assertEquals(listOf(warm), tags.tagIdsForCall(1))
        base.ruleScoreBoostDao().upsert(RuleScoreBoostEntity(callSystemId = 1, ruleId = 7, delta = 5, appliedAt = 1))
        // The boost is on call 1, and the total is found through that call's number: 5.
        assertEquals(5, base.ruleScoreBoostDao().totalForNumber("+911111111111"))
        // Deleting the call removes its tag links and boosts (ON DELETE CASCADE).
        base.callDao().deleteById(1)
        assertTrue(tags.tagIdsForCall(1).isEmpty())
        // With no boost rows left, the total is 0, not null.
        assertEquals(0, base.ruleScoreBoostDao().totalForCall(1))
    }

    @Test
    fun notesHistoryOrphansAndFullTextIndex() = runBlocking {
        val base = open()
        val notes = base.noteDao()
        // The returned id is reused below, so the second insert hits the same row.
        val id = notes.insert(NoteEntity(normalizedNumber = "+912222222222", content = "quote sent", createdAt = 100))
        // Same id, so this replaces "quote sent"; only "quote accepted" is listed for the number
        // afterwards.
        notes.insert(NoteEntity(id = id, normalizedNumber = "+912222222222", content = "quote accepted", createdAt = 100))
        // Three history rows, v0, v1 and v2, saved at 0, 1 and 2.
        repeat(3) { notes.insertHistory(NoteHistoryEntity(noteId = id, previousContent = "v$it", savedAt = it.toLong())) }
        // Keeps the 2 newest, so v0 goes and the rest come back newest first: v2, v1.
        notes.pruneHistory(id, 2)
        assertEquals(listOf("v2", "v1"), notes.observeHistory(id).first().map { it.previousContent })
        assertEquals(listOf("quote accepted"), notes.observeForNumber("+912222222222").first().map { it.content })
        // The note for this number, created at 100 inside 0 to 200, is linked to call 9, and the
        // call returns 1, the number of notes it linked.
        assertEquals(1, notes.attachOrphans(9, "+912222222222", 0, 200))
        assertEquals(9L, notes.getById(id)!!.callSystemId)
        // docid is the note's id. A raw MATCH on note_fts finds "accepted", so the index holds the
        // replaced content.
        base.openHelper.readableDatabase.query("SELECT docid FROM note_fts WHERE note_fts MATCH 'accepted'").use {
            assertEquals(1, it.count)
        }
    }

    @Test
    fun smallTablesRoundTrip() = runBlocking {
        val base = open()
        base.pipelineStageDao().upsert(PipelineStageEntity("+913333333333", "Lost", 1))
        assertEquals("Lost", base.pipelineStageDao().get("+913333333333")!!.stageKey)
        base.pipelineStageDao().delete("+913333333333")
        // After the delete, the stage table is empty.
        assertTrue(base.pipelineStageDao().observeAll().first().isEmpty())
        val history = base.searchHistoryDao()
        history.insert(SearchHistoryEntity(query = "asha"))
        val recent = history.observeRecent(10).first()
        assertEquals(listOf("asha"), recent.map { it.query })
        // Deletes by the generated id read back from the list.
        history.deleteById(recent[0].id)
        assertTrue(history.observeRecent(10).first().isEmpty())
        val metas = base.contactMetaDao()
        metas.upsert(ContactMetaEntity(normalizedNumber = "+915555555555", firstCallDate = 10, lastCallDate = 20))
        // The number counts as unsaved in 0 to 100, which holds its first and last call dates of
        // 10 and 20.
        assertEquals(1, metas.unsavedCountInRange(0, 100))
        // The second argument is stored as autoSavedAt, as the next line reads back 30.
        metas.markAutoSaved(true, 30L, "prefix", "+915555555555")
        assertEquals(30L, metas.observeByNumber("+915555555555").first()!!.autoSavedAt)
        val rules = base.autoTagRuleDao()
        // Inserted with isActive false, so activeRules returns nothing.
        val ruleId = rules.insert(AutoTagRuleEntity(name = "VIP", isActive = false, conditionsJson = "[]", actionsJson = "[]"))
        assertTrue(rules.activeRules().isEmpty())
        // The update leaves out isActive and the rule becomes active, so the entity's default for
        // isActive is true.
        rules.update(AutoTagRuleEntity(id = ruleId, name = "VIP", conditionsJson = "[]", actionsJson = "[]"))
        assertEquals(listOf(ruleId), rules.activeRules().map { it.id })
    }

    @Test
    fun migratesFromVersionOneKeepingRowsAndIndexingThem() = runBlocking {
        // The same path open() uses. mkdirs makes the databases folder, which may not exist before
        // Room has created anything.
        val file = ctx.getDatabasePath("seldeTia.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            V1_SCHEMA.forEach(v1::execSQL)
            v1.execSQL("INSERT INTO calls (systemId, rawNumber, normalizedNumber, date, duration, type, cachedName, isNew, isBookmarked, leadScore, isArchived, createdAt, updatedAt) VALUES (5, '+914444444444', '+914444444444', 1, 30, 3, 'Meera', 0, 0, 0, 0, 1, 1)")
            v1.execSQL("INSERT INTO tags (name, colorHex, isSystem, sortOrder, createdAt) VALUES ('Old', '#000000', 0, 0, 1)")
            // Setting the SQLite user version to 1 makes Room run the migrations from version 1
            // when open() opens this file.
            v1.version = 1
        }
        val base = open()
        // The migration built full-text search over calls and indexed the row that already
        // existed, so the old name is found.
        assertEquals(listOf(5L), base.callDao().search("Meera").first().map { it.systemId })
        // The old tag survives, and whatsappTemplate is a column added by migration, null for the
        // old row.
        assertNull(base.tagDao().getByName("Old")!!.whatsappTemplate)
        // The pipeline stage table exists after the migration, so this upsert does not throw.
        base.pipelineStageDao().upsert(PipelineStageEntity("+914444444444", "Lost", 1))
    }

    private companion object {
        /** Version 1: the delegate's plain tables, before FTS, pipeline stages and tag templates. */
        val V1_SCHEMA = listOf(
            "CREATE TABLE `calls` (`systemId` INTEGER NOT NULL, `rawNumber` TEXT NOT NULL, `normalizedNumber` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cachedName` TEXT, `phoneAccountId` TEXT, `simSlot` INTEGER, `carrierName` TEXT, `geocodedLocation` TEXT, `countryIso` TEXT, `isNew` INTEGER NOT NULL, `isBookmarked` INTEGER NOT NULL, `bookmarkReason` TEXT, `followUpDate` INTEGER, `followUpTime` INTEGER, `followUpNote` TEXT, `followUpDoneAt` INTEGER, `leadScore` INTEGER NOT NULL, `leadScoreManualOverride` INTEGER, `isArchived` INTEGER NOT NULL, `deletedAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`systemId`))",
            "CREATE INDEX `index_calls_normalizedNumber` ON `calls` (`normalizedNumber`)",
            "CREATE INDEX `index_calls_date` ON `calls` (`date`)",
            "CREATE INDEX `index_calls_type` ON `calls` (`type`)",
            "CREATE INDEX `index_calls_isBookmarked` ON `calls` (`isBookmarked`)",
            "CREATE INDEX `index_calls_followUpDate` ON `calls` (`followUpDate`)",
            "CREATE TABLE `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `colorHex` TEXT NOT NULL, `emoji` TEXT, `isSystem` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE `call_tag_cross_ref` (`callSystemId` INTEGER NOT NULL, `tagId` INTEGER NOT NULL, `appliedAt` INTEGER NOT NULL, `appliedBy` TEXT NOT NULL, PRIMARY KEY(`callSystemId`, `tagId`), FOREIGN KEY(`callSystemId`) REFERENCES `calls`(`systemId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX `index_call_tag_cross_ref_tagId` ON `call_tag_cross_ref` (`tagId`)",
            "CREATE TABLE `contact_meta` (`normalizedNumber` TEXT NOT NULL, `displayName` TEXT, `isInSystemContacts` INTEGER NOT NULL, `systemContactId` INTEGER, `systemRawContactId` INTEGER, `isAutoSaved` INTEGER NOT NULL, `autoSavedAt` INTEGER, `autoSavedFormat` TEXT, `firstCallDate` INTEGER NOT NULL, `lastCallDate` INTEGER NOT NULL, `totalCalls` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `incomingCount` INTEGER NOT NULL, `outgoingCount` INTEGER NOT NULL, `missedCount` INTEGER NOT NULL, `computedLeadScore` INTEGER NOT NULL, `source` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`normalizedNumber`))",
            "CREATE TABLE `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callSystemId` INTEGER, `normalizedNumber` TEXT NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)",
            "CREATE INDEX `index_notes_callSystemId` ON `notes` (`callSystemId`)",
            "CREATE INDEX `index_notes_normalizedNumber` ON `notes` (`normalizedNumber`)",
            "CREATE TABLE `note_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` INTEGER NOT NULL, `previousContent` TEXT NOT NULL, `savedAt` INTEGER NOT NULL)",
            "CREATE TABLE `filter_presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `filterJson` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE `auto_tag_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `conditionsJson` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE TABLE `rule_score_boosts` (`callSystemId` INTEGER NOT NULL, `ruleId` INTEGER NOT NULL, `delta` INTEGER NOT NULL, `appliedAt` INTEGER NOT NULL, PRIMARY KEY(`callSystemId`, `ruleId`), FOREIGN KEY(`callSystemId`) REFERENCES `calls`(`systemId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
            "CREATE INDEX `index_rule_score_boosts_ruleId` ON `rule_score_boosts` (`ruleId`)",
            "CREATE TABLE `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL, `executedAt` INTEGER NOT NULL)",
            "CREATE TABLE `doc_feedback` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `articleId` TEXT NOT NULL, `isHelpful` INTEGER NOT NULL, `submittedAt` INTEGER NOT NULL)",
            "CREATE TABLE `skipped_updates` (`versionCode` INTEGER NOT NULL, `skippedAt` INTEGER NOT NULL, PRIMARY KEY(`versionCode`))",
        )
    }
}
