/*
 * One function object whose tag chooses which value to build, or which action to run, for its
 * input, so a single class can back lazy delegates and callbacks across the app. Each branch casts
 * input to the type it expects, so a mismatched tag and input fails with ClassCastException only
 * when invoked. Branches here produce preferences, Compose state, fractional scores or iterators,
 * or launch view-model work and return Unit; an unlisted tag throws IllegalStateException.
 */
package app.settings

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import logging.AppLog
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.calllog.LeadScore
import app.calllog.Note
import app.ui.pipeline.LeadInfo as ScoreHolder
import app.ui.screens.AuthViewModel
import app.ui.screens.RefreshSessionAction
import app.ui.pipeline.TagDeleteAction
import app.ui.pipeline.DeleteTagJob
import app.settings2.SettingsFlowViewModel
import app.settings2.LoadSettingsJob
import j3.OnboardingViewModel
import app.actions.CallDetailViewModel
import app.actions.SnoozeFollowUp

// Tags 1, 2, 4, 5, 6, 10, 11 and the last branch (library internals), and tag 12 (whose classes
// match nothing in the tree), are in LazyInitActionLibraryKinds.kt.

/** Shared initializer; [tag] selects which value or action is produced for [input]. */
class LazyInitAction(val input: Any?, val tag: Int) : () -> Any? {
    /**
     * Nothing is cached here; each call redoes the work, so tag 0 runs once only because a lazy
     * delegate wraps it.
     */
    override fun invoke(): Any? {
        val target = input
        return when (tag) {
            0 -> {
                val c = target as ApiKeyStore
                // Encrypted preferences, with plain preferences as a fallback when encryption is unavailable
                val prefs: SharedPreferences = try {
                    // Building the keystore-backed master key or the encrypted file can throw, and
                    // the catch below turns either failure into the fallback.
                    val masterKey = MasterKey.Builder(c.context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    EncryptedSharedPreferences.create(
                        c.context,
                        "seldeTia_secrets",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (error: Throwable) {
                    AppLog.logWarning("Encrypted preferences unavailable", error)
                    // Mode 0 is MODE_PRIVATE; this file has a different name, so values saved in
                    // one file are not visible in the other.
                    c.context.getSharedPreferences("seldeTia_secrets_fallback", 0)
                }
                prefs
            }
            3 -> {
                val viewModel = target as AuthViewModel
                // Tags 3, 7, 15 and 16 all trigger work and return Unit instead of a value.
                viewModel.dispatch(RefreshSessionAction(viewModel, null))
                Unit
            }
            7 -> {
                val viewModel = target as CallDetailViewModel
                // launch returns at once; the snooze runs later in the view model's scope and is
                // cancelled along with it.
                viewModel.viewModelScope.launch { SnoozeFollowUp(viewModel)() }
                Unit
            }
            8 -> {
                // A null note yields an empty text field.
                val u = target as Note?
                mutableStateOf(TextFieldValue(u?.content ?: ""))
            }
            9 -> {
                val t = target as LeadScore
                // Scales the total to a fraction, e.g. 75 gives 0.75f; a total above 100 gives
                // more than 1.
                t.total / 100.0f
            }
            13 -> target
            14 -> (target as OnboardingViewModel).maxPage
            15 -> {
                val viewModel = target as TagDeleteAction
                viewModel.viewModelScope.launch(block = DeleteTagJob(viewModel, null))
                Unit
            }
            16 -> {
                val viewModel = target as SettingsFlowViewModel
                viewModel.viewModelScope.launch(block = LoadSettingsJob(viewModel, null))
                Unit
            }
            17 -> {
                val t2 = target as Set<*>
                // Replacing the stored set triggers recomposition; changing the set in place does
                // not.
                mutableStateOf(t2)
            }
            18 -> {
                val t3 = target as ScoreHolder
                // Same scaling as tag 9, e.g. score 40 gives 0.4f.
                t3.score / 100.0f
            }
            // Iterates the array's elements in index order.
            19 -> (target as Array<Any?>).iterator()
            20 -> (target as Iterable<*>).iterator()
            else -> error("LazyInitAction tag $tag is not an app tag")
        }
    }
}
