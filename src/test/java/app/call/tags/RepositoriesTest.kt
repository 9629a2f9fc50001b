/*
 * Exercises the call, contact-meta, tag and auto-tag-rule repositories against a real Room
 * database under Robolectric. Each test writes rows through a repository or DAO and reads them
 * back. The checks cover field-by-field round trips, SQL filtering and search, the diff applied to
 * a call's tags, and the cleanup tied to one rule. The database is built for each test instance
 * and closed after each test. Every test body runs in runBlocking, so the suspend DAO calls finish
 * in the order written.
 */
package app.call.tags

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.calllog.AutoTagRule
import app.calllog.Call
import app.calllog.CallFilterType
import app.calllog.ContactMeta
import com.seldeTia.app.data.local.SeldeTiaDatabase
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity
import com.seldeTia.app.data.local.entity.TagEntity
import com.seldeTia.app.domain.model.FilterState
import database.DatabaseCallback
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import migrations.CallNestMigrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val ctx = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built with the app's own migrations and creation callback, so the schema and on-create
     * behaviour are those of the app's database rather than a bare generated one.
     */
    private val db = Room.databaseBuilder(ctx, SeldeTiaDatabase::class.java, "seldeTia.db")
        .addMigrations(*CallNestMigrations.MIGRATIONS)
        .addCallback(DatabaseCallback(ctx))
        .build()

    @After
    fun close() = db.close()

    /**
     * Turns epoch milliseconds into an Instant; call() uses it so that call 1 is dated 1 000 ms
     * and call 2 is dated 2 000 ms, making higher ids newer.
     */
    private fun at(ms: Long) = Instant.fromEpochMilliseconds(ms)

    /**
     * Every field holds a non-default value, so an equality check after a round trip fails if the
     * mapping drops or alters any column. The bookmark reason is set only when the call is
     * bookmarked.
     */
    private fun call(id: Long, type: CallFilterType, bookmarked: Boolean) = Call(
        systemId = id, rawNumber = "98765 43210", normalizedNumber = "+919876543210", date = at(1_000 * id),
        durationSec = 75, type = type, cachedName = "Asha Rao", phoneAccountId = "acct-1", simSlot = 1,
        carrierName = "Jio", geocodedLocation = "Pune", countryIso = "IN", isNew = true, isBookmarked = bookmarked,
        bookmarkReason = if (bookmarked) "vip" else null, followUpAt = at(50_000), followUpMinuteOfDay = 540,
        followUpNote = "send quote", followUpDoneAt = null, leadScore = 40, leadScoreManualOverride = 70,
        isArchived = false, deletedAt = null, createdAt = at(1_000), updatedAt = at(2_000),
    )

    @Test
    fun callsKeepEveryFieldAndFilterBySql() = runBlocking {
        val repo = CallRepository(db.callDao())
        val missed = call(1, CallFilterType.MISSED, bookmarked = true)
        repo.saveCall(missed)
        repo.saveCall(call(2, CallFilterType.INCOMING, bookmarked = false))
        // Reading back by number must return an object equal to the saved missed call in every
        // field.
        assertEquals(missed, repo.observeForNumber("+919876543210").first().single { it.systemId == 1L })
        // Only call 1 is bookmarked, so with bookmarkedOnly set the result is just id 1, whatever
        // the type codes in the set match.
        val filtered = repo.observeFiltered(FilterState(callTypes = setOf(3, 2), bookmarkedOnly = true)).first()
        assertEquals(listOf(1L), filtered.map { it.systemId })
        // Both words match both calls, through the shared name and location. The expected order
        // puts id 2 (dated 2 000 ms) before id 1 (dated 1 000 ms).
        assertEquals(listOf(2L, 1L), repo.search("asha pu").first().map { it.systemId })
        // After this toggle both calls are bookmarked, so bookmarkedOnly with no type filter
        // returns 2 rows.
        repo.toggleBookmark(2, null)
        assertEquals(2, repo.observeFiltered(FilterState(bookmarkedOnly = true)).first().size)
    }

    @Test
    fun contactMetaKeepsEveryCount() = runBlocking {
        val repo = ContactMetaRepository(db.contactMetaDao())
        // Every count and date is distinct and the contact ids are null, so a swapped or dropped
        // column fails the equality check below.
        val meta = ContactMeta(
            normalizedNumber = "+911111111111", displayName = "Ravi", isInSystemContacts = false,
            systemContactId = null, systemRawContactId = null, isAutoSaved = true, autoSavedAt = at(5),
            autoSavedFormat = "prefix", firstCallDate = at(10), lastCallDate = at(20), totalCalls = 7,
            totalDuration = 900, incomingCount = 3, outgoingCount = 2, missedCount = 2, computedLeadScore = 55,
            source = "calllog", updatedAt = at(30),
        )
        repo.saveContactMeta(meta)
        assertEquals(meta, repo.findByNumber("+911111111111"))
    }

    @Test
    fun callTagsAreWrittenAsADiff() = runBlocking {
        // The cross-ref rows below name call 1, so a call row with that systemId is written first.
        db.callDao().upsert(CallEntity(systemId = 1, rawNumber = "1", normalizedNumber = "1", date = 1, duration = 1, type = 1))
        val tags = db.tagDao()
        // insert returns the new tag's row id, used as the tag id in the cross refs.
        val a = tags.insert(TagEntity(name = "A", colorHex = "#111111"))
        val b = tags.insert(TagEntity(name = "B", colorHex = "#222222"))
        val c = tags.insert(TagEntity(name = "C", colorHex = "#333333"))
        // A starts marked as applied by "rule:3", and B as applied by the user.
        tags.applyTag(CallTagCrossRef(callSystemId = 1, tagId = a, appliedBy = "rule:3"))
        tags.applyTag(CallTagCrossRef(callSystemId = 1, tagId = b, appliedBy = "user"))
        TagRepositoryImpl(tags, db.callDao()).updateCallTags(1, setOf(a, c), "user")
        // A stays with its first marker, B goes, C comes in marked by the caller.
        tags.removeAllAppliedBy("rule:3")
        assertEquals(listOf(c), tags.tagIdsForCall(1))
    }

    @Test
    fun deletingARuleClearsOnlyItsTagsAndBoosts() = runBlocking {
        db.callDao().upsert(CallEntity(systemId = 1, rawNumber = "1", normalizedNumber = "1", date = 1, duration = 1, type = 1))
        val tagId = db.tagDao().insert(TagEntity(name = "Lead", colorHex = "#111111"))
        // The tag is marked as applied by rule 7, the rule deleted below.
        db.tagDao().applyTag(CallTagCrossRef(callSystemId = 1, tagId = tagId, appliedBy = "rule:7"))
        // Call 1 gets two boosts: 10 from rule 7 and 4 from rule 8.
        db.ruleScoreBoostDao().upsert(RuleScoreBoostEntity(callSystemId = 1, ruleId = 7, delta = 10, appliedAt = 1))
        db.ruleScoreBoostDao().upsert(RuleScoreBoostEntity(callSystemId = 1, ruleId = 8, delta = 4, appliedAt = 1))
        val repo = AutoTagRuleRepository(db.autoTagRuleDao(), db.tagDao(), db.ruleScoreBoostDao())
        // The rule's first argument is 7, matching the "rule:7" marker and the ruleId 7 boost
        // above.
        repo.deleteRule(AutoTagRule(7, "VIP", true, 0, emptyList(), emptyList(), at(1)))
        assertEquals(emptyList<Long>(), db.tagDao().tagIdsForCall(1))
        // Only rule 8's boost remains, so the total is 4 rather than 14.
        assertEquals(4, db.ruleScoreBoostDao().totalForCall(1))
    }
}
