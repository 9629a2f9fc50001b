/*
 * Holds two unrelated roles, and the constructor used decides which one and sets variant. With
 * variant 6, database holds a FloatSpecs and the three vector fields are output buffers.
 * computeValues, Calls and endVelocityValues each fill their own buffer one dimension at a time
 * from the spec at that index, and they return the same buffer object on every call, so a caller
 * that keeps a result must copy it before the next call. With variant 5, database holds a
 * ResourceOpener, and loadCurve parses named files into one shared CompositeRecordStore and
 * remembers each name. Calling a method that belongs to the other role fails with
 * ClassCastException on its casts.
 */
package app.calls2

import animation.FloatSpec
import animation.FloatSpecs
import animation.FloatVector
import animation.VectorizedSpec

import metadata.ResourceOpener
import metadataparser.RecordParser
import metadatastore.CompositeRecordStore
import metadatastore.RecordKey
import metadatastore.RecordStore

import shared.ValueWrapper

import java.util.concurrent.ConcurrentHashMap

/**
 * NOT APP CODE, DOES NOT COMPILE: the library roles R8 merged into RoomDaoImpl, moved here verbatim
 * (with the fields they use) so that RoomDaoImpl keeps only its DAO roles (variants 0-4).
 * Variant 6 is animation-core's VectorizedFloatAnimationSpec (FloatSpec = FloatAnimationSpec,
 * FloatSpecs = Animations, FloatVector = AnimationVector, whose get/set/size/newVector are
 * internal to animation-core; `Calls` = getVelocityFromNanos; ValueWrapper(spec, 12) is an
 * R8-merged lambda). Variant 5 (loadCurve) is libphonenumber's BlockingMetadataBootstrapper
 * reading private fields of the package-private CompositeMetadataContainer. This file must stay
 * in build-excludes.txt.
 */
class RoomDaoImplMergedRoles : VectorizedSpec {

    /**
     * Only the constructors set this, to 6 for the spec role or 5 for the loading role; no method
     * here reads it.
     */
    var variant: Int
    /**
     * Holds either the FloatSpecs or the ResourceOpener, depending on the constructor, and each
     * method casts it to the type its role expects.
     */
    val database: Any
    /**
     * In the spec role this is the output buffer of computeValues; in the loading role it holds
     * the RecordParser.
     */
    var valueVector: Any? = null
    /**
     * In the spec role this is the output buffer of Calls; in the loading role it is the
     * CompositeRecordStore that loadCurve fills and returns.
     */
    var velocityVector: Any? = null
    /**
     * In the spec role this is the output buffer of endVelocityValues; in the loading role it is
     * the map whose keys are the file names already loaded.
     */
    var endVelocityVector: Any? = null

    /**
     * Wraps the single spec with ValueWrapper(spec, 12) and hands the result to the FloatSpecs
     * constructor, so one spec drives every dimension.
     */
    constructor(spec: FloatSpec) : this(ValueWrapper(spec, 12))

    /**
     * The three vectors stay null here and are created lazily on first use.
     */
    constructor(specs: FloatSpecs) {
        this.variant = 6
        this.database = specs
    }

    /**
     * The name map starts empty, so the first loadCurve call for any name reads that file.
     */
    constructor(opener: ResourceOpener, parser: RecordParser, store: CompositeRecordStore) {
        this.variant = 5
        // The three vectors are repurposed as parser, record store and loaded-name set.
        this.database = opener
        this.valueVector = parser
        this.velocityVector = store
        this.endVelocityVector = ConcurrentHashMap<Any, Any>()
    }

