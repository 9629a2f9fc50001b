package app.util

import android.content.Context
import app.calllog.WeeklyDigest
import com.callvault.app.R
import java.text.DateFormat
import java.util.Date

/** Texts of the weekly digest. */
object ActionRowRenderer {
    /**
     * The digest as plain text for sharing: title and date range, the totals, top tags, top
     * callers and, when present, the AI narrative — the same lines the digest screen shows.
     */
    fun digestText(context: Context, digest: WeeklyDigest): String {
        val dates = DateFormat.getDateInstance(DateFormat.MEDIUM)
        val lines = mutableListOf<String>()
        lines += context.getString(R.string.settings_weekly_digest_title) + " (" +
            context.getString(R.string.digest_subtitle_fmt, dates.format(Date(digest.fromMs)), dates.format(Date(digest.toMs))) + ")"
        lines += context.getString(R.string.digest_total_calls_fmt, digest.totalCalls)
        lines += context.getString(R.string.digest_breakdown_fmt, digest.incoming, digest.outgoing, digest.missed)
        lines += context.getString(R.string.digest_unique_contacts_fmt, digest.uniqueContacts)
        lines += context.getString(R.string.digest_hot_leads_fmt, digest.hotLeads)
        if (digest.topTags.isNotEmpty()) {
            lines += ""
            lines += context.getString(R.string.digest_top_tags_title)
            digest.topTags.forEach { lines += "• " + context.getString(R.string.digest_top_tag_row_fmt, it.name, it.count) }
        }
        if (digest.topCallers.isNotEmpty()) {
            lines += ""
            lines += context.getString(R.string.digest_top_callers_title)
            digest.topCallers.forEach {
                lines += "• " + context.getString(
                    R.string.digest_top_caller_row_fmt,
                    it.displayName ?: it.normalizedNumber,
                    it.callCount,
                    it.leadScore.toString(),
                )
            }
        }
        digest.aiNarrative?.let {
            lines += ""
            lines += it
        }
        return lines.joinToString("\n")
    }
}
