package app.settings

import app.call.tags.LambdaDispatcher
import kotlinx.serialization.descriptors.SerialDescriptor
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import java.io.InputStream
import kotlinx.coroutines.launch
import app.calllog.LeadScore
import app.calllog.Note
import app.calllog.StatsDaoHolder
import app.scoring.ScoreHolder
import app.ui.screens.AuthViewModel
import app.ui.screens.RefreshSessionAction
import app.ui.pipeline.TagDeleteAction
import app.ui.pipeline.DeleteTagJob
import app.settings2.SettingsFlowViewModel
import app.settings2.LoadSettingsJob
import j3.OnboardingViewModel
import app.actions.CallDetailViewModel
import app.actions.SnoozeFollowUp
import app.call.tags.SetFollowUpCallable
import app.call.tags.SetFollowUpJob

/** Shared initializer; [tag] selects which value or action is produced for [input]. */
class LazyInitAction(val input: Any?, val tag: Int) : () -> Any? {
    /**
     * Each branch casts input to the type that tag expects, so a wrong pairing throws
     * ClassCastException on first use.
     */
    override fun invoke(): Any? {
        val target = input
        return when (tag) {
            0 -> {
                val c = target as ApiKeyStore
                // Encrypted preferences, with plain preferences as a fallback when encryption is unavailable
                val prefs: SharedPreferences = try {
                    val masterKeyBuilder = F8.z_2(c.context)
                    masterKeyBuilder.q()
                    val masterKey = masterKeyBuilder.e()
                    P1.b_2.a(c.context, "seldeTia_secrets", masterKey)
                } catch (error: Throwable) {
                    analytics.C_2.m(*arrayOf<Any?>())
                    c.context.getSharedPreferences("seldeTia_secrets_fallback", 0)
                }
                prefs
            }
            1 -> {
                val g = target as B8.g_2
                D8.d0_2.f(g, g.k)
            }
            2 -> {
                T8.d_2.B(
                    "kotlin.Unit",
                    B8.l.k,
                    *arrayOf<SerialDescriptor>(),
                    LambdaDispatcher(target as D8.b0_2, 2),
                )
            }
            3 -> {
                val viewModel = target as AuthViewModel
                viewModel.dispatch(RefreshSessionAction(viewModel, null))
                Unit
            }
            4 -> {
                val n = target as S5.n_2
                when (n.a) {
                    0 -> n.d as io.ktor.utils.io.n_2
                    else -> {
                        val stream = n.d as InputStream
                        val dispatcher = f8.K_2.a
                        val pool = q6.b_2.a
                        p6.d_2(w8.b_2(stream), m8.d_2.i)
                    }
                }
            }
            5 -> {
                (target as f8.f0_2).c0()
                Unit
            }
            6 -> (target as V5.d_2).a()
            7 -> {
                val viewModel = target as CallDetailViewModel
                viewModel.viewModelScope.launch(block = SnoozeFollowUp(viewModel, null))
                Unit
            }
            8 -> {
                // A missing note starts the editor with empty text.
                val u = target as Note?
                mutableStateOf(L0.B_2(u?.content ?: "", 6, 0L))
            }
            9 -> {
                val t = target as LeadScore
                // A total of 250 gives 2.5f; the float division keeps any remainder that integer
                // division would drop.
                t.total / 100.0f
            }
            10 -> {
                h2.a_2.a(target as Y1.x_2)
                Unit
            }
            11 -> {
                val workManager = target as Y1.E_2
                val logTag = b2.d_2.x
                val context = workManager.f
                // On API 34 and above every job this app has scheduled is cancelled as well,
                // before its own jobs are removed one by one.
                if (Build.VERSION.SDK_INT >= 34) {
                    b2.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = b2.d_2.d(context, jobScheduler)
                // A null or empty list leaves nothing to cancel, so the loop is skipped.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs as ArrayList<JobInfo>) {
                        b2.d_2.a(jobScheduler, info.id)
                    }
                }
                // After the jobs are cancelled the scheduled state is reset, so rescheduling
                // starts from clean work specs.
                val database: WorkDatabase = workManager.h
                database.workSpecDao().resetScheduledState()
                Y1.s_2.b(workManager.g, database, workManager.j)
                Unit
            }
            12 -> {
                val j = target as SetFollowUpCallable
                // The follow-up job starts only once stats have loaded; while the value is null
                // nothing is launched.
                val value = j.currentStats.value as StatsDaoHolder?
                if (value != null) {
                    j.viewModelScope.launch(block = SetFollowUpJob(j, value, null))
                }
                Unit
            }
            // Tag 13 hands back the input unchanged.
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
                mutableStateOf(t2)
            }
            18 -> {
                val t3 = target as ScoreHolder
                // A score of 75 gives 0.75f.
                t3.score / 100.0f
            }
            19 -> (target as Array<Any?>).iterator()
            20 -> (target as Iterable<*>).iterator()
            else -> {
                val c = target as z8.c_2
                val descriptor = T8.d_2.B(
                    "kotlinx.serialization.Polymorphic",
                    B8.c_2.h,
                    *arrayOf<SerialDescriptor>(),
                    LambdaDispatcher(c, 29),
                )
                B8.b_2(descriptor, c.a)
            }
        }
    }
}
