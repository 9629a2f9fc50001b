package com.seldeTia.app.data.service

import android.content.Context
import android.net.Uri
import com.seldeTia.app.data.local.dao.ContactMetaDao
import kotlinx.coroutines.flow.first
import settings.AppSettings
import updates.NotificationChannelManager

/**
 * Tells the user that a hot lead is calling: on an incoming call from a number whose lead score is
 * in the hot band (67 and up, as the stats' temperature buckets), while hot-lead alerts are on.
 */
class HotLeadNotifier(
    private val context: Context,
    private val settings: AppSettings,
    private val contactMetaDao: ContactMetaDao,
    private val notifications: NotificationChannelManager,
) {
    suspend fun onIncomingCall(number: String?) {
        if (number.isNullOrBlank() || !settings.preference22.first()) return
        val meta = contactMetaDao.getByNumber(number) ?: return
        if (meta.computedLeadScore < HOT_SCORE) return
        notifications.notify(
            CHANNEL_ID,
            "Hot-lead alerts",
            number.hashCode(),
            "Hot lead calling",
            "${meta.displayName ?: number} (lead score ${meta.computedLeadScore})",
            "call_detail/" + Uri.encode(number),
        )
    }

    private companion object {
        const val HOT_SCORE = 67
        const val CHANNEL_ID = "hot_leads"
    }
}
