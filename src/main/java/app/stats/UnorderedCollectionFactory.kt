/*
 * Keeps a queue of timeout nodes, ordered by remaining time, for a daemon watchdog thread, and
 * converts strings and files into parsed paths. scheduleTimeout inserts a node and wakes the
 * waiter when the earliest deadline changes; awaitTimeout removes the first expired node, or
 * reports idleness through the head node. Both touch the shared static list in TimeoutNode and its
 * condition, so calls must be serialized under the lock that condition belongs to. Instances
 * switch on a kind code to build unsorted collections, read typed flag values, and compute sqrt or
 * tan.
 */
package app.stats

import streams.ByteBufferSink
import streams.CallDetailViewModel
import streams.TimeoutNode
import streams.WatchdogThread

import streamhelpers.PathParser

import modules.ResolveStatus
import modules.CallWriteCallable
import modules.FilterPresetDao2

import matching.IntMatcher

import android.content.Context
import android.os.Looper

import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.f4
import com.google.android.gms.internal.measurement.h4
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.gson.internal.ObjectConstructor

import analytics.LoadRangeCoroutine

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class UnorderedCollectionFactory(@JvmField val kind: Int) : NumericProcessor, CallWriteCallable, IntMatcher, ObjectConstructor<Any>, LoadRangeCoroutine {

    companion object {
        @JvmStatic
        fun scheduleTimeout(node: TimeoutNode, timeoutNanos: Long, hasDeadline: Boolean) {
            // The first scheduled node creates the list head and starts the watchdog.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                // The watchdog is a daemon thread, so a pending timeout never keeps the JVM alive.
                val thread: Thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // When both a timeout and a deadline apply, the earlier one wins: a 5 s timeout
                // with the deadline 3 s away gives timeoutAt = now + 3 s.
                node.timeoutAt = minOf(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline should not be scheduled, and
                // reaching here throws.
                throw AssertionError()
            }
            val remainingNanos = node.timeoutAt - now
            // Keep the list sorted by remaining time.
            var prev = TimeoutNode.head!!
            var next: TimeoutNode?
            while (true) {
                next = prev.next
                // Remaining times are compared relative to now instead of as raw nanoTime values,
                // which keeps the order right if System.nanoTime wraps. The strict less-than puts
                // a node after existing nodes with the same remaining time.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                }
                prev = next
            }
            node.next = next
            prev.next = node
            // Only an insert at the front changes the earliest deadline, so only then is the
            // waiter woken to recompute how long it waits.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): TimeoutNode? {
            // The list is sorted, so only the first node can be the next one to expire.
            val node = TimeoutNode.head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                // With the queue empty the wait is bounded by the idle period, and a signal from
                // scheduleTimeout can end it early.
                TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                // The head is returned when the queue stayed empty for the whole idle period.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) TimeoutNode.head else null
            }
            val waitNanos = node.timeoutAt - System.nanoTime()
            // A wait that ends by signal or by time returns null, so the caller loops and calls
            // again. For example, a node due 200 ms ahead causes a wait of up to 200 ms, then
            // null.
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            TimeoutNode.head!!.next = node.next
            node.next = null
            // The expired node is unlinked before being returned, and its state is set to 2 so a
            // later check can see that the timeout fired.
            node.state = 2
            return node
        }

        @JvmStatic
        fun toPath(str: String, normalize: Boolean): CallDetailViewModel {
            val buffer = ByteBufferSink()
            // The string is written as UTF-8 bytes first, because PathParser parses from a buffer
            // and not from a String.
            buffer.writeUtf8(str)
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): CallDetailViewModel {
            // File paths are taken as they are, without normalizing.
            return toPath(file.toString(), false)
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // myLooper is null on a thread without a looper, which compares unequal and gives
            // false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }

    override fun construct(): Any {
        return when (kind) {
            // Kinds 10 and 13 and above keep insertion order; kind 12 gives ConcurrentHashMap,
            // which rejects null keys and values.
            10 -> LinkedHashSet<Any>()
            11 -> ArrayList<Any>()
            12 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    override fun isInRange(value: Int): Boolean = when (kind) {
        // The kind makes no difference here: every kind accepts only the value 1.
        0 -> value == 1
        else -> value == 1
    }

    override fun selectModule(context: Context, module: String, target: FilterPresetDao2): ResolveStatus {
        var result = ResolveStatus()
        result.localVersion = target.getLocalVersion(context, module)
        // Unlike the ordered factory, the remote lookup may always update. For example, local 4
        // and remote 0 select -1.
        result.remoteVersion = target.getRemoteVersion(context, module, true)
        // 0: nothing available, -1: local copy is at least as new, 1: remote copy is newer.
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) 0 else if (result.localVersion >= result.remoteVersion) -1 else 1
        return result
    }

    override fun get(): Any {
        // Kind 16 returns the Long as it is, kinds 21 and 27 narrow a Long to Int, and every other
        // kind returns a Boolean; each first calls get on a holder's c field and discards that
        // result.
        return when (kind) {
            16 -> {
                Y2_2.c.get()
                (a3_2.a.a() as Long)
            }
            17 -> {
                k3_2.c.get()
                (m3_2.a.a() as Boolean)
            }
            18 -> {
                f4.c.get()
                (h4.d.a() as Boolean)
            }
            19 -> {
                f4.c.get()
                (h4.i.a() as Boolean)
            }
            20 -> {
                f4.c.get()
                (h4.g.a() as Boolean)
            }
            21 -> {
                Y2_2.c.get()
                ((a3_2.Q.a() as Long).toInt())
            }
            22 -> {
                l4_2.c.get()
                (n4_2.a.a() as Boolean)
            }
            23 -> {
                l4_2.c.get()
                (n4_2.b.a() as Boolean)
            }
            24 -> {
                p3_2.c.get()
                (r3_2.a.a() as Boolean)
            }
            25 -> {
                N3_2.c.get()
                (P3_2.a.a() as Boolean)
            }
            26 -> {
                v3_2.c.get()
                (x3_2.b.a() as Boolean)
            }
            27 -> {
                Y2_2.c.get()
                ((a3_2.U.a() as Long).toInt())
            }
            28 -> {
                j3_2.c.get()
                (l3.a.a() as Boolean)
            }
            else -> {
                H3_2.c.get()
                (J3_2.a.a() as Boolean)
            }
        }
    }

    override fun computeWeighted(p0: DoubleArray, p1: Int): Double {
        return when (kind) {
            // Only the first element is used, and p1 is ignored; a negative input gives NaN, as
            // Math.sqrt does.
            0 -> Math.sqrt(p0[0])
            else -> Math.tan(p0[0])
        }
    }

    override fun toString(): String {
        // Kinds 2 and above still compute tan but get the default label.
        return when (kind) {
            0 -> "sqrt(x)"
            1 -> "tan(x)"
            else -> super.toString()
        }
    }
}
