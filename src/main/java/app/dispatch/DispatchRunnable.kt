/*
 * Bundles a branch number and three untyped values into one Runnable, so that many unrelated
 * deferred jobs share a single class. These jobs include event scheduling, future completion,
 * work-processor bookkeeping, query forwarding, replay and scope persistence, draw-listener
 * removal and emoji font loading. The constructor fixes which branch run() takes. run() then casts
 * target, payload and callback back to the types that branch expects. The two completer branches
 * read a cancellation flag before doing any work.
 */
package app.dispatch

import actions.BlockingAction
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.room.QueryInterceptorDatabase
import androidx.work.impl.WorkDatabase
import com.google.firebase.messaging.g_2
import common.WorkContext
import core.ConversionMethod
import core.EmojiFontLoader
import core.EventContext
import core.EventRecord
import draw.DrawListenerHolder
import emoji.FontConfigs
import emoji.LoadCallback
import fonts.FontMetadataLoader
import fonts.LoaderCallback
import futures.FutureHolder
import futures.ResultCompleter
import io.sentry.IScope
import io.sentry.ReplayRecording
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ScreenshotRecorder
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import logging.WorkLogger
import monitor.ScreenMonitor
import queries.QueryBindings
import storage.GuardedStore
import tasks.ResultHolder
import transport.DecoratingBackend
import util.Extensions
import work.WorkManagerInstance
import work.WorkProcessor
import work.WorkToken
import work.WorkerWrapper

/**
 * Runnable whose work is selected by [type]; [target], [payload] and [callback]
 * hold the values that work operates on.
 */
class DispatchRunnable : Runnable {
    /**
     * Branch selector read by run(): 0 through 12 each pick a dedicated case, and every other
     * value falls through to emoji font loading.
     */
    val type: Int
    /**
     * What target, payload and callback mean depends on type. run() casts them without checks, so
     * values that do not match the branch fail with ClassCastException only when run() executes.
     */
    val target: Any?
    val payload: Any?
    val callback: Any?

    // Hands an event to its transport backend; the third argument is not kept.
    constructor(scheduler: EventScheduler, context: EventContext, handler: ConversionMethod, event: EventRecord) {
      type = 0
      target = scheduler
      payload = context
      callback = event
    }

    /**
     * Only constructor that can select a branch other than 0 or 2. The caller must pass values in
     * the order and types the chosen branch casts to; for example, type 1 needs an AtomicBoolean,
     * a ResultCompleter and a BlockingAction.
     */
    constructor(target: Any?, payload: Any?, callback: Any?, type: Int) {
      this.type = type
      this.target = target
      this.payload = payload
      this.callback = callback
    }

    // Completes the completer with the block's result unless cancelled.
    constructor(cancelled: AtomicBoolean, completer: ResultCompleter, block: () -> Any?) {
      type = 2
      target = cancelled
      payload = completer
      callback = block
    }

