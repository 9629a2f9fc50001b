package com.seldeTia.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.call.tags.TagRepositoryImpl
import app.mappers.TagMapper
import app.navigation.ActionFactory
import app.tags.TagRow
import app.tags.TagViewModel
import com.seldeTia.app.AppData.call
import com.seldeTia.app.AppData.callDao
import com.seldeTia.app.AppData.tag
import com.seldeTia.app.AppData.tagDao
import com.seldeTia.app.AppTesting.launch
import com.seldeTia.app.AppTesting.waitForText
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The tags manager: create, the use-count delete confirm, the system-tag guard and merging. */
@RunWith(RobolectricTestRunner::class)
class TagsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aNewTagIsListedWithItsUsesAndDeletingItAsksWithTheUseCount() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        val lead = tag("Lead")
        call(1, "+15550001")
        call(2, "+15550002")
        runBlocking { listOf(1L, 2L).forEach { tagDao.applyTag(CallTagCrossRef(it, lead, appliedBy = "user")) } }
        launch("tags").use {
            compose.waitForText("Used on 2 calls")
            compose.onNode(hasText("New tag")).performClick()
            compose.onNode(hasText("Nombre")).performTextInput("Vendor")
            compose.onNode(hasText("Guardar")).performClick()
            compose.waitForText("Used on 0 calls")
            compose.onAllNodes(hasContentDescription("Delete"))[0].performClick()
            compose.waitForText("This tag is used on 2 calls. Deleting it removes it from all of them.")
            compose.onNode(hasText("OK")).performClick()
            compose.waitUntil(10_000) { runBlocking { tagDao.getById(lead) == null } }
        }
        assertEquals(emptyList<CallTagCrossRef>(), runBlocking { tagDao.observeCrossRefs().first() })
    }

    @Test
    fun moreTagsThanTheScreenHoldsScrollToNewTag() {
        AppTesting.signedIn()
        AppTesting.lock(false)
        for (i in 1..12) tag("Tag $i")
        launch("tags").use {
            compose.waitForText("Tag 1")
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("New tag"))
            compose.onNode(hasText("New tag")).performClick()
            compose.waitForText("Nombre")
        }
    }

    @Test
    fun aSystemTagIsNotDeleted() {
        val id = tag("Customer", system = true)
        val vm = TagViewModel(TagRepositoryImpl(tagDao, callDao))
        val pending = mutableStateOf<Any?>(null)
        val row = TagRow(TagMapper.toTag(runBlocking { tagDao.getById(id)!! }), 0)
        ActionFactory(vm, row, pending, 13)()
        ShadowLooper.idleMainLooper()
        assertNotNull(runBlocking { tagDao.getById(id) })
        assertEquals("System tags can't be deleted.", vm.selection.value)
        assertEquals(null, pending.value)
    }

    @Test
    fun mergingMovesTheLinksOntoTheTargetAndRemovesTheSource() = runBlocking {
        val a = tag("Prospect")
        val b = tag("Lead")
        call(1, "+15550001")
        call(2, "+15550002")
        tagDao.applyTag(CallTagCrossRef(1, a, appliedBy = "user"))
        tagDao.applyTag(CallTagCrossRef(2, a, appliedBy = "user"))
        tagDao.applyTag(CallTagCrossRef(2, b, appliedBy = "user"))
        val vm = TagViewModel(TagRepositoryImpl(tagDao, callDao))
        vm.mergeTags(TagMapper.toTag(tagDao.getById(a)!!), b)
        assertEquals(null, tagDao.getById(a))
        assertEquals(setOf(1L to b, 2L to b), tagDao.observeCrossRefs().first().map { it.callSystemId to it.tagId }.toSet())
    }
}
