/*
 * Static helpers for hash, equality and string steps and for closing Compose layout groups. The
 * hash and toString helpers are pure arithmetic or append steps. The composer helpers change the
 * composer's group and node state, so they must be called in the order the layout opened them.
 */
package common

import androidx.compose.runtime.Composer

/**
 * Small helpers the decompiled code calls by name: hash steps of generated equals/hashCode,
 * the tail of generated toString, and the node-emission steps of inlined layouts.
 */
object ComposerHelpers {
    /** Hash step of a generated hashCode for a float field: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun mixHash(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Hash step for a boolean field: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun combineHash(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /**
     * Identical to combineHash; only the name differs.
     */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Boolean): Int = combineHash(hash, multiplier, value)

    /** Tail of a generated toString: appends the last field and the closing character. */
    @JvmStatic
    fun finish(sb: StringBuilder, value: Float, end: Char): String = sb.append(value).append(end).toString()

    /** Stores the composite key hash and applies it to the current layout node. */
    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
        // The hash goes to updateRememberedValue first, then value and setter go to apply for the
        // current node.
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }

    /** Closes the inlined layout's replace group, then its node. */
    @JvmStatic
    fun endGroupAndNode(composer: Composer) {
        // The replace group is ended before the node, so this helper suits only code that opened
        // the node first and the group inside it.
        composer.endReplaceGroup()
        composer.endNode()
    }
}