    override fun run() {
        when(type) {
            0 -> {
                val context = this.payload as EventContext
                val backendName = context.backendName
                val event = this.callback as EventRecord
                val scheduler = this.target as EventScheduler
                val logger = EventScheduler.logger

                // Any exception from lookup, decoration or the guarded section is logged and
                // swallowed, so the caller of run() never sees it.
                try {
                    // Backends are looked up by the name carried in the context; an unregistered
                    // name only logs a warning and drops the event.
                    val transportBackend = scheduler.backendRegistry.get(backendName)
                    if (transportBackend == null) {
                        var msg: String = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(msg)
                        IllegalArgumentException(msg)
                        return
                    } else {
                        val decorated = (transportBackend as DecoratingBackend).decorate(event)
                        val guard = scheduler.guard as GuardedStore
                        // The decorated event, not the original, is wrapped in a ScheduledTask and
                        // run inside the guard's critical section.
                        guard.runCriticalSection(ScheduledTask(scheduler, context, decorated, 0))
                    }
                } catch (e:Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    return
                }
            }
            1 -> {
                val completer = this.payload as ResultCompleter
                val action = this.callback as BlockingAction
                // A set flag skips the action and leaves the completer untouched. Otherwise
                // success completes it with null, and any Throwable, Errors included, completes it
                // exceptionally instead of escaping run().
                if ((this.target as AtomicBoolean).get()) return
                try {
                    action.invoke()
                    completer.set(null)
                } catch(t: Throwable) {
                    completer.setException(t)
                }
            }
            2 -> {
                val completer = this.payload as ResultCompleter
                @Suppress("UNCHECKED_CAST")
                val block = this.callback as () -> Any?
                if ((this.target as AtomicBoolean).get()) return
                // Same as branch 1, except the block's return value becomes the result; the flag
                // is read only once, so cancelling after this point does not stop the block.
                try {
                    completer.set(block.invoke())
                } catch(t: Throwable) {
                    completer.setException(t)
                }
            }
            3 -> {
                val processor = this.target as WorkProcessor
                val future = this.payload as FutureHolder
                val info = this.callback as WorkerWrapper
                // Starts as true, so an interrupted wait or a failed future still reports the work
                // as needing reschedule.
                var reschedule = true
                try {
                    // Blocks the current thread until the worker's future finishes.
                    val result = future.future.get()
                    reschedule = result as Boolean
                } catch (ignored: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                val workSpec = info.workSpec
                // Removal and listener notification form one step with respect to any other code
                // holding the same processor lock.
                synchronized(processor.lock) {
                    val triggerName = Extensions.generationalIdOf(workSpec)
                    val wsNamesPair = triggerName.workSpecId
                    val existingInfo = processor.getWorkerWrapper(wsNamesPair)
                    // Identity check: the wrapper is removed only if it is still the one
                    // registered for this id, so a different wrapper registered later under the
                    // same id is left in place.
                    if (existingInfo === info) {
                        processor.removeWorkerWrapper(wsNamesPair)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, "${WorkProcessor::class.java.simpleName} $wsNamesPair executed; reschedule = $reschedule")
                    // Listeners are called while the lock is still held, each receiving the
                    // generational id and the final reschedule flag.
                    for (listener in processor.listeners) {
                        listener.onExecuted(triggerName, reschedule)
                    }
                }
            }
            4 -> {
                val error = this.payload as WorkToken
                // The processor comes from the target context, while the callback context is the
                // one handed to startWork; the two need not be the same object.
                val processor = (this.target as WorkContext).processor as WorkProcessor
                processor.startWork(error, this.callback as WorkContext)
            }
            5 -> {
                val database = this.target as QueryInterceptorDatabase
                // Forwards the SQL string and argument array unchanged to the database's static
                // helper.
                @Suppress("UNCHECKED_CAST")
                QueryInterceptorDatabase.k(database, this.payload as String, this.callback as Array<Any?>)
            }
            6 -> {
                val database = this.target as QueryInterceptorDatabase
                // Same forwarding as branch 5, but with a QueryBindings object in place of an
                // argument array.
                QueryInterceptorDatabase.g(database, this.payload as String, this.callback as QueryBindings)
            }
            7 -> {
                val service = this.target as g_2
                val intent = this.payload as Intent
                val result = this.callback as ResultHolder
                try {
                    service.handleIntent(intent)
                } finally {
                    result.setResult(null)
                }
            }
            8 -> {
                val workDatabase = this.target as WorkDatabase
                val str = this.payload as String
                val workManager = this.callback as WorkManagerInstance
                // Each unfinished work spec with this name is passed, one at a time, to the helper
                // together with the work manager; an empty list does nothing.
                val workSpecIdList = workDatabase.workSpecDao().getUnfinishedWorkWithName(str)
                for (workSpecId in workSpecIdList) {
                    androidx.fragment.app.e_2.r(workManager, workSpecId)
                }
            }
            9 -> {
                val bitmap = this.target as Bitmap
                val screenshotRecorder = this.payload as ScreenshotRecorder
                val viewHierarchyNode = this.callback as ViewHierarchyNode
                // Forwards bitmap, recorder and node unchanged to the recorder's static helper.
                ScreenshotRecorder.b(bitmap, screenshotRecorder, viewHierarchyNode)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val replayCache = this.target as PersistableLinkedList<ReplayRecording>
                val replayRecording = this.payload as ReplayRecording
                val cache = this.callback as ReplayCache
                PersistableLinkedList.a(replayCache, replayRecording, cache)
            }
            11 -> {
                val persistingScopeObserver = this.target as PersistingScopeObserver
                val spanContext = this.payload as SpanContext
                val iScope = this.callback as IScope
                PersistingScopeObserver.c(persistingScopeObserver, spanContext, iScope)
            }
            12 -> {
                val view = this.target as View
                val runnable = this.payload as DrawListenerHolder
                val screenMonitor = this.callback as ScreenMonitor
                val viewTreeObserver = view.viewTreeObserver
                // The listener is removed only while the observer is alive and the view is
                // attached; otherwise the branch returns without doing anything.
                if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                    if (!view.isAttachedToWindow) return
                    try {
                        (view.viewTreeObserver)?.removeOnDrawListener(runnable.listener)
                    } catch (throwable: Throwable) {
                        // A failed removal is logged through the monitor's host logger instead of
                        // being thrown.
                        screenMonitor.host.logger.log(
                            "Removing the viewTreeObserver failed: $throwable."
                        )
                    }
                }
            }
            else -> {
                // Any type not matched above lands here. An unexpected type value is therefore
                // treated as an emoji font load and fails these casts if the values do not fit.
                val fontLoader = target as EmojiFontLoader
                val loadCallback = payload as LoadCallback
                val threadPool = callback as ThreadPoolExecutor

                try {
                    // A null from FontConfigs.create is turned into an exception, so it reaches
                    // the same failure path as any other error.
                    val ep = FontConfigs.create(fontLoader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val metadataLoader = ep.loader as FontMetadataLoader
                    // The executor is set under the loader's lock before load() is called, so the
                    // loader already has the pool when loading starts.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPool
                    }
                    ep.loader.load(LoaderCallback(loadCallback, threadPool))
                } catch (t: Throwable) {
                    // On any failure the callback is told and the pool is shut down; this branch
                    // shuts the pool down only on failure, never on success.
                    loadCallback.onFailed(t)
                    threadPool.shutdown()
                }
            }
        }
    }
}
