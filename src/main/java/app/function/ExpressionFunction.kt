/*
 * Implements a family of math functions selected by kind 17–28: isInRange checks how many
 * arguments a kind accepts, computeWeighted evaluates it over the first count entries of args, and
 * toString returns its signature. The same object also builds typefaces, reports elapsed time,
 * wraps registrar components and resets zero enqueue times after a migration. The companion adds a
 * byte-level binary search over a newline-separated sorted list and a signed piecewise-linear
 * lookup.
 */
package app.function

import K0.i_2
import K0.k_2
import K0.m_2
import K0.q_2
import K3.a_2
import app.stats.NumericProcessor
import components.ComponentRef

import android.graphics.Typeface
import android.os.SystemClock

import androidx.room.migration.AutoMigrationSpec

import com.google.firebase.components.ComponentRegistrar

import java.io.Serializable
import java.nio.charset.StandardCharsets

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class ExpressionFunction(val kind: Int) : q_2, a_2, N1.d_2, AutoMigrationSpec, NumericProcessor {
    /**
     * Checks the argument count for each kind: kind 25 takes 1 or 2, kind 20 needs at least one,
     * kind 26 allows none, and kind 28 and unknown kinds fall to the else branch and require zero.
     */
    override fun isInRange(value: Int): Boolean {
        return when (kind) {
            17 -> value == 1
            18 -> value == 1
            19 -> value == 1
            20 -> value > 0
            21 -> value == 1
            22 -> value == 0
            23 -> value == 1
            24 -> value == 1
            25 -> value == 1 || value == 2
            26 -> value >= 0
            27 -> value == 0
            else -> value == 0
        }
    }

    override fun a(fontWeight: k_2, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Milliseconds since boot, counting time spent in deep sleep.
     */
    override fun b(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun c(fontFamilyName: m_2, fontWeight: k_2, fontStyle: Int): Typeface {
        return createTypeface(fontFamilyName.e, fontWeight, fontStyle)
    }

    override fun d(expression: Serializable, index: Int) {
    }

    override fun f() = Unit

    /**
     * Single-argument kinds read only args[0]; kinds 20 and 26 read the first count entries, so
     * args must hold at least count values.
     */
    override fun computeWeighted(args: DoubleArray, count: Int): Double {
        return when (kind) {
            17 -> Math.acos(args[0])
            18 -> Math.asin(args[0])
            19 -> Math.atan(args[0])
            20 -> {
                var sum = 0.0
                for (i in 0 until count) {
                    sum += args[i]
                }
                // For args [2, 4, 6] with count 3 this is 12 / 3 = 4; isInRange rejects count 0
                // for this kind.
                sum / count
            }
            21 -> Math.cos(args[0])
            22 -> Math.E
            23 -> {
                var result = 1.0
                // The argument is truncated first, so 4.7 gives 4 * 3 * 2 = 24, and any n of 1 or
                // less gives 1.0.
                var n = args[0].toInt()
                while (n > 1) {
                    result *= n.toDouble()
                    n--
                }
                result
            }
            // Base-2 logarithm by change of base: 8 gives 3.
            24 -> Math.log(args[0]) / Math.log(2.0)
            // One argument means base 10; with two, args[1] is the base, so log(8, 2) = 3.
            25 -> if (count == 1) {
                Math.log(args[0]) / Math.log(10.0)
            } else {
                Math.log(args[0]) / Math.log(args[1])
            }
            26 -> {
                if (count == 0) {
                    // With no arguments this returns Double.MIN_VALUE, the smallest positive
                    // double.
                    Double.MIN_VALUE
                } else {
                    var min = Double.MAX_VALUE
                    for (i in 0 until count) {
                        if (args[i] < min) {
                            min = args[i]
                        }
                    }
                    min
                }
            }
            27 -> Math.PI
            28 -> Math.random()
            else -> Math.random()
        }
    }

    /**
     * Entries whose a is non-null are rebuilt as v4.b_2 with fields b to e and g copied and a
     * ComponentRef(7, cls, componentInfo) built from the class and the original entry; entries
     * with a null a pass through unchanged.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<v4.b_2<*>> {
        return registrar.getComponents().map { componentInfo ->
                componentInfo.a?.let { cls -> v4.b_2(cls, componentInfo.b, componentInfo.c, componentInfo.d, componentInfo.e, ComponentRef(7, cls, componentInfo), componentInfo.g) } ?: componentInfo
        }
    }

    override fun onPostMigrate(db: Q1.b_2) {
        // Rows whose last_enqueue_time is 0 are set to -1; other rows keep their value.
        db.execSQL("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    override fun toString(): String {
        return when (kind) {
            17 -> "acos(x)"
            18 -> "asin(x)"
            19 -> "atan(x)"
            20 -> "avg(x1, x2, ..., xn)"
            21 -> "cos(x)"
            22 -> "e()"
            23 -> "fact(n)"
            24 -> "lg(x)"
            // Kind 25 lists both accepted forms, separated by a colon.
            25 -> "log(x):log(x, y)"
            26 -> "min(x1, x2, ..., xn)"
            27 -> "pi()"
            28 -> "rand()"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: ExpressionFunction? = null

        // Binary search over the newline-separated, sorted entries in [input] for the entry
        // equal to the labels of [domainLabels] starting at [labelIndex], joined by dots.
        @JvmStatic
        fun findPublicSuffix(input: ByteArray, domainLabels: Array<ByteArray>, labelIndex: Int): String? {
            // left and right are byte offsets into input, not entry indices.
            var right = input.size
            var left = 0
            while (left < right) {
                val middle = (left + right) / 2
                var publicSuffixListOffset = middle
                // middle can land inside an entry, so step back to the byte after the previous
                // newline, or to 0 when the scan reaches -1.
                while (publicSuffixListOffset > -1 && input[publicSuffixListOffset] != 10.toByte()) {
                    publicSuffixListOffset--
                }
                publicSuffixListOffset++
                var end = 1
                // Every entry, the last included, must end with a newline byte, or this scan runs
                // past input.
                while (input[publicSuffixListOffset + end] != 10.toByte()) {
                    end++
                }
                val publicSuffixLength = (publicSuffixListOffset + end) - publicSuffixListOffset
                var byteIndex = 0
                var publicSuffixByteIndex = 0
                var labelIndex2 = labelIndex
                var skipPublicSuffixDelimiter = false
                var publicSuffixBytes: Int
                var expectedByte: Int
                while (true) {
                    val byteCompare = if (skipPublicSuffixDelimiter) {
                        skipPublicSuffixDelimiter = false
                        46
                    } else {
                        // Bytes are compared unsigned; when a label ends and more remain, a '.'
                        // (46) is compared next, and byteIndex is set to -1 so the increment after
                        // that step lands on 0.
                        domainLabels[labelIndex2][byteIndex].toInt() and 255
                    }
                    publicSuffixBytes = input[publicSuffixListOffset + publicSuffixByteIndex].toInt() and 255
                    expectedByte = byteCompare - publicSuffixBytes
                    if (expectedByte != 0) {
                        break
                    }
                    publicSuffixByteIndex++
                    byteIndex++
                    if (publicSuffixByteIndex == publicSuffixLength) {
                        break
                    }
                    if (domainLabels[labelIndex2].size != byteIndex) {
                        continue
                    } else if (labelIndex2 == domainLabels.size - 1) {
                        break
                    } else {
                        labelIndex2++
                        skipPublicSuffixDelimiter = true
                        byteIndex = -1
                    }
                }
                // A positive difference means the domain sorts after this entry, so the search
                // moves past its newline; a negative one moves the right bound before the entry.
                if (expectedByte >= 0) {
                    if (expectedByte > 0) {
                        left = end + publicSuffixListOffset + 1
                    } else {
                        // On an equal prefix the leftover lengths decide: for labels ["co", "uk"]
                        // against entry "co.uk", all 5 entry bytes match, both leftovers are 0,
                        // and "co.uk" is returned.
                        val publicSuffixRemaining = publicSuffixLength - publicSuffixByteIndex
                        var domainRemaining: Int
                        var domainLabels2 = domainLabels[labelIndex2].size - byteIndex
                        var domainLabelIndex = labelIndex2 + 1
                        while (domainLabelIndex < domainLabels.size) {
                            domainRemaining = domainLabels2 + domainLabels[domainLabelIndex].size
                            domainLabelIndex++
                            domainLabels2 = domainRemaining
                        }
                        if (domainLabels2 < publicSuffixRemaining) {
                            right = publicSuffixListOffset - 1
                        } else if (domainLabels2 <= publicSuffixRemaining) {
                            return String(input, publicSuffixListOffset, publicSuffixLength, StandardCharsets.UTF_8)
                        } else {
                            left = end + publicSuffixListOffset + 1
                        }
                    }
                } else {
                    right = publicSuffixListOffset - 1
                }
            }
            return null
        }

        // Piecewise-linear lookup of |input| in the sorted [keys], mapped onto [values]
        // and given the sign of [input]; beyond the last key the last ratio is used.
        @JvmStatic
        fun interpolate(keys: FloatArray, values: FloatArray, input: Float): Float {
            val startKey: Float
            val endKey: Float
            val startValue: Float
            val endValue: Float
            val abs = abs(input)
            val signum = sign(input)
            val binarySearch = keys.binarySearch(abs)
            // An exact key hit returns its value with the input's sign.
            if (binarySearch >= 0) {
                return values[binarySearch] * signum
            }
            // Insertion point from the negative search result: for keys [1, 2], values [10, 30]
            // and input -1.5 it is 1, interpolating between (1, 10) and (2, 30) to 20, then signed
            // to -20.
            val i = (-binarySearch) - 1
            // Past the last key the last value-to-key ratio is applied to the signed input: input
            // 4 gives 30 / 2 * 4 = 60.
            if (i - 1 >= keys.size - 1) {
                val lastKey = keys[keys.size - 1]
                val lastValue = values[keys.size - 1]
                return if (lastKey != 0.0f) {
                    (lastValue / lastKey) * input
                } else 0.0f
            }
            // Below the first key the segment starts at the origin (0, 0).
            if (i - 1 == -1) {
                endKey = keys[0]
                endValue = values[0]
                startKey = 0.0f
                startValue = 0.0f
            } else {
                startKey = keys[i - 1]
                endKey = keys[i]
                startValue = values[i - 1]
                endValue = values[i]
            }
            // The fraction is clamped to [0, 1], and equal neighbouring keys give 0 so no division
            // by zero occurs.
            return signum * ((endValue - startValue) * max(0.0f, min(1.0f, if (startKey == endKey) 0.0f else (abs - startKey) / (endKey - startKey))) + startValue)
        }

        @JvmStatic
        fun createTypeface(fontFamilyName: String?, fontWeight: k_2, fontStyle: Int): Typeface {
            // A null or empty family name counts as the default family.
            val defaultFontFamily = if (fontFamilyName != null && fontFamilyName.length != 0) false else true
            if (i_2.a(fontStyle, 0) && fontWeight == k_2.i && defaultFontFamily) {
                return Typeface.DEFAULT
            }
            // Typeface.create with fontWeight.a as the numeric weight and the second i_2.a result
            // as the italic flag, applied to the named family or to Typeface.DEFAULT.
            return Typeface.create(if (fontFamilyName == null) Typeface.DEFAULT else Typeface.create(fontFamilyName, 0), fontWeight.a, i_2.a(fontStyle, 1))
        }

        @JvmStatic
        fun checkKClass(function: ExpressionFunction, kClass: S6.d_2<*>) {
        }
    }
}
