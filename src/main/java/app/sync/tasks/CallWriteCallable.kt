/*
 * Runs one of many unrelated small jobs from a single Runnable, choosing the job by the integer
 * kind and casting the stored target to the type that job needs. The secondary constructors only
 * fix the kind and the target. Most branches make one call on the target. The larger ones are a
 * task-runner loop, a background transition for measurement, the ordered setup of upload
 * components, an autoscroll animation frame and a forced wake-lock release. Kinds 11 and the
 * default branch post or remove this same instance, so one object can run again for the same job.
 */
package app.sync.tasks

import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.fragment.app.H_2
import androidx.fragment.app.k_2
import apiconnection.ApiConnection
import apiconnection.ApiManager
import autoscroll.AutoScroller
import biometric.FingerprintDialog
import com.callvault.app.R
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import measurement.BackgroundTransition
import measurement.EventStore
import measurement.Flags
import measurement.LifecycleTracker
import measurement.MeasurementHost
import measurement.MeasurementTask
import measurement.QueueMonitor
import measurement.ScheduledTask
import measurement.ServiceCall
import measurement.SessionStore
import measurement.StoredState
import measurement.UploadManager
import measurement.UploadScheduler
import measurement.UploadStats
import measurement.UploadUtils
import menu.DropDownList
import setup.UploadOptions
import signin.SignOutTask
import tasklog.TaskLog
import app.sync.tasks.TaskRunner
import tasks.ResultSource
import util.Checks
import work.PendingWork

/**
 * The target is read only inside run, and its type must match the branch chosen by kind, or the
 * cast throws ClassCastException.
 */
