/*
 * Multi-purpose holder whose constructor sets kind and fills value, flag and extra for one job: an
 * optionally case-insensitive pattern search over a skip table, picking an object constructor for
 * a type, a back-handler channel with its collector job, a locked listener queue, or a slot map of
 * changed nodes with callbacks. Methods cast the fields to the shapes their job needs, so a holder
 * built for another job fails with a cast or null error. commit and rollback both empty the slot
 * map and clear flag; only rollback runs the callbacks.
 */
package app.json

import android.os.Parcel
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf
import app.api.ApiClient
import app.backhandler.BackCollector
import app.backhandler.BackHandlerState
import app.binder.BinderProxy
import app.binder.ServiceClient
import app.box.ValueBox
import app.collection.SlotMap
import app.containers.CollectionConstructor
import app.containers.ContainerConstructor
import app.export.ChannelFactory
import app.export.OverflowPolicy
import app.failures.ErrorConstructor
import app.features.ApiFeature
import app.jobs.Job
import app.jobs.Launchers
import app.jobs.TaskScope
import app.parcel.ParcelPayload
import app.reflect.Reflections
import app.runtime.Channels
import app.runtime.RuntimeErrors
import app.selection.RangeBounds
import app.state.StateNode
import app.state.StateRecord
import app.state.Transactions
import app.taskqueue.CompletionSource
import app.taskqueue.PendingTask
import app.taskqueue.QueuedListener
import app.typecheck.TypeEquality
import app.types.TypeInfo
import app.typesystem.TypeRef
import app.util.FilterValue
import app.util.TypeParameter
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap

class TaggedValue : TypeEquality {
    /**
     * Fixed by the constructor; toString branches on it, while other methods rely on the holder
     * having the matching layout.
     */
    val kind: Int

    var value: Any? = null

    var flag: Boolean = false

    var extra: Any? = null

    constructor(kind: Int, value: Any?, flag: Boolean, extra: Any?) {
        this.kind = kind
        this.flag = flag
        this.value = value
        this.extra = extra
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.value = null
        this.extra = null
    }

    /**
     * flag survives only with a non-null feature array: (box, null, true) stores false.
     */
    constructor(box: ValueBox, features: Array<ApiFeature>?, flag: Boolean) {
        kind = 5
        extra = box
        value = features
        this.flag = features != null && flag
    }

    /**
     * Kind 9 gets a bare object in value, usable as the lock for enqueue and flush; every other
     * kind gets an empty SlotMap and an empty callback vector, the layout commit and rollback
     * read.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> value = Any()
            else -> {
                value = SlotMap()
                extra = mutableVectorOf<() -> Unit>()
            }
        }
    }

    // Builds the bad-character skip table used by indexIn.
    constructor(pattern: String, ignoreCase: Boolean) {
        kind = 3
        val chars = pattern.toCharArray()
        value = chars
        // 256 slots indexed by char code modulo 256, so chars whose codes differ by a multiple of
        // 256 share a slot and keep the smaller shift.
        extra = IntArray(256)
        flag = ignoreCase
        val length = chars.size
        val skipTable = extra as IntArray
        for (index in skipTable.indices) {
            skipTable[index] = length
        }
        for (index in 0 until length) {
            val ch = chars[index]
            // shift is the distance to the pattern's last index: "abca" gives a=3 then a=0, b=2,
            // c=1, and the minimum keeps a=0 from the rightmost occurrence.
            val shift = length - index - 1
            val slot = ch.code % skipTable.size
            if (shift < skipTable[slot]) {
                skipTable[slot] = shift
            }
            // With ignoreCase, the uppercase and the lowercase-of-uppercase form get the same
            // shift, matching the comparison indexIn uses.
            if (flag) {
                val upper = ch.uppercaseChar()
                val upperSlot = upper.code % skipTable.size
                if (shift < skipTable[upperSlot]) {
                    skipTable[upperSlot] = shift
                }
                val lower = upper.lowercaseChar()
                val lowerSlot = lower.code % skipTable.size
                if (shift < skipTable[lowerSlot]) {
                    skipTable[lowerSlot] = shift
                }
            }
        }
    }

    /**
     * Layout for get: value maps types to registered creators, flag decides the Unsafe fallback,
     * extra holds the filter list.
     */
    constructor(instanceCreators: HashMap<*, *>, useJdkUnsafe: Boolean, reflectionFilters: ArrayList<*>) {
        kind = 7
        value = instanceCreators
        flag = useJdkUnsafe
        extra = reflectionFilters
    }

