/*
 * Moves running work into the foreground and notifies SystemForegroundService. It checks the
 * WorkSpec for the given id. Then, under processor.k's lock, it moves the id's entry from
 * processor.g to processor.f, takes a wake lock when none is held and starts a foreground service.
 * Finally it sends an ACTION_NOTIFY intent carrying the notification and the ids. Kind 2 returns
 * null; every other kind returns Unit and does nothing else.
 */
package app.ui.screens

// Library kind 2 of the R8-merged UiActionCallback: WorkManager's WorkForegroundUpdater
// (setForegroundAsync moving a WorkSpec into the foreground), reading Processor's private fields
// under R8 names (h2.n_2, X1.q_2, Y1.V_2, f2.a_2, b0.d_2, processor.k/g/f/a_3). Moved here
// verbatim from UiActionCallback.kt; no app code builds a UiActionCallback with kind 2.
// Does not compile.

import android.content.Context
import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import java.util.UUID

@Suppress("UNCHECKED_CAST")
private fun uiActionCallbackLibraryKind(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int): Any? {
        when (kind) {
            2 -> {
                val updater = first as h2.n_2
                val uuid = second as UUID
                val foregroundInfo = third as X1.q_2
                val context = fourth as Context
                val id = uuid.toString()
                // The UUID's string form is the key for the WorkSpec lookup and for processor.g
                // and processor.f.
                val workSpec = updater.c.getWorkSpec(id)
                // A missing or already finished WorkSpec is rejected here, before any processor
                // state is touched.
                if (workSpec == null || workSpec.state.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // The lock keeps the removal from g and the insert into f atomic, so a WorkSpec is
                // never seen in both maps or in neither.
                synchronized(processor.k) {
                    X1.z_2.d().e(Y1.n_2.l, "Moving WorkSpec ($id) to the foreground")
                    // When nothing is stored under the id in processor.g, no wake lock is taken
                    // and no foreground service is started, but the notify intent below is still
                    // sent.
                    val wrapper = processor.g.remove(id) as Y1.V_2?
                    if (wrapper != null) {
                        // The wake lock is created and acquired only once, while no other
                        // foreground work holds it.
                        if (processor.a_3 == null) {
                            val wakeLock = h2.j_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a_3 = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(id, wrapper)
                        val startIntent = f2.a_2.b(processor.b, b0.d_2.C(wrapper.a_3), foregroundInfo)
                        processor.b.startForegroundService(startIntent)
                    }
                }
                // The notify intent carries both the WorkSpec id and its generation, so a notice
                // from an older run can be told apart from the current one.
                val workGenerationalId = b0.d_2.C(workSpec)
                val systemId = f2.a_2.D
                val intent = Intent(
                    context,
                    SystemForegroundService::class.java,
                )
                // The notification id, service type and notification all come from foregroundInfo.
                // KEY_WORKSPEC_ID and KEY_GENERATION come from the value derived from workSpec.
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID",
                    foregroundInfo.a
                )
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE",
                    foregroundInfo.b
                )
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", workGenerationalId.a)
                intent.putExtra("KEY_GENERATION", workGenerationalId.b)
                // This intent goes out through startService on the passed context, unlike the
                // processor's startForegroundService call above.
                context.startService(intent)
                return null
            }
        }
        // Any kind other than 2 skips the when and returns Unit.
        return Unit
}
