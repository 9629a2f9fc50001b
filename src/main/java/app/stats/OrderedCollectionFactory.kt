/*
 * Builds sorted and ordered collections for Gson-style construction, decodes hex and UTF-8 text
 * into ImmutableBytes, and picks between local and remote module versions. An instance's behaviour
 * is fixed by its kind code, and every override switches on it: construct picks a collection
 * class, get reads one typed flag value, computeWeighted applies sinh, a sum or tanh, and toString
 * labels those formulas. Version lookups go through VersionProvider, and selectModule reads them
 * through the FilterPresetDao2 it is given, which may be this same object. The companion helpers
 * are stateless and need no instance.
 */
package app.stats

import streams.CallDetailViewModel
import streams.ImmutableBytes
import streams.Util

import streamhelpers.Hex

import modules.ResolveStatus
import modules.CallWriteCallable
import modules.FilterPresetDao2
import modules.VersionProvider

import matching.IntMatcher

import android.content.Context

import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.f4
import com.google.android.gms.internal.measurement.h4
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.l3
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

import graphics.CallbackLambda
import graphics.LoadLeadsCoroutine
import graphics.ReadSuspendStep

import units.Direction
import units.ScreenDensity

import geometry.RectFactory

import analytics.DeleteByIdCallable
import analytics.LoadRangeCoroutine

import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentSkipListMap

class OrderedCollectionFactory(@JvmField val kind: Int) : NumericProcessor, FilterPresetDao2, CallWriteCallable, IntMatcher, ObjectConstructor<Any>, ReadSuspendStep, DeleteByIdCallable, LoadRangeCoroutine {