    /**
     * Writes each dimension's velocityAt at playTime into the buffer; the loop count comes from
     * the buffer, not the inputs, so every input must have at least that many dimensions.
     */
    override fun Calls(playTime: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // The first call sizes the buffer from initialVelocity; later calls reuse it even if the
        // inputs change size.
        if (velocityVector == null) {
            this.velocityVector = initialVelocity.newVector()
        }
        val vector = velocityVector as FloatVector
        val size = vector.size()
        // Each dimension is computed independently by the spec at the same index.
        for (index in 0 until size) {
            val velocity = (database as FloatSpecs).get(index)
                .velocityAt(playTime, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            // This reads the field again on each pass, but it is the same object as vector.
            val target = velocityVector as FloatVector
            target.set(velocity, index)
        }
        // Returns the buffer itself, not a copy, so the next call overwrites the vector this call
        // returned.
        return velocityVector as FloatVector
    }

    /**
     * Computes each dimension's final velocity through endVelocity, with no play time; it uses its
     * own buffer, so it never overwrites what Calls returned.
     */
    override fun endVelocityValues(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // Lazily created once and then overwritten in place on every call.
        if (endVelocityVector == null) {
            this.endVelocityVector = initialVelocity.newVector()
        }
        val vector = endVelocityVector as FloatVector
        val size = vector.size()
        for (index in 0 until size) {
            val velocity = (database as FloatSpecs).get(index)
                .endVelocity(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            val target = endVelocityVector as FloatVector
            target.set(velocity, index)
        }
        return endVelocityVector as FloatVector
    }

    /**
     * The vector finishes when its slowest dimension does: durations of 100, 300 and 200 ns give
     * 300. An empty vector gives 0.
     */
    override fun maxValue(initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): Long {
        // The running maximum starts at 0, so a negative duration can never pull the result below
        // 0.
        var l1 = 0L
        // Unlike the other three methods, this bounds the loop by initialValue, because it writes
        // no buffer.
        val size = initialValue.size()
        for (index in 0 until size) {
            val duration = (database as FloatSpecs).get(index)
                .durationNanos(initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            l1 = maxOf(l1, duration)
        }
        return l1
    }

    /**
     * Each dimension's value at playTime comes from its spec's valueAt, given that dimension's
     * start, target and initial velocity.
     */
    override fun computeValues(playTime: Long, initialValue: FloatVector, targetValue: FloatVector, initialVelocity: FloatVector): FloatVector {
        // Sized from initialValue on first use, unlike the velocity buffers which copy
        // initialVelocity.
        if (valueVector == null) {
            this.valueVector = initialValue.newVector()
        }
        val vector = valueVector as FloatVector
        val size = vector.size()
        for (index in 0 until size) {
            val value = (database as FloatSpecs).get(index)
                .valueAt(playTime, initialValue.get(index), targetValue.get(index), initialVelocity.get(index))
            val target = valueVector as FloatVector
            target.set(value, index)
        }
        return valueVector as FloatVector
    }

    /**
     * Читает файл один раз на имя; записи с ключом "001" идут в nonGeoRecords, остальные — в regionRecords.
     */
    fun loadCurve(fileName: String): RecordStore {
        // Checked once without the lock so that already-loaded files skip synchronization.
        val concurrentMap = endVelocityVector as ConcurrentHashMap<String, String>
        // Only the presence of a key is checked; a name is put only after all its records are
        // stored, so a name in the map always means its load finished.
        if (!concurrentMap.containsKey(fileName)) {
            // The lock is the instance itself, so loads of different file names on one instance
            // also wait for each other.
            val obj = this as Object
            // Serializes loading so two threads cannot parse and add the same file twice.
            synchronized(obj) {
                // Checked again under the lock because another thread may have finished loading
                // while this one waited.
                if (!(endVelocityVector as ConcurrentHashMap<String, String>).containsKey(fileName)) {
                    // Parsing finishes before any record is added, so a failing file leaves the
                    // store unchanged and its name unrecorded, and a later call tries it again.
                    val records = try {
                        val stream = (database as ResourceOpener).open(fileName)
                        RecordParser.parse(stream)
                    } catch (e: IllegalArgumentException) {
                        // Both parse failures are rethrown as IllegalStateException naming the
                        // file, so callers handle a single type.
                        throw IllegalStateException("Failed to read file $fileName", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $fileName", e)
                    }
                    // With keys "001", "B", "001", two records go to nonGeoRecords and one goes to
                    // regionRecords.
                    for (record in records) {
                        // This reads the field again for each record, but it is the same store
                        // object every time.
                        val store = velocityVector as CompositeRecordStore
                        val regionRecords = store.regionRecords
                        // Records are split by the key the region store itself uses; key "001"
                        // routes a record to nonGeoRecords.
                        if ((regionRecords.keyFunction as RecordKey).keyOf(record) as String == "001") {
                            store.nonGeoRecords.add(record)
                        } else {
                            regionRecords.add(record)
                        }
                    }
                    (endVelocityVector as ConcurrentHashMap<String, String>).put(fileName, fileName)
                }
            }
        }
        // The same shared store is returned for every file name.
        return velocityVector as CompositeRecordStore
    }
}
