/*
 * A single FlowCollector routes each emitted value by the integer mode. Mode 0 turns Supabase
 * session statuses into auth states and passes them downstream. Mode 1 decodes stored templates
 * from JSON and passes them on with the defaults added. Modes 4 and 5 react to action results by
 * setting a flag or showing a snackbar. Mode 9 forwards values and records a downstream failure,
 * and any other unlisted mode reads values as subscriber counts. What target and state hold
 * depends on mode, so a collector built with the wrong types fails with ClassCastException on its
 * first emit.
 */
package app.call.tags

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.ui.screens.ErrorState as ActionFailed
import app.ui.screens.PasswordResetSent as ActionFinished
import app.ui.screens.ActionResult
import app.ui.screens.VerificationResent as ActionSucceeded
import app.calllog.EmptyState as AuthLoading
import app.calllog.AuthSession as AuthUser
import app.calllog.MessageTemplate
import app.calllog.SignedIn
import app.calllog.ErrorState as SignedOut
import io.github.jan.supabase.auth.status.SessionStatus
import com.seldeTia.app.data.repository.MessageTemplateRepositoryImpl
import com.seldeTia.app.data.repository.MessageTemplateRepositoryImpl as TemplateStore
import com.seldeTia.app.data.repository.title
import app.call.tags.ApiRepository as AuthSessionStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import logging.AppLog
import kotlinx.serialization.json.jsonPrimitive

// Kinds 2, 3, 6, 7 and 8 (Compose interaction, ripple and WorkManager internals under R8 names)
// are in FlowEmitterLibraryKinds.kt.

/**
 * Collector shared by several flows; [mode] selects what is done with each emitted value.
 */
public class FlowEmitter(
    public val mode: Int,
    public val target: Any?,
    public val state: Any?,
) : FlowCollector<Any?> {

    /**
     * Fixes mode 10, which falls to the else branch; state holds the started flag and target
     * receives the START command.
     */
    public constructor(
        state: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
    ) : this(10, collector, state)

    /** Emits [SharingCommand.START] once, as soon as the subscriber count becomes positive. */
    public suspend fun collectFrom(cardContent: Int) {
        // Counts of zero or below emit nothing; for counts 0, 1, 2 only the 1 emits START, because
        // the flag is then already true.
        if (cardContent > 0) {
            val started = state as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val status = value as SessionStatus
                // Initializing becomes the loading state without reading or changing the cached
                // sign-in.
                val authState: Any = if (status is SessionStatus.Initializing) {
                    AuthLoading
                } else {
                    val store = state as AuthSessionStore
                    if (status is SessionStatus.Authenticated) {
                        val user = status.session.user
                        if (user != null) {
                            // Null when the key is missing or holds JSON null.
                            val fullName = user.userMetadata?.get("full_name")?.jsonPrimitive?.contentOrNull
                            val signedIn = SignedIn(AuthUser(user.id, user.email, fullName))
                            // Caching this state lets a later RefreshFailure keep the user shown
                            // as signed in.
                            store.lastSignedIn.value = signedIn
                            signedIn
                        } else {
                            // An authenticated status without a user is treated as signed out.
                            AppLog.logWarning()
                            SignedOut
                        }
                    } else if (status is SessionStatus.RefreshFailure) {
                        // A failed refresh keeps the last cached sign-in and only falls back to
                        // SignedOut when nothing is cached.
                        store.lastSignedIn.value ?: SignedOut
                    } else {
                        // Every other status clears the cache, so a later refresh failure cannot
                        // restore an old user.
                        store.lastSignedIn.value = null
                        SignedOut
                    }
                }
                (target as FlowCollector<Any?>).emit(authState)
            }
            1 -> {
                val json = value as String
                val defaults = TemplateStore.defaultTemplates
                val store = state as TemplateStore
                // A decode failure is logged and yields an empty list, so the defaults are still
                // emitted.
                val stored = try {
                    Json.decodeFromString(store.storedSerializer, json) as List<MessageTemplateRepositoryImpl.StoredTemplate>
                } catch (e: Throwable) {
                    AppLog.logError()
                    emptyList()
                }
                // Stored templates come first and are marked false; with 2 stored and 3 defaults,
                // the stored ones sit at indices 0 and 1 of a list of five.
                val templates = stored.map { template ->
                    MessageTemplate(template.id, template.title, template.body, false)
                } + defaults
                (target as FlowCollector<Any?>).emit(templates)
            }
            2, 3 -> error("FlowEmitter kind $mode is not an app kind")
            4 -> {
                val result = value as ActionResult
                // Success sets the boolean state to true; any other non-failure result is ignored.
                if (result == ActionFinished) {
                    (state as MutableState<Boolean>).value = true
                } else if (result is ActionFailed) {
                    (target as SnackbarHostState).showSnackbar(result.message)
                }
            }
            5 -> {
                val result = value as ActionResult
                val hostState = target as SnackbarHostState
                // The success text comes from state, and the failure text from the result;
                // showSnackbar suspends until the snackbar is dismissed, so emit returns only
                // then.
                if (result == ActionSucceeded) {
                    hostState.showSnackbar(state as String)
                } else if (result is ActionFailed) {
                    hostState.showSnackbar(result.message)
                }
            }
            6, 7, 8 -> error("FlowEmitter kind $mode is not an app kind")
            9 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember that the failure came from downstream before rethrowing it.
                    (state as Ref.ObjectRef<Throwable?>).element = e
                    // The exception is stored before rethrowing so the owner of the ref can tell
                    // that it came from downstream.
                    throw e
                }
            }
            else -> {
                // Value must be a Number, or the cast throws.
                collectFrom((value as Number).toInt())
            }
        }
    }
}