class CallWriteCallable(
    var target: Any?,
    val kind: Int,
) : Runnable {
    constructor(kind: Int) : this(null, kind)

    /**
     * The work object becomes the target with kind 4, and the manager argument is not kept.
     */
    constructor(manager: ApiManager, work: PendingWork) : this(work, 4)

    constructor(scheduler: UploadScheduler, flag: Boolean) : this(scheduler, 7)

    constructor(manager: UploadManager, options: UploadOptions) : this(manager, 9)

    override fun run() {
        when (kind) {
            0 -> {
                val timeout = IOException("TIMEOUT")
                // The warning is logged only when this call set the exception, so a source that
                // already has a result stays unchanged and nothing is logged.
                if ((target as ResultSource).trySetException(timeout)) {
                    Log.w("Rpc", "No response")
                }
            }

            1 -> {
                while (true) {
                    val runner = target as TaskRunner
                    // Tasks are taken while holding the runner's monitor, and a null result ends
                    // the loop and this runnable.
                    val task = synchronized(runner) {
                        runner.awaitTaskToRun()
                    } ?: return
                    val queue = task.queue!!
                    val isLoggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startTime: Long
                    // System.nanoTime is read only when FINE logging is on, and -1 is a
                    // placeholder that the later log calls never read.
                    if (isLoggable) {
                        startTime = System.nanoTime()
                        TaskLog.log(task, queue, "starting")
                    } else {
                        startTime = -1L
                    }
                    try {
                        TaskRunner.runTask(runner, task)
                    } catch (e: Throwable) {
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (isLoggable) {
                                TaskLog.log(task, queue, "failed a run in " + TaskLog.formatDuration(System.nanoTime() - startTime))
                            }
                        }
                    }
                    if (isLoggable) {
                        TaskLog.log(task, queue, "finished run in " + TaskLog.formatDuration(System.nanoTime() - startTime))
                    }
                }
            }

            2 -> (target as ApiConnection).handlePending()
            3 -> {
                val client = ((target as SignOutTask).connection as ApiConnection).client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }

            4 -> throw NullPointerException()
            5 -> {
                val dialog = target as k_2
                dialog.v1.onDismiss(dialog.D1)
            }

            6 -> (target as H_2).x(true)
            7 -> (target as UploadScheduler).manager.processQueue()

            8 -> {
                val transition = target as BackgroundTransition
                val owner = transition.owner
                (owner.i as LifecycleTracker).checkOnWorkerThread()
                val tracker = owner.i as LifecycleTracker
                tracker.logger().info.log("Application going to the background")
                tracker.preferences().inBackground.set(true)
                tracker.checkOnWorkerThread()
                tracker.backgrounded = true
                val host = tracker.host as MeasurementHost
                // Session and timeout handling runs only when the config is not client-side.
                if (!host.config.isClientSide()) {
                    val endFirst = host.config.isEnabled(null, Flags.sessionEndFirst)
                    val eventTime = transition.eventTime
                    val sessionTracker = tracker.sessionTracker
                    // the flag decides whether the session ends before or after the timeout task is cancelled
                    if (endFirst) {
                        sessionTracker.update(false, false, eventTime)
                        (sessionTracker.timeoutTask as ScheduledTask).cancel()
                    } else {
                        (sessionTracker.timeoutTask as ScheduledTask).cancel()
                        sessionTracker.update(false, false, eventTime)
                    }
                }
                tracker.logger().details.logValue(transition.timestampMillis, "Application backgrounded at: timestamp_millis")
                val config = host.config
                val backgroundUpload = Flags.backgroundUpload
                // A background upload is requested only if the flag is enabled in both the
                // tracker's host config and the service client's host config.
                if (config.isEnabled(null, backgroundUpload)) {
                    val client = tracker.serviceClient()
                    client.checkOnWorkerThread()
                    client.checkInitialized()
                    val clientHost = client.host as MeasurementHost
                    if (clientHost.config.isEnabled(null, backgroundUpload)) {
                        val service = com.google.android.gms.internal.measurement.O_2.g(clientHost)
                        // The post goes ahead when the service is not remote, or when its reported
                        // version is at least 242600.
                        if (!service.usesRemoteService() || service.utils().serviceVersion() >= 242600) {
                            val remote = com.google.android.gms.internal.measurement.O_2.g(clientHost)
                            val request = remote.buildRequest(true)
                            remote.post(ServiceCall(remote, request, 2))
                        }
                    }
                }
            }

            // Each upload component is built, initialized and only then stored on the manager, in
            // this order, before the manager is marked initialized.
            9 -> {
                val manager = target as UploadManager
                manager.worker().checkOnWorkerThread()
                manager.stats = UploadStats(manager)
                val store = EventStore(manager)
                store.initialize()
                manager.store = store
                val config = manager.config()
                val provider = manager.configProvider
                Checks.checkNotNull(provider)
                config.provider = provider
                val state = StoredState(manager)
                state.initialize()
                manager.state = state
                val utils = UploadUtils(manager)
                utils.initialize()
                manager.utils = utils
                val queueMonitor = QueueMonitor(manager, 1)
                queueMonitor.initialize()
                manager.queueMonitor = queueMonitor
                val sessions = SessionStore(manager)
                sessions.initialize()
                manager.sessions = sessions
                manager.scheduler = UploadScheduler(manager)
                // A mismatch between started and registered counts is only logged, and
                // initialization still goes on to completion.
                if (manager.startedCount != manager.registeredCount) {
                    manager.logger().error.logValues("Not all upload components initialized", manager.startedCount, manager.registeredCount)
                }
                manager.initialized = true
                manager.worker().checkOnWorkerThread()
                val pendingStore = manager.store
                UploadManager.checkRegistered(pendingStore)
                pendingStore.cleanUp()
                val triggerStore = manager.store
                UploadManager.checkRegistered(triggerStore)
                triggerStore.checkOnWorkerThread()
                triggerStore.checkInitialized()
                if (triggerStore.isAvailable()) {
                    val maxAge = Flags.triggerUriMaxAge
                    // A max age of 0 turns the cleanup off. Otherwise rows whose timestamp differs
                    // from now by more than the max age are deleted; for example, with now at
                    // 10000 and a max age of 3000, a row at 6000 (difference 4000) is removed.
                    if ((maxAge.get(null) as Long) != 0L) {
                        val database = triggerStore.database()
                        val deleted = database.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(System.currentTimeMillis().toString(), maxAge.get(null).toString()),
                        )
                        if (deleted > 0) {
                            triggerStore.logger().verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // The init time is written only when it is still 0, so it records the first run
                // and later runs keep it.
                if (manager.state.initTime.get() == 0L) {
                    val initTime = manager.state.initTime
                    initTime.set(System.currentTimeMillis())
                }
                // The queue is processed only after cleanup, so it works on a store that has
                // already been trimmed.
                manager.processQueue()
            }

            10 -> {
                val host = target as MeasurementHost
                val appChecks = host.appChecks
                MeasurementHost.checkComponent(appChecks)
                appChecks.checkOnWorkerThread()
                // Only an eligibility value of exactly 1 starts the client task, on a newly
                // created thread and not on this one.
                if (appChecks.triggerEligibility() == 1L) {
                    val client = host.serviceClient
                    MeasurementHost.checkClient(client)
                    val task = MeasurementTask(3)
                    task.target = client
                    Thread(task).start()
                } else {
                    val logger = host.logger
                    MeasurementHost.checkLogger(logger)
                    logger.debug.log("registerTrigger called but app not eligible")
                }
            }

            11 -> {
                // Each run is one animation frame, and it reposts itself with postOnAnimation
                // until the ramp has ended or shouldAnimate returns false.
                val scroller = target as AutoScroller
                if (scroller.animating) {
                    val ramp = scroller.ramp
                    // A reset restarts the ramp from now with no stop time, so the next value is
                    // computed from a fresh start.
                    if (scroller.needsReset) {
                        scroller.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        ramp.startTime = now
                        ramp.stopTime = -1L
                        ramp.deltaTime = now
                        ramp.stopValue = 0.5f
                    }
                    // Animation stops once the ramp-down time after the stop time has passed, or
                    // when scrolling is no longer wanted.
                    if (ramp.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration || !scroller.shouldAnimate()) {
                        scroller.animating = false
                    } else {
                        val view = scroller.targetView
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false
                            val down = SystemClock.uptimeMillis()
                            // Action 3 is MotionEvent.ACTION_CANCEL. Sending it once lets the view
                            // drop any touch gesture in progress before scrolling starts, and the
                            // event is recycled straight after.
                            val cancel = MotionEvent.obtain(down, down, 3, 0f, 0f, 0)
                            view.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // A deltaTime of 0 means the ramp was never started, so a frame delta
                        // cannot be measured.
                        if (ramp.deltaTime == 0L) throw RuntimeException("Cannot compute scroll delta before calling start()")
                        val animationTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = ramp.valueAt(animationTime)
                        val elapsed = animationTime - ramp.deltaTime
                        ramp.deltaTime = animationTime
                        // The factor 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For
                        // example, 16 ms elapsed, v=0.5 and velocity 2 give a scroll of 32 pixels.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * ramp.velocity).toInt()
                        scroller.listView.scrollListBy(delta)
                        view.postOnAnimation(this)
                    }
                }
            }

            12 -> {
                val wakeLock = target as TimedWakeLock
                val lock = wakeLock.lock
                // Checking and releasing happen under the lock's monitor, so this timeout does not
                // race other acquire or release calls.
                synchronized(lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.releaseAll()
                        // If the lock is still held after releaseAll, the count is set to 1 and
                        // release is called once more, so that single release clears it.
                        if (wakeLock.isHeld()) {
                            wakeLock.acquireCount = 1
                            wakeLock.release()
                        }
                    }
                }
            }

            13 -> {
                val list = target as DropDownList
                // The pending hover task is cleared before the drawable state is refreshed.
                list.resolveHoverTask = null
                list.drawableStateChanged()
            }

            14 -> {
                val searchText = target as SearchView.SearchAutoComplete
                // The keyboard is requested only when the flag is set, and the flag is then
                // cleared so a repeated run does nothing.
                if (searchText.x) {
                    (searchText.context.getSystemService("input_method") as InputMethodManager).showSoftInput(searchText, 0)
                    searchText.x = false
                }
            }

            15 -> {
                val menuView = (target as Toolbar).a
                if (menuView != null) {
                    val presenter = menuView.V
                    if (presenter != null) presenter.showOverflowMenu()
                }
            }

            16 -> {
                val dialog = target as FingerprintDialog
                val context = dialog.currentContext()
                if (context != null) {
                    dialog.dialogModel.setState(1)
                    dialog.dialogModel.setMessage(context.getString(R.string.fingerprint_dialog_touch_sensor))
                } else {
                    // With no context, the dialog keeps its current state and message.
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.")
                }
            }

            else -> {
                val view = target as AndroidComposeView
                // Pending posts of this runnable are removed first, so a queued copy does not
                // replay the same stored event.
                view.removeCallbacks(this)
                val motionEvent = view.K1
                if (motionEvent != null) {
                    // Tool type 3 is TOOL_TYPE_MOUSE. For a mouse, ACTION_HOVER_EXIT (10) or
                    // ACTION_UP (1) counts as an exit; for other tools only ACTION_UP does.
                    val isMouse = motionEvent.getToolType(0) == 3
                    val action = motionEvent.actionMasked
                    val exit = if (isMouse) {
                        action == 10 || action == 1
                    } else {
                        action == 1
                    }
                    if (!exit) {
                        // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are sent on with type
                        // 7, and every other non-exit action with type 2.
                        val type = if (action == 7 || action == 9) 7 else 2
                        view.B(motionEvent, type, view.L1, false)
                    }
                }
            }
        }
    }
}
