/*
 * Holds one untyped value together with an integer kind set by the constructor that built it, and
 * implements many interfaces at once. Most interface methods cast value to the single type they
 * need, so calling a method meant for another kind throws ClassCastException. The constructors set
 * these kinds: 3 holds a p_2, 6 a V.a_2 built from a density, 7 an EditText holder, 8 a v1.f_2
 * result, 10 an arc table, 11 a D_2, 13 a c_2 and 1 a pattern cache. Both toString and get branch
 * on kind, and compilePattern needs the kind-1 layout, where value is a kind-0 wrapper holding the
 * map.
 */
package shared

import L8.k_2

import android.content.res.AssetManager
import android.os.Parcel
import android.widget.EditText
import android.widget.TextView

import b7.O_2

import f8.i_2

import h8.v_2

import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

import kotlin.math.exp

import m4.d_2
import m4.e_2

import o7.p_2

import s8.m_2

import app.calls2.c_2

import u8.f_2

import v.K_2

import v1.h_2

import w.B_2
import w.C_2
import w.D_2
import w.F0_2
import w.q_2
import w.r_2
import w.s_2

/**
 * Holds a value whose meaning depends on [kind].
 */
class ValueWrapper(var value: Any?, val kind: Int) : O_2, u8.a_2, f_2, C_2, r6.a_2, r_2, F0_2, d_2, e_2 {

    /**
     * Leaves value null. The no-argument constructor uses this with kind 0 for the inner holder of
     * the pattern cache.
     */
    constructor(kind: Int) : this(null, kind)

    constructor(packageFragment: p_2) : this(packageFragment, 3)

    /**
     * The V.a_2 stored here is what i, j, k and l read back by casting.
     */
    constructor(density: R0.b_2) : this(V.a_2(v.O_2.a, density), 6)

    constructor(view: TextView) : this(v1.f_2(view), 8)

