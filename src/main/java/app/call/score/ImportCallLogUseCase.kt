/*
 * Reads new call-log rows through the injected reader, turns each into a CallEntity with a
 * normalized number and SIM info, and stores them one at a time, counting failures instead of
 * aborting. After that it works per number in a fixed order: contact metadata and auto-save first,
 * then the auto-tag rules over all new calls, then lead scores, which read the metadata and
 * whatever the rules set. Each step after storing is wrapped in runCatching, so a bad number only
 * logs a warning. invoke wraps importCallLog and turns a thrown error into Failure.
 */
package app.call.score

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat
import app.calllog.ApiResult
import app.calllog.Failure
import app.calllog.PartialSuccess
import app.calllog.Success
import app.contacts.AutoSaveCaller
import app.contacts.ClockProvider
import app.contacts.ContactNameResolver
import app.contacts.PhoneNormalizationResult
import app.contacts.RawCallRow
import app.mappers.TagMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import logging.AppLog

/**
 * Imports the device call log into the `calls` table: the rows newer than the last stored call,
 * then per number the `contact_meta` aggregates and name, the active auto-tag rules, and the lead
 * scores; unknown callers are auto-saved ([AutoSaveCaller]). Progress goes to [SyncProgressBus].
 */
class ImportCallLogUseCase(
    private val context: Context,
    private val callLogReader: ClockProvider,
    private val callDao: CallDao,
    private val contactMetaDao: ContactMetaDao,
    private val tagDao: TagDao,
    private val contactNameResolver: ContactNameResolver,
    private val applyRuleUseCase: ApplyRuleUseCase,
    private val leadScoreCalculator: LeadScoreCalculator,
    private val syncProgressBus: SyncProgressBus,
    private val autoSaveCaller: AutoSaveCaller,
) {
    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }

    /** Runs an import; a failure is returned as [Failure] instead of thrown. */
    suspend operator fun invoke(): ApiResult<Int> =
        try {
            importCallLog()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; otherwise the Throwable catch
            // below would swallow it.
            throw e
        } catch (e: Throwable) {
            Failure(e.message ?: e.javaClass.simpleName)
        }

    /**
     * Runs an import and returns the number of new calls ([Success]) or, when some rows could not
     * be stored, [PartialSuccess]. Throws when the import fails as a whole (e.g. no READ_CALL_LOG).
     */
    suspend fun importCallLog(): ApiResult<Int> = withContext(Dispatchers.IO) {
        // Reset goes out before the permission check, so collectors see a fresh run even when the
        // run fails at once.
        syncProgressBus.emit(CallLogEvent.Reset)
        try {
            if (!granted(Manifest.permission.READ_CALL_LOG)) {
                throw SecurityException("Call log permission is not granted.")
            }
            val lastSystemId = callDao.maxSystemId()
            val rows = callLogReader.readCallLog(lastSystemId)
            val total = rows.size
            syncProgressBus.emit(CallLogEvent.Progress(0, total))

            // The SIM map and the timestamp are read once, so every row of this run shares the
            // same createdAt and updatedAt.
            val sims = simSlots()
            val now = System.currentTimeMillis()
            val stored = ArrayList<CallEntity>(total)
            var skipped = 0
            var firstError: String? = null
            rows.forEachIndexed { index, row ->
                try {
                    val entity = toEntity(row, sims, now)
                    // Each row is upserted on its own, so a failing row is skipped without losing
                    // the others; stored keeps only the rows that got through.
                    callDao.upsert(entity)
                    stored += entity
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    skipped++
                    if (firstError == null) firstError = e.message ?: e.javaClass.simpleName
                }
                // Progress goes out every 50 rows and on the last row. With 120 rows that is at
                // 50, 100 and 120; with zero rows nothing is sent beyond the Progress(0, 0) above.
                if ((index + 1) % PROGRESS_STEP == 0 || index + 1 == total) {
                    syncProgressBus.emit(CallLogEvent.Progress(index + 1, total))
                }
            }

            // Private numbers have no number key, so they get no contact row or score.
            val byNumber = stored.filter { it.normalizedNumber.isNotEmpty() }.groupBy { it.normalizedNumber }
            for ((number, calls) in byNumber) {
                // The number's newest stored call supplies the raw number for the name lookup and
                // the cached name.
                runCatching { updateContactMeta(number, calls.maxBy { it.date }, now) }
                    .onFailure { AppLog.logWarning("contact_meta update failed for a number", it) }
                // Auto-save gets the SIM slot of the number's newest call, which may be null.
                runCatching { autoSaveCaller.autoSave(number, calls.maxBy { it.date }.simSlot) }
                    .onFailure { AppLog.logWarning("auto-save failed for a number", it) }
            }
            // The rules run once over every call stored in this run, private ones included, after
            // the metadata step.
            runCatching { applyRuleUseCase.applyActiveRules(stored.map { TagMapper.toCall(it) }) }
                .onFailure { AppLog.logWarning("auto-tag rules failed", it) }
            // Scores come last because they read the metadata and any follow-up or customer tag
            // the rules have just set.
            for ((number, calls) in byNumber) {
                runCatching { updateLeadScore(number, calls, now) }
                    .onFailure { AppLog.logWarning("lead score failed for a number", it) }
            }

            syncProgressBus.emit(CallLogEvent.Finished(stored.size, total))
            // For example, 100 rows with 2 failures give PartialSuccess(98, 2, 100, first
            // message), and no failures give Success(100).
            if (skipped == 0) Success(stored.size) else PartialSuccess(stored.size, skipped, total, firstError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLog.logError("call log import failed", e)
            // Failure is published before rethrowing, so screens learn of it even though invoke
            // turns the exception into its own Failure result.
            syncProgressBus.emit(CallLogEvent.Failure(e.message ?: "Couldn't import the call log."))
            throw e
        }
    }

    /**
     * Maps one raw row. The SIM pair is looked up by the row's phone account id, which may match a
     * subscription id or an ICC id.
     */
    private fun toEntity(row: RawCallRow, sims: Map<String, Pair<Int, String?>>, now: Long): CallEntity {
        val normalized = normalize(row.rawNumber, row.countryIso)
        val sim = row.phoneAccountId?.let { sims[it] }
        return CallEntity(
            systemId = row.systemId,
            rawNumber = row.rawNumber,
            normalizedNumber = if (normalized.isPrivate) "" else normalized.e164 ?: fallbackNumber(row.rawNumber),
            date = row.date,
            duration = row.durationSec,
            type = row.type,
            cachedName = row.cachedName,
            phoneAccountId = row.phoneAccountId,
            simSlot = sim?.first,
            carrierName = sim?.second,
            geocodedLocation = row.geocodedLocation,
            countryIso = normalized.countryIso ?: row.countryIso,
            isNew = row.isNew,
            createdAt = now,
            updatedAt = now,
        )
    }

    /** E.164 form of [raw], parsed with the call's country (else the device's). */
    private fun normalize(raw: String, countryIso: String?): PhoneNormalizationResult {
        val trimmed = raw.trim()
        // Empty text, text starting with '-', or one of HIDDEN_CALLERS (case-insensitive) counts
        // as a hidden caller.
        if (trimmed.isEmpty() || trimmed.startsWith("-") || trimmed.lowercase(Locale.ROOT) in HIDDEN_CALLERS) {
            return PhoneNormalizationResult(null, null, isPrivate = true)
        }
        // The region is the call's country upper-cased, else the device locale's country, else
        // null; for example "us" becomes "US".
        val region = countryIso?.takeIf { it.isNotBlank() }?.uppercase(Locale.ROOT)
            ?: Locale.getDefault().country.takeIf { it.isNotBlank() }
        // A parse exception and an impossible number both give no E.164 but keep the region, so
        // toEntity falls back to fallbackNumber.
        return runCatching {
            val parsed = phoneUtil.parse(trimmed, region)
            if (!phoneUtil.isPossibleNumber(parsed)) {
                PhoneNormalizationResult(null, region, isPrivate = false)
            } else {
                PhoneNormalizationResult(
                    phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164),
                    phoneUtil.getRegionCodeForNumber(parsed) ?: region,
                    isPrivate = false,
                )
            }
        }.getOrElse { PhoneNormalizationResult(null, region, isPrivate = false) }
    }

    /** Key for a number libphonenumber can't read: its dial characters, or the text itself. */
    private fun fallbackNumber(raw: String): String =
        raw.filter { it.isDigit() || it == '+' || it == '*' || it == '#' }.ifEmpty { raw.trim() }

    /** SIM slot (0-based) and carrier by phone account id; empty without READ_PHONE_STATE. */
    private fun simSlots(): Map<String, Pair<Int, String?>> {
        if (!granted(Manifest.permission.READ_PHONE_STATE)) return emptyMap()
        val manager = context.getSystemService(SubscriptionManager::class.java) ?: return emptyMap()
        // Any exception from the subscription query gives an empty map, so rows are stored without
        // SIM data.
        return runCatching {
            val slots = HashMap<String, Pair<Int, String?>>()
            // Each slot is stored under the subscription id and, when present, the ICC id, so a
            // phone account id of either form finds it.
            for (info in manager.activeSubscriptionInfoList.orEmpty()) {
                val slot = info.simSlotIndex to info.carrierName?.toString()
                slots[info.subscriptionId.toString()] = slot
                info.iccId?.takeIf { it.isNotBlank() }?.let { slots[it] = slot }
            }
            slots as Map<String, Pair<Int, String?>>
        }.getOrDefault(emptyMap())
    }

    private suspend fun updateContactMeta(number: String, latest: CallEntity, now: Long) {
        // With no aggregates there is nothing to write, and the number is left unchanged.
        val aggregates = callDao.aggregatesForNumber(number) ?: return
        val existing = contactMetaDao.getByNumber(number)
        val contactsReadable = granted(Manifest.permission.READ_CONTACTS)
        // The name is looked up only with READ_CONTACTS, and a name found there also marks the
        // number as a saved contact.
        val systemName = if (contactsReadable) contactNameResolver.lookupName(latest.rawNumber) else null
        // A new row starts from the aggregate dates; an existing row keeps its other fields
        // through copy.
        val base = existing ?: ContactMetaEntity(
            normalizedNumber = number,
            firstCallDate = aggregates.firstCallDate,
            lastCallDate = aggregates.lastCallDate,
        )
        contactMetaDao.upsert(
            base.copy(
                displayName = systemName ?: existing?.displayName ?: latest.cachedName,
                // Without READ_CONTACTS the saved state is left as it was.
                isInSystemContacts = if (contactsReadable) systemName != null else base.isInSystemContacts,
                firstCallDate = aggregates.firstCallDate,
                lastCallDate = aggregates.lastCallDate,
                totalCalls = aggregates.totalCalls,
                totalDuration = aggregates.totalDuration,
                incomingCount = aggregates.incomingCount,
                outgoingCount = aggregates.outgoingCount,
                missedCount = aggregates.missedCount,
                updatedAt = now,
            ),
        )
    }

    private suspend fun updateLeadScore(number: String, calls: List<CallEntity>, now: Long) {
        // A number without a metadata row, such as one whose metadata update failed, gets no
        // score.
        val meta = contactMetaDao.getByNumber(number) ?: return
        val hasFollowUp = callDao.activeFollowUpForNumber(number) != null
        // The customer tag check ignores case, so "Customer" and "CUSTOMER" both count.
        val hasCustomerTag = tagDao.observeTagsForNumber(number).first().any { it.name.equals("customer", true) }
        val score = leadScoreCalculator.calculateScore(TagMapper.toContactMeta(meta), hasFollowUp, hasCustomerTag).total
        contactMetaDao.upsert(meta.copy(computedLeadScore = score, updatedAt = now))
        for (call in calls) {
            // Re-read, as the rules may have bookmarked the call or set a follow-up.
            val current = callDao.getById(call.systemId) ?: continue
            // Every call of this run for the number gets the same score.
            callDao.update(current.copy(leadScore = score, updatedAt = now))
        }
    }

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val PROGRESS_STEP = 50

        /** Caller texts that stand for a hidden number. */
        val HIDDEN_CALLERS = setOf("private", "unknown", "anonymous", "withheld")
    }
}