    /**
     * value becomes a channel and extra the job launched in scope running a BackCollector that
     * gets this holder; cancelOnBack tears down both.
     */
    constructor(scope: TaskScope, flag: Boolean, onBack: suspend (Any?) -> Unit, state: BackHandlerState) {
        kind = 8
        this.flag = flag
        value = Channels.create(-2, 4, OverflowPolicy.SUSPEND)
        extra = Launchers.launch(scope, null, null, BackCollector(state, onBack, this, null), 3)
    }

    /**
     * Identical refs match at once; otherwise both descriptors must be TypeParameter, and
     * TypeMatcher decides with flag and a ScopeKey built from value and extra, which must then
     * hold FilterValue.
     */
    override fun isSameType(c1: TypeRef, c2: TypeRef): Boolean {
        if (c1 == c2) return true
        val h1 = c1.descriptor
        val h2 = c2.descriptor
        return if (h1 is TypeParameter && h2 is TypeParameter) {
            val type1 = flag
            TypeMatcher.matches(h1, h2, type1, ScopeKey(0, value as FilterValue, extra as FilterValue))
        } else {
            false
        }
    }

    fun cancelOnBack() {
        val cancellationException = CancellationException("onBack cancelled")
        (value as ChannelFactory).closeOrCancel(cancellationException, true)
        (extra as Job).cancel(null)
    }