    /**
     * Attaches a watcher to editText and swaps in the shared editable factory, then stores the
     * i4.a_2 holder that references both the field and the watcher.
     */
    constructor(editText: EditText) : this(run {
        val wrapper = i4.a_2()
        wrapper.a = editText
        val watcher = h_2(editText)
        wrapper.c = watcher


        editText.addTextChangedListener(watcher)

        // The shared factory in v1.a_2.b is created at most once under the lock on v1.a_2.a, and
        // the second null check stops a caller that waited on the lock from replacing it.
        if (v1.a_2.b == null) {
            synchronized(v1.a_2.a) {
                if (v1.a_2.b == null) {
                    val dynamicLayoutChangeWatcher = v1.a_2()
                    // A failed class lookup is swallowed and leaves v1.a_2.c unset, but the
                    // factory is still stored below.
                    try {
                        v1.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            v1.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {

                    }
                    v1.a_2.b = dynamicLayoutChangeWatcher
                }
            }
        }
        editText.setEditableFactory(v1.a_2.b)
        wrapper
    }, 7)

    /**
     * Kind 1: value is a kind-0 wrapper whose value is the LinkedCacheMap. compilePattern both
     * locks on that inner wrapper and reads the map from it.
     */
    constructor() : this(
        ValueWrapper(0).also {
            it.value = LinkedCacheMap(134, 0.75f, true)
        },
        1
    )

    /**
     * Kind 10: builds one row of arcs per interval between consecutive time points, so timePoints
     * of size 3 gives 2 rows. arcModes needs 2 entries and points needs 3, because the last
     * interval also reads points[i + 1].
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) : this(null, 10) {
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<s_2?>>(count)
        // mode persists across iterations so that arcModes value 3 flips it each time; for
        // arcModes [3, 3, 3] arcMode becomes 2, 1, 2. An arcModes value outside 0..5 keeps the
        // previous arcMode.
        var mode = 1
        var arcMode = 1
        for (i in 0 until count) {
            when (arcModes[i]) {
                0 -> arcMode = 3
                1 -> {
                    mode = 1
                    arcMode = mode
                }
                2 -> {
                    mode = 2
                    arcMode = mode
                }
                3 -> {
                    // Alternates between modes 1 and 2
                    mode = if (mode != 1) 1 else 2
                    arcMode = mode
                }
                4 -> arcMode = 4
                5 -> arcMode = 5
            }
            val segment = points[i]
            // One arc per pair of values; a trailing unpaired value in an odd-length segment gets
            // no arc.
            val size = segment.size / 2
            val row = arrayOfNulls<s_2>(size)
            // For a segment of 5 values size is 2, so arcs join indices (0, 1) and (2, 3) of
            // points[i] to the same indices of points[i + 1]. The next row must therefore hold at
            // least 2 * size values.
            for (j in 0 until size) {
                val k = j * 2
                val current = points[i]
                val next = points[i + 1]
                row[j] = s_2(arcMode, timePoints[i], timePoints[i + 1], current[k], current[k + 1], next[k], next[k + 1])
            }
            arcs[i] = row
        }
        value = arcs
    }

    /**
     * Kind 13: the c_2 wraps k_2 when a threshold is given, and otherwise wraps a kind-11
     * ValueWrapper built by the two-float constructor.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: q_2?) : this(
        c_2(
            if (visibilityThreshold != null) k_2(
                dampingRatio,
                stiffness,
                visibilityThreshold
            ) else {
                ValueWrapper(
                    dampingRatio,
                    stiffness
                )
            }
        ),
        13
    )

    /**
     * Kind 11: value is a D_2 with a fixed threshold of 0.01f.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(D_2(dampingRatio, stiffness, 0.01f), 11)

    /**
     * Only checks that value casts to c_2, throwing otherwise, and always returns false.
     */
    override fun a(): Boolean {
        value as c_2
        return false
    }

    /**
     * b, c, e and p pass straight through to the c_2 in value, so they need the layout the kind-13
     * constructor builds.
     */
    override fun b(start: q_2, end: q_2, velocity: q_2): Long =
        (value as c_2).b(start, end, velocity)

    override fun c(timeNanos: Long, start: q_2, end: q_2, velocity: q_2): q_2 =
        (value as c_2).c(timeNanos, start, end, velocity)

    override fun d(result: Any?) {
        (value as v_2).invoke(result)
    }

    override fun e(timeNanos: Long, start: q_2, end: q_2, velocity: q_2): q_2 =
        (value as c_2).e(timeNanos, start, end, velocity)

    /**
     * Drops the first character of path before opening it, so "/a.txt" opens "a.txt". An
     * IOException becomes null, but an empty path throws from substring.
     */
    override fun f(path: String): InputStream? = try {
        (value as AssetManager).open(path.substring(1))
    } catch (e: IOException) {
        null
    }

    override fun g(): Float = 0.0f

    /**
     * Ignores index. Kind 11 returns its D_2, and every other kind casts value to B_2.
     */
    override fun get(index: Int): B_2 = when (kind) {
        11 -> value as D_2
        else -> value as B_2
    }

    override fun h(): String = "attempted to overwrite the existing value '$value'"

    /**
     * Scales exp(b(velocity) / (K_2.a - 1)) by 1000, truncates to Long, then multiplies by
     * 1,000,000; an exponential of 0.25 gives 250, then 250,000,000. Fractions below a thousandth
     * are lost before the second multiply.
     */
    override fun i(velocity: Float): Long =
        (exp((value as V.a_2).b(velocity) / (K_2.a - 1.0)) * 1000.0).toLong() * 1000000L

    override fun j(start: Float, velocity: Float): Float {
        val rat = value as V.a_2
        val p0 = rat.b(velocity)
        val a = K_2.a
        val deltaR = rat.a * rat.c
        // velocity's sign sets the direction, while its magnitude enters only through p0 in the
        // exponent, scaled by rat.a * rat.c.
        val distance = (exp(a / (a - 1.0) * p0) * deltaR).toFloat()
        return Math.signum(velocity) * distance + start
    }

    override fun k(velocity: Float, timeNanos: Long): Float {
        val timeMillis: Long = timeNanos / 1000000L
        val dist = (value as V.a_2).a(velocity)
        val t1 = dist.c
        // Progress is elapsed milliseconds over duration t1: 150,000,000 ns is 150 ms, and with t1
        // of 300 that gives 0.5. When t1 is 0 or less, progress is pinned to 1.
        val t2 = if (t1 > 0L) timeMillis.toFloat() / t1 else 1.0f
        val ba = v.b_2.a(t2)
        return Math.signum(dist.a) * ba.b * dist.b / t1 * 1000.0f
    }

    override fun l(start: Float, velocity: Float, timeNanos: Long): Float {
        val timeMillis: Long = timeNanos / 1000000L

        val dist = (value as V.a_2).a(velocity)
        val t1 = dist.c
        // Same progress as k, but this returns start plus the signed distance dist.b scaled by the
        // a component of v.b_2.a(t2).
        val t2 = if (t1 > 0L) timeMillis.toFloat() / t1 else 1.0f
        val variantFloatTupleState = v.b_2.a(t2)
        val ba = variantFloatTupleState.a
        return Math.signum(dist.a) * dist.b * ba + start
    }

    @Suppress("UNCHECKED_CAST")
    override fun o(e: Exception) {
        (value as i_2<Any?>).resumeWith(Result.failure(e))
    }

    override fun p(start: q_2, end: q_2, velocity: q_2): q_2 =
        (value as c_2).p(start, end, velocity)

    /**
     * Queries hashMapC at newValue's list index plus the offset hashMap.a.b, then maps an Int
     * result back by subtracting that offset. With offset 10 and newValue at index 2, the query is
     * 12, and a result of 13 returns list[3]. A null result returns null.
     */
    override fun q(receiver: Any?, newValue: String): String? {
        val hashMap = value as m_2
        val hashMapC = hashMap.a.a
        val list = hashMap.b
        val i = list.indexOf(newValue)
        val h = hashMapC.q(receiver, i + hashMap.a.b)
        val r: Int? = h as Int?
        return r?.let {
            list[it - hashMap.a.b] as String
        }
    }

    /**
     * Both Parcel writers need value to be a Parcel.
     */
    fun writeByte2(value: Byte) {
        (this.value as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (this.value as Parcel).writeFloat(value)
    }

    // Writes the type code as a byte, then the float value unless the type code is 0.
    fun writeColor(value: Long) {
        // A type equal to the first constant writes code 1, and one equal to the second writes
        // code 2. Any other type, including 0L, writes code 0.
        val type = R0.m_2.b(value)
        var typeCode = 0
        if (!R0.n_2.a(type, 0L)) {
            if (R0.n_2.a(type, 4294967296L)) {
                typeCode = 1
            } else if (R0.n_2.a(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte2(typeCode.toByte())
        // The float is skipped only when the type itself equals 0L. A nonzero type that matches
        // neither constant writes code 0 followed by the float.
        if (!R0.n_2.a(R0.m_2.b(value), 0L))
            writeFloat2(R0.m_2.c(value))
    }

    /**
     * Kind 3 prints the fragment followed by the key set of the map fetched through X3.a_2.u.
     * Every other kind uses the default object string.
     */
    override fun toString(): String = when (kind) {
        3 -> {
            val fragment = value as p_2
            "$fragment: ${
                (X3.a_2.u(
                    fragment.C,
                    p_2.I[0]
                ) as Map<*, *>).keys
            }"
        }

        else -> super.toString()
    }

    /**
     * Lookup and store are two separate locked steps on the inner wrapper, not on this. On a miss
     * the pattern compiles outside the lock, so two threads can both compile it and the later put
     * replaces the earlier one.
     */
    fun compilePattern(pattern: String): Pattern {
        val cache = value as ValueWrapper
        val cached = synchronized(cache) {
            (cache.value as LinkedCacheMap).get(pattern)
        }
        var result = cached as Pattern?
        if (result == null) {
            val newPattern = Pattern.compile(pattern)
            val compilePattern = value as ValueWrapper
            synchronized(compilePattern) {
                (compilePattern.value as LinkedCacheMap).put(pattern, newPattern)
            }
            result = newPattern
        }
        return result
    }
}