    companion object {
        @JvmStatic
        fun keepPath(input: CallDetailViewModel): Boolean {
            // The match ignores case, so "A.CLASS" gives false while "A.class.txt" gives true.
            return !input.name.endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun decodeHex(hexString: String): ImmutableBytes {
            // An odd length would leave half a byte over, so it is rejected before any allocation.
            require(hexString.length % 2 == 0) { "Unexpected hex string: $hexString" }

            val result = ByteArray(hexString.length / 2)
            for (i in result.indices) {
                // The first digit of each pair is the high nibble: digits decoding to 15 and 15
                // give 15 shl 4 + 15 = 255, which toByte stores as -1.
                val d1 = Hex.decodeHexDigit(hexString[i * 2]) shl 4
                val d2 = Hex.decodeHexDigit(hexString[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }
            return ImmutableBytes(result)
        }

        @JvmStatic
        fun encodeUtf8(input: String): ImmutableBytes {
            val bytes: ByteArray = input.toByteArray(Charsets.UTF_8)
            val type = ImmutableBytes(bytes)
            // The source string is kept on the result alongside its bytes, so the text does not
            // have to be decoded back from them.
            type.utf8 = input
            return type
        }

        @JvmStatic
        fun fromArray(
            offset: Int,
            byteCount: Int,
            array: ByteArray
        ): ImmutableBytes {
            // -1234567890 stands for "up to the end of the array".
            val count = if (byteCount == -1234567890) array.size else byteCount
            Util.checkOffsetAndCount(array.size.toLong(), offset.toLong(), count.toLong())
            // copyOfRange returns a new array, so later writes to the caller's array cannot change
            // the result; offset 2 and byteCount 3 take indices 2, 3 and 4.
            return ImmutableBytes(array.copyOfRange(offset, offset + count))
        }
    }

    /**
     * Kinds 10, 12 and 13 give sorted structures, so their elements or keys must be mutually
     * Comparable or inserts throw ClassCastException; every other kind falls back to
     * LinkedTreeMap.
     */
    override fun construct(): Any = when (kind) {
        10 -> TreeSet<Any>()
        11 -> ArrayDeque<Any>()
        12 -> ConcurrentSkipListMap<Any, Any>()
        13 -> TreeMap<Any, Any>()
        else -> LinkedTreeMap<Any, Any>(true)
    }

    override fun isInRange(value: Int): Boolean = when (kind) {
        // Kinds 0 and 2 and above accept only 1, while kind 1 accepts any positive value, such as
        // 7.
        0 -> value == 1
        1 -> value > 0
        else -> value == 1
    }

    override fun lookup(name: String, key: String): String? {
        // Every name and key pair resolves to null.
        return null
    }

    override fun selectModule(context: Context, module: String, target: FilterPresetDao2): ResolveStatus {
        var result = ResolveStatus()
        result.localVersion = target.getLocalVersion(context, module)
        // The remote lookup may update only when nothing is installed locally. For example, local
        // 3 and remote 5 select 1, local 5 and remote 5 select -1, and local 0 and remote 0 select
        // 0.
        result.remoteVersion = if (result.localVersion == 0) target.getRemoteVersion(context, module, true) else target.getRemoteVersion(context, module, false)
        // 0: nothing available, -1: local copy is at least as new, 1: remote copy is newer.
        result.selection = if (result.localVersion == 0 && result.remoteVersion == 0) 0 else if (result.localVersion >= result.remoteVersion) -1 else 1
        return result
    }

    /**
     * Each branch first calls get on a holder's c field and discards the result, then reads a
     * value that is cast to Boolean; only kind 27 reads a Long and narrows it to Int.
     */
    override fun get(): Any = when (kind) {
        17 -> {
            f4.c.get()
            (h4.h.a() as Boolean)
        }
        18 -> {
            f4.c.get()
            (h4.j.a() as Boolean)
        }
        19 -> {
            f4.c.get()
            (h4.e.a() as Boolean)
        }
        20 -> {
            f4.c.get()
            (h4.a.a() as Boolean)
        }
        21 -> {
            f4.c.get()
            (h4.k.a() as Boolean)
        }
        22 -> {
            j3_2.c.get()
            (l3.c.a() as Boolean)
        }
        23 -> {
            p3_2.c.get()
            (r3_2.b.a() as Boolean)
        }
        24 -> {
            p3_2.c.get()
            (r3_2.c.a() as Boolean)
        }
        25 -> {
            N3_2.c.get()
            (P3_2.b.a() as Boolean)
        }
        26 -> {
            v3_2.c.get()
            (x3_2.a.a() as Boolean)
        }
        27 -> {
            Y2_2.c.get()
            ((a3_2.V.a() as Long).toInt())
        }
        28 -> {
            j3_2.c.get()
            (l3.b.a() as Boolean)
        }
        else -> {
            X2_2.c.get()
            (Z2_2.a.a() as Boolean)
        }
    }

    override fun getRemoteVersion(context: Context, module: String, canUpdate: Boolean): Int {
        return VersionProvider.getRemoteVersion(context, module, canUpdate)
    }

    /**
     * Direction and density are ignored: the outline depends only on size, passed with 0 to
     * RectFactory.create.
     */
    override fun createOutline(size: Long, direction: Direction, density: ScreenDensity): CallbackLambda = LoadLeadsCoroutine(RectFactory.create(0L, size))

    override fun getLocalVersion(context: Context, module: String): Int {
        return VersionProvider.getLocalVersion(context, module)
    }

    override fun computeWeighted(arrayOfDouble: DoubleArray, argc: Int): Double {
        return when (kind) {
            // Kind 0 is sinh of the first element, so x = 0 gives (1 - 1) / 2 = 0.
            0 -> (Math.pow(Math.E, arrayOfDouble[0]) - Math.pow(Math.E, -arrayOfDouble[0])) / 2.0
            // Sums the first argc elements: argc 0 gives 0.0, and an argc larger than the array
            // throws ArrayIndexOutOfBoundsException.
            1 -> (0 until argc).sumOf { arrayOfDouble[it] }
            else -> (Math.pow(Math.E, 2.0 * arrayOfDouble[0]) - 1.0) / (Math.pow(Math.E, 2.0 * arrayOfDouble[0]) + 1.0)
        }
    }

    /**
     * Labels cover kinds 0, 1 and 2 of computeWeighted. Other kinds that computeWeighted treats as
     * tanh get the default label.
     */
    override fun toString(): String = when (kind) {
        0 -> "sinh(x)"
        1 -> "sum(x1, x2, ..., xn)"
        2 -> "tanh(x)"
        15 -> "RectangleShape"
        else -> super.toString()
    }
}
