package com.seldeTia.app.data.push

import api.ApiClient
import com.seldeTia.app.AppTesting
import com.seldeTia.app.DaggerSeldeTiaApp_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.supabase.SupabaseStandIn

/** A refreshed FCM token, handed to the messaging service, reaches the `device_tokens` table. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    private val supabase = SupabaseStandIn()

    @Before
    fun signedIn() {
        System.setProperty("supabase.url", supabase.url)
        AppTesting.signedIn()
        val api = SingletonCImpl.apiClient(AppTesting.component).get() as ApiClient
        runBlocking { api.auth.awaitInitialization() }
    }

    @After
    fun stop() {
        System.clearProperty("supabase.url")
        supabase.close()
    }

    private fun tokenStored(token: String) {
        // Passes when some stored row's fcm_token equals the token; the assertion message names
        // the missing token.
        val stored = AppTesting.waitFor({ it }) { supabase.rows("device_tokens").any { it["fcm_token"]?.jsonPrimitive?.content == token } }
        assertTrue("$token not stored", stored)
    }

    @Test
    fun aNewTokenReplacesTheUsersRow() {
        val service = Robolectric.setupService(SeldeTiaMessagingService::class.java)
        service.onNewToken("token-1")
        tokenStored("token-1")
        service.onNewToken("token-2")
        tokenStored("token-2")
        val rows = supabase.rows("device_tokens")
        // After two tokens there is still one row, so the second token replaced the first for this
        // user and was not added beside it.
        assertEquals(1, rows.size)
        assertEquals("u1", rows[0]["user_id"]!!.jsonPrimitive.content)
        assertEquals("token-2", rows[0]["fcm_token"]!!.jsonPrimitive.content)
    }
}
