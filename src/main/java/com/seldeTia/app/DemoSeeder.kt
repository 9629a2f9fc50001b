/*
 * Inserts three sample calls for demo mode, dated at fixed offsets before the current time, and
 * does nothing once any call is stored.
 */
package com.seldeTia.app

import android.provider.CallLog
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.entity.CallEntity

/**
 * Demo mode's sample leads: a few calls under negative ids (which no call-log row has), written
 * only while the calls table is empty.
 */
class DemoSeeder(private val callDao: CallDao) {
    suspend fun seed() {
        // Any existing row, real or seeded, stops the insert, so repeated calls never duplicate
        // the sample ids.
        if (callDao.count() > 0) return
        val now = System.currentTimeMillis()
        // One hour in milliseconds. The samples fall 2, 5 and 26 hours before now.
        val hour = 3_600_000L
        callDao.insertAll(
            listOf(
                CallEntity(-1L, "+919800000001", "+919800000001", now - 2 * hour, 245, CallLog.Calls.INCOMING_TYPE, "Asha Traders"),
                CallEntity(-2L, "+919800000002", "+919800000002", now - 5 * hour, 0, CallLog.Calls.MISSED_TYPE, "Ravi Kumar"),
                CallEntity(-3L, "+919800000003", "+919800000003", now - 26 * hour, 610, CallLog.Calls.OUTGOING_TYPE, "Blue Lotus Studio"),
            )
        )
    }
}
