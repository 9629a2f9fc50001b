/*
 * Decides, when a call comes in, whether the caller is a known hot lead and, if so, posts a
 * notification about them. onIncomingCall first normalizes the number and loads its contact
 * metadata and tags. It then passes these to the lead score calculator, together with follow-up
 * and manual-override facts from the call table. It stops unless the total reaches HOT_LEAD_SCORE.
 * The notification text joins the score, pipeline stage and tags, and tapping it opens the call
 * detail route for the normalized number.
 */
package app.call.state

import android.content.Context
import android.net.Uri
import app.call.score.LeadScoreCalculator
import app.call.tags.toDomain
import com.callvault.app.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.dao.TagDao
import java.util.Locale
import kotlinx.coroutines.flow.first
import settings.AppSettings
import updates.NotificationChannelManager

/**
 * Hot-lead alerts of the real-time call service (its `hotLeadNotifier`): when a known number with
 * a hot lead score calls, posts a notification with its name, score, pipeline stage and tags.
 */
class CallHistoryViewModel(
    private val context: Context,
    private val contactMetaDao: ContactMetaDao,
    private val pipelineStageDao: PipelineStageDao,
    private val tagDao: TagDao,
    private val callDao: CallDao,
    private val leadScoreCalculator: LeadScoreCalculator,
    private val settings: AppSettings,
) {
    suspend fun onIncomingCall(number: String?) {
        // preference22 is the "Hot lead alerts" switch of the settings screen.
        if (number.isNullOrBlank() || !settings.preference22.first()) return
        // Lookups in all four DAOs use this same key. A number that cannot be parsed falls back to
        // its trimmed text instead of failing.
        val normalized = normalize(number)
        // A number with no contact metadata row gets no alert, whatever its call history.
        val meta = contactMetaDao.getByNumber(normalized) ?: return
        val tags = tagDao.observeTagsForNumber(normalized).first()
        val score = leadScoreCalculator.calculateScore(
            meta.toDomain(),
            hasFollowUp = callDao.activeFollowUpForNumber(normalized) != null,
            hasCustomerTag = tags.any { it.name.equals("customer", ignoreCase = true) },
            manualOverride = callDao.latestForNumber(normalized)?.leadScoreManualOverride,
        ).total
        // Example: a total of 66 returns here, while 67 goes on to the notification.
        if (score < HOT_LEAD_SCORE) return

        // listOfNotNull drops a missing stage and an empty tag list, so a lead with neither shows
        // only "Lead score 80".
        val details = listOfNotNull(
            "Lead score $score",
            pipelineStageDao.get(normalized)?.stageKey,
            tags.joinToString(", ") { it.name }.ifEmpty { null },
        ).joinToString(" · ")
        // The notification id comes from the normalized number, so the same caller always gets the
        // same id. Uri.encode keeps a leading "+" intact inside the route.
        NotificationChannelManager(context).notify(
            CHANNEL_ID,
            context.getString(R.string.settings_hot_lead_alerts_title),
            normalized.hashCode(),
            "Hot lead calling: ${meta.displayName ?: normalized}",
            details,
            "call_detail/" + Uri.encode(normalized),
        )
    }

    /** The E.164 form under which contact_meta stores [raw], else the trimmed text. */
    private fun normalize(raw: String): String =
        runCatching {
            val util = PhoneNumberUtil.getInstance()
            // The default locale's country is the region assumed for numbers without a leading
            // "+". Parse or format failures throw and are caught by runCatching.
            util.format(util.parse(raw.trim(), Locale.getDefault().country), PhoneNumberUtil.PhoneNumberFormat.E164)
        }.getOrDefault(raw.trim())

    private companion object {
        const val CHANNEL_ID = "hot_leads"

        /** Score from which a lead counts as hot: the stats' hot band (67 and up). */
        const val HOT_LEAD_SCORE = 67
    }
}