    fun sendPayload(client: ApiClient, completion: CompletionSource) {
        val box = (extra as ValueBox).content as ValueBox
        val proxy = (client as ServiceClient).service as BinderProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        val payload = box.content as ParcelPayload?
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, 0)
        }
        // The parcel is recycled even when transact throws; the exception then propagates and
        // completion is never set.
        try {
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        completion.setResult(null)
    }

    /**
     * The first step that yields a constructor wins: enum set and map types, a declared no-arg
     * constructor, collection and map defaults, an error for interfaces and abstract classes, then
     * the Unsafe fallback or its error.
     */
    fun get(typeToken: TypeInfo<*>): ObjectConstructor<*> {
        val type = typeToken.type
        val instanceCreators = value as HashMap<*, *>
        if (instanceCreators[type] != null) {
            throw ClassCastException()
        }
        val rawType = typeToken.rawType
        if (instanceCreators[rawType] != null) {
            throw ClassCastException()
        }
        val enumConstructor = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            com.google.gson.internal.e_2(type, 0)
        } else if (rawType == EnumMap::class.java) {
            com.google.gson.internal.e_2(type, 1)
        } else {
            null
        }
        if (enumConstructor != null) {
            return enumConstructor
        }
        com.google.gson.internal.d_2.e(extra as ArrayList<*>)

        var defaultConstructor: ObjectConstructor<*>? = null
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                // A failure making the constructor accessible is wrapped in an ErrorConstructor
                // carrying the message rather than thrown here.
                val failure = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + Reflections.constructorToString(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message
                }
                defaultConstructor = if (failure != null) {
                    ErrorConstructor(failure, 8, false)
                } else {
                    ValueBox(declaredConstructor, 24)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }

        // Most specific interfaces are tested first: a ConcurrentSkipListMap is also a
        // ConcurrentMap and a SortedMap and must land on CollectionConstructor(12); likewise a
        // TreeSet must hit SortedSet before Set.
        var collectionConstructor: ObjectConstructor<*>? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionConstructor = when {
                SortedSet::class.java.isAssignableFrom(rawType) -> CollectionConstructor(10)
                Set::class.java.isAssignableFrom(rawType) -> ContainerConstructor(10)
                Queue::class.java.isAssignableFrom(rawType) -> CollectionConstructor(11)
                else -> ContainerConstructor(11)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            collectionConstructor = when {
                ConcurrentNavigableMap::class.java.isAssignableFrom(rawType) -> CollectionConstructor(12)
                ConcurrentMap::class.java.isAssignableFrom(rawType) -> ContainerConstructor(12)
                SortedMap::class.java.isAssignableFrom(rawType) -> CollectionConstructor(13)
                // Only a parameterized map whose key raw type is not String gets
                // ContainerConstructor(13): Map<Int, X> does, while Map<String, X> and a raw Map
                // get CollectionConstructor(14).
                type is ParameterizedType &&
                        !String::class.java.isAssignableFrom(TypeInfo<Any?>(type.actualTypeArguments[0]).rawType) ->
                    ContainerConstructor(13)
                else -> CollectionConstructor(14)
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }

        val exceptionMessage = checkInstantiable(rawType)
        if (exceptionMessage != null) {
            return ErrorConstructor(exceptionMessage, 7, false)
        }
        // Concrete types with no usable no-arg constructor get ValueBox(rawType, 23) when flag is
        // set; otherwise an ErrorConstructor explains the alternatives.
        val fallback: ObjectConstructor<*> = if (flag) {
            ValueBox(rawType, 23)
        } else {
            ErrorConstructor(
                "Unable to create instance of $rawType; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.",
                6,
                false
            )
        }
        return fallback
    }

    /**
     * compareValues puts null before any value, so a null start with a non-null end yields 2;
     * toString shows 1, 2, 3 as CROSSED, NOT_CROSSED, COLLAPSED.
     */
    fun compareRange() : Int {
        (this@TaggedValue.extra as RangeBounds).let {
            val cmp = compareValues(it.start, it.end)

            return when {
                cmp < 0 -> 2
                cmp > 0 -> 1
                else -> 3
            }
        }
    }

    // Searches text up to end for the pattern; on a mismatch the window shifts by the skip table entry.
    fun indexIn(end: Int, text: String): Int {
        // end is exclusive and must not exceed text.length: windows are text[position - length,
        // position) for position up to end, compared right to left. Returns the first matching
        // start, 0 for an empty pattern, or -1.
        val ignoreCase = flag
        val skipTable = extra as IntArray
        val pattern = value as CharArray
        var index = 0
        if (ignoreCase) {
            val length = pattern.size
            if (length != 0) {
                index = length
                while (index <= end) {
                    val next = index + 1
                    var patternIndex = length
                    var ch: Char
                    do {
                        index--
                        ch = text[index]
                        patternIndex--
                        val expected = pattern[patternIndex]
                        // Chars match if equal, if their uppercase forms are equal, or if the
                        // lowercase forms of those uppercase chars are equal.
                        if (ch != expected) {
                            val upper = ch.uppercaseChar()
                            val expectedUpper = expected.uppercaseChar()
                            if (upper != expectedUpper &&
                                upper.lowercaseChar() != expectedUpper.lowercaseChar()
                            ) {
                                break
                            }
                        }
                        if (patternIndex == 0) {
                            return index
                        }
                    } while (patternIndex > 0)
                    // Shift from the mismatched char's position, but never less than one past the
                    // old window end, so the loop always advances.
                    index = skipTable[ch.code % skipTable.size] + 1 + index
                    if (index < next) {
                        index = next
                    }
                }
                index = -1
            }
            return index
        }
        val length = pattern.size
        if (length == 0) {
            return 0
        }
        var position = length
        while (position <= end) {
            val next = position + 1
            var patternIndex = length
            var ch: Char
            do {
                position--
                ch = text[position]
                patternIndex--
                if (ch != pattern[patternIndex]) {
                    break
                }
                if (patternIndex == 0) {
                    return position
                }
            } while (patternIndex > 0)
            // Trace: pattern "abc", text "xxabc", end 5. The window ending at 3 mismatches at
            // text[2]='a', so position = 2 + 1 + 2 = 5; there all three chars match and 2 is
            // returned.
            position = skipTable[ch.code % skipTable.size] + 1 + position
            if (position < next) {
                position = next
            }
        }
        return -1
    }

    /**
     * value must be non-null, serving as the lock; the queue is created in extra on first use.
     */
    @Suppress("UNCHECKED_CAST")
    fun enqueue(listener: QueuedListener) {
        synchronized(value!!) {
            if (extra == null) {
                extra = ArrayDeque<QueuedListener>()
            }
            (extra as ArrayDeque<QueuedListener>).add(listener)
        }
    }

    /**
     * flag marks a drain in progress: a call that finds it set returns at once and leaves new
     * listeners to the running drain. Listeners run outside the lock so they may enqueue more;
     * flag clears only when poll finds the queue empty under the lock, so a listener added
     * mid-drain is not stranded.
     */
    @Suppress("UNCHECKED_CAST")
    fun flush(task: PendingTask) {
        synchronized(value!!) {
            if (extra == null || flag) {
                return
            }
            flag = true
        }
        while (true) {
            val listener = synchronized(value!!) {
                val next = (extra as ArrayDeque<QueuedListener>).poll()
                if (next == null) {
                    flag = false
                    return
                }
                next
            }
            listener.onComplete(task)
        }
    }

    override fun toString(): String {
        return when (kind) {
            4 -> {
                val cmp = compareRange()
                "SingleSelectionLayout(isStartHandle=$flag, crossed=${when (cmp) {
                    1 -> "CROSSED"
                    2 -> "NOT_CROSSED"
                    3 -> "COLLAPSED"
                    else -> "null"
                }}, info=\n" +
                        "\t${this.extra as RangeBounds})"
            }

            7 -> {
                (value as HashMap<*, *>).toString()
            }

            else -> {
                super.toString()
            }
        }
    }

    companion object {
        /**
         * Empties the slot map and clears flag before running each callback once in order, then
         * discards them, so callbacks see the map already empty.
         */
        @JvmStatic
        fun rollback(holder: TaggedValue) {
            (holder.value as SlotMap).clear()
            holder.flag = false
            @Suppress("UNCHECKED_CAST")
            val callbacks = holder.extra as MutableVector<() -> Unit>
            callbacks.forEach { it() }
            callbacks.clear()
        }

        /**
         * Copies each tracked node's record from its transaction's update map into the node, then
         * empties the map, clears flag and drops the callbacks without running them.
         */
        @JvmStatic
        fun commit(holder: TaggedValue) {
            val updated = holder.value as SlotMap
            val keys = updated.keys
            val metadata = updated.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Each metadata byte below 0x80 marks an occupied key slot.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // bitCount is 8 for every word before lastIndex and 7 on it: with metadata
                        // size 3, lastIndex is 1, word 0 checks keys 0-7 and word 1 keys 8-14
                        // before the loop breaks.
                        val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xffL) < 128L) {
                                val node = keys[(i shl 3) + j] as StateNode
                                val record = (Transactions.transactionOf(node).updates as SlotMap).get(node) as StateRecord?
                                if (record == null) {
                                    RuntimeErrors.fail("committing a node that was not updated in the current transaction")
                                    throw NullPointerException()
                                }
                                node.record = record
                            }
                            slot = slot shr 8
                        }
                        if (bitCount != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            updated.clear()
            holder.flag = false
            (holder.extra as MutableVector<*>).clear()
        }

        @JvmStatic
        fun checkInstantiable(c: Class<*>): String? {
            val mod = c.modifiers

            // Interfaces are tested first because their modifiers also include abstract; e.g. List
            // gets the interface message, AbstractList the abstract one.
            return when {
                Modifier.isInterface(mod) ->
                    "Interfaces can't be instantiated! Register an InstanceCreator or a " +
                            "TypeAdapter for this type. Interface name: ${c.name}"

                Modifier.isAbstract(mod) ->
                    "Abstract classes can't be instantiated! Register an InstanceCreator " +
                            "or a TypeAdapter for this type. Class name: ${c.name}"

                else -> null
            }
        }
    }
}
