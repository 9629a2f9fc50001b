/*
 * Tests the auto-tag rule engine taken from the Hilt singleton component. One test builds a rule
 * in the editor screen and then runs the active rules over the stored calls, and another deletes
 * the last of six rules. The rest hand single conditions to the engine's preview and compare the
 * matched calls' system ids. Calls, tags and contact facts are written through the AppData helpers
 * before each check, and matching wraps the given conditions in an enabled rule with no actions.
 * Conditions passed together must all hold.
 */
package com.seldeTia.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.call.score.ApplyRuleUseCase
import app.calllog.AutoTagRule
import app.calllog.CallCountGreaterThan
import app.calllog.CallTypeIn
import app.calllog.CountryEquals
import app.calllog.DayOfWeekIn
import app.calllog.DurationCompare
import app.calllog.GeoContains
import app.calllog.IsInContacts
import app.calllog.PrefixMatches
import app.calllog.RegexMatches
import app.calllog.RuleCondition
import app.calllog.RuleCondition.CompareOp
import app.calllog.SimSlotEquals
import app.calllog.TagApplied
import app.calllog.TagNotApplied
import app.calllog.TimeOfDayBetween
import app.mappers.TagMapper
import com.seldeTia.app.AppData.call
import com.seldeTia.app.AppData.callDao
import com.seldeTia.app.AppData.tag
import com.seldeTia.app.AppData.tagDao
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Auto-tag rules: the editor's rule applied the way the import applies rules, and each condition family of the engine. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use calls get() on the component's provider again; the cast gives access
     * to the preview and apply methods.
     */
    private val engine get() = SingletonCImpl.getApplyRuleUseCase(AppData.component).get() as ApplyRuleUseCase

    /**
     * Only the condition list changes between tests, and the preview limit of 100 is well above
     * the few calls any test here stores.
     */
    private fun matching(vararg conditions: RuleCondition): Set<Long> = runBlocking {
        val rule = AutoTagRule(1, "r", true, 0, conditions.toList(), emptyList(), Clock.System.now())
        engine.findPreviewMatches(rule, 100).map { it.systemId }.toSet()
    }

    /**
     * Builds a wall-clock time on the given day of a fixed month in the JVM's default zone, as
     * epoch milliseconds for the stored call date.
     */
    private fun at(day: Int, hour: Int, minute: Int = 0) =
        LocalDateTime.of(2026, 12, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun aRuleMadeInTheEditorTagsTheMatchingCallsAndShowsItsMatchCount() {
        // With a session and the lock off, the launch lands on the requested route rather than on
        // login or unlock.
        AppTesting.signedIn()
        AppTesting.lock(false)
        val hot = tag("Hot")
        // The two calls differ only in type, so a call-type condition can pick out one of them.
        call(1, "+15550001", type = 3)
        call(2, "+15550002", type = 1)
        launch("auto_tag_rules").use {
            compose.waitForText("New rule")
            compose.onNode(hasText("New rule")).performClick()
            compose.waitForText("Rule name")
            compose.onNode(hasText("Rule name")).performTextInput("Missed calls")
            compose.onNode(hasText("Add condition")).performScrollTo().performClick()
            // Invokes the menu item's click action directly instead of tapping at its on-screen
            // position.
            compose.onNode(hasText("Call type")).performSemanticsAction(SemanticsActions.OnClick)
            compose.onNode(hasText("Add action")).performScrollTo().performClick()
            compose.onNode(hasText("Apply tag")).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Hot")
            compose.onNode(hasText("Hot")).performScrollTo().performClick()
            // The editor shows a live match count before saving; 1 means the call-type condition
            // as added picks one of the two calls.
            compose.waitForText("Matches 1 recent calls")
            compose.onNode(hasText("Save rule")).performScrollTo().performClick()
            // The saved rule's card summarises it as one condition, one action and one match.
            compose.waitForText("1 conditions · 1 actions · 1 matches")
        }
        runBlocking {
            // As the import does: the active rules over the stored calls.
            assertEquals(1, engine.applyActiveRules(callDao.getAll().map { TagMapper.toCall(it) }))
            val ruleId = SingletonCImpl.autoTagRuleDao(AppData.component).activeRules().single().id
            // The cross-ref records call 1, the Hot tag and "rule:" plus the rule id as its
            // source; appliedAt is set to 0 so the time of application does not affect the
            // comparison.
            assertEquals(listOf(CallTagCrossRef(1, hot, 0, "rule:$ruleId")), tagDao.observeCrossRefs().first().map { it.copy(appliedAt = 0) })
        }
    }

    @Test
    fun theLastOfMoreRulesThanTheScreenHoldsCanBeDeleted() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        val rules = SingletonCImpl.autoTagRuleDao(AppData.component)
        // Six rules with empty condition and action lists and sortOrder 1 to 6, more than the
        // screen shows at once.
        runBlocking { for (i in 1..6) rules.insert(AutoTagRuleEntity(name = "Rule $i", sortOrder = i, conditionsJson = "[]", actionsJson = "[]")) }
        launch("auto_tag_rules").use {
            compose.waitForText("Rule 1")
            // Scrolls the lazy list to the New rule entry so the lower cards are composed and
            // their delete buttons exist as nodes.
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("New rule"))
            // The cards go in rule order: the last delete button shown is Rule 6's.
            compose.onAllNodes(hasContentDescription("Delete rule")).onLast().performClick()
            // Polls the DAO after each idle, for up to 10 seconds, until no active rule is named
            // Rule 6.
            compose.waitUntil(10_000) { compose.waitForIdle(); runBlocking { rules.activeRules() }.none { it.name == "Rule 6" } }
        }
        // The other five remain, still in sort order.
        assertEquals((1..5).map { "Rule $it" }, runBlocking { rules.activeRules() }.map { it.name })
    }

    @Test
    fun numberConditionsMatchPrefixRegexCountryAndPlace() {
        // The two calls differ in prefix, country code and place name, so each condition below
        // should pick exactly one of them.
        call(1, "+4420700", countryIso = "GB", geo = "London")
        call(2, "+15550100", countryIso = "US", geo = "New York")
        assertEquals(setOf(1L), matching(PrefixMatches("+44")))
        assertEquals(setOf(2L), matching(RegexMatches("^\\+1555\\d+$")))
        // A pattern that does not compile matches nothing, and the preview still returns.
        assertEquals(emptySet<Long>(), matching(RegexMatches("[unclosed")))
        // Lower-case "gb" matches the stored "GB", so the country comparison ignores case.
        assertEquals(setOf(1L), matching(CountryEquals("gb")))
        // Likewise, "york" is found inside "New York" regardless of case.
        assertEquals(setOf(2L), matching(GeoContains("york")))
        // Both conditions must hold: call 1 has the prefix but not the country, and call 2 has the
        // country but not the prefix.
        assertEquals(emptySet<Long>(), matching(PrefixMatches("+44"), CountryEquals("US")))
    }

    @Test
    fun whenConditionsMatchTimeOfDayAndDayOfWeek() {
        call(1, "+15550001", date = at(7, 9, 30)) // Monday morning
        call(2, "+15550002", date = at(12, 23, 15)) // Saturday night
        // Minutes since midnight: 540 to 1080 takes 9:30 (570) but not 23:15 (1395).
        assertEquals(setOf(1L), matching(TimeOfDayBetween(9 * 60, 18 * 60)))
        // A start later than the end wraps past midnight, so 1320 to 360 takes 23:15 and leaves
        // out 9:30.
        assertEquals(setOf(2L), matching(TimeOfDayBetween(22 * 60, 6 * 60)))
        // Days run from Monday as 1 to Sunday as 7: the weekday set takes the Monday call, and {6,
        // 7} takes the Saturday one.
        assertEquals(setOf(1L), matching(DayOfWeekIn(setOf(1, 2, 3, 4, 5))))
        assertEquals(setOf(2L), matching(DayOfWeekIn(setOf(6, 7))))
    }

    @Test
    fun callConditionsCompareDurationAndMatchTypeAndSimSlot() {
        call(1, "+15550001", type = 1, duration = 300, simSlot = 0)
        call(2, "+15550002", type = 3, duration = 0, simSlot = 1)
        // Durations are 300 and 0: greater than 60 keeps call 1, and less than 60 keeps call 2.
        assertEquals(setOf(1L), matching(DurationCompare(CompareOp.GreaterThan, 60)))
        assertEquals(setOf(2L), matching(DurationCompare(CompareOp.LessThan, 60)))
        // The comparison is strict, so 300 is not greater than 300.
        assertEquals(emptySet<Long>(), matching(DurationCompare(CompareOp.GreaterThan, 300)))
        // A type set matches when it holds the call's type; 3 is in {3, 5} and 1 is not.
        assertEquals(setOf(2L), matching(CallTypeIn(setOf(3, 5))))
        // Slot 0 belongs only to call 1.
        assertEquals(setOf(1L), matching(SimSlotEquals(0)))
    }

    @Test
    fun numberFactConditionsReadContactsTagsAndCallCount() {
        // Calls 1 and 2 share a number, so facts about that number apply to both.
        call(1, "+15550001")
        call(2, "+15550001")
        call(3, "+15550002")
        val vip = tag("VIP")
        runBlocking {
            // Only the second number is marked as in the system contacts; the first has no
            // contact_meta row, and IsInContacts(false) still matches its calls.
            AppData.contactMetaDao.upsert(ContactMetaEntity("+15550002", isInSystemContacts = true, firstCallDate = 0, lastCallDate = 0, totalCalls = 1))
            // The tag goes on call 1 alone, yet TagApplied below matches call 2 as well, so the
            // tag condition counts a tag on any call of the number.
            tagDao.applyTag(CallTagCrossRef(1, vip, appliedBy = "user"))
        }
        assertEquals(setOf(3L), matching(IsInContacts(true)))
        assertEquals(setOf(1L, 2L), matching(IsInContacts(false)))
        assertEquals(setOf(1L, 2L), matching(TagApplied(vip)))
        assertEquals(setOf(3L), matching(TagNotApplied(vip)))
        // The shared number has two calls, which is more than 1; the other number has one.
        assertEquals(setOf(1L, 2L), matching(CallCountGreaterThan(1)))
    }
}
