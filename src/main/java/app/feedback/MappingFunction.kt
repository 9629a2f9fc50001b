package app.feedback

import app.calllog.ContactMeta
import app.calllog.PipelineStage as ConvertDialogState
import app.calllog.Note
import app.calllog.MessageTemplate
import app.calllog.Tag
import app.calllog.TagCount
import app.calls.CallRow
import app.ui.pipeline.LeadInfo
import app.content.ArticleMeta
import app.export2.StatsCalculator
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

/**
 * Each instance applies one fixed conversion chosen by kind; the input must be the exact type its
 * branch casts to, or the cast throws ClassCastException.
 */
// Kinds 6, 7, 9-13, 23 and the last (kotlinx.serialization/coroutines internals under R8 names)
// are in MappingFunctionLibraryKinds.kt.

class MappingFunction(val kind: Int) : Function1<Any?, Any?> {

    /**
     * Building from a StatsCalculator always yields kind 26, which parses a String; the calculator
     * itself is not kept.
     */
    constructor(calculator: StatsCalculator) : this(26)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as ArticleMeta).id
        1 -> (p1 as Sequence<*>).iterator()
        2 -> p1
        // Answers true only for a null input, so this kind works as a null filter.
        3 -> p1 == null
        4 -> {
            // "key=value", or just the key when there is no value
            val triple = p1 as Triple<*, *, *>
            val key = triple.first as String
            val value = triple.third
            // A null third element drops the "=" entirely, so ("a", _, null) gives "a" while ("a",
            // _, 1) gives "a=1".
            if (value != null) "$key=$value" else key
        }
        5 -> (p1 as ContactMeta).normalizedNumber
        6, 7 -> error("MappingFunction kind $kind is not an app kind")
        8 -> (p1 as ContactMeta).normalizedNumber
        9, 10, 11, 12, 13 -> error("MappingFunction kind $kind is not an app kind")
        14 -> {
            val tc = p1 as TagCount
            "${tc.name} (${tc.count})"
        }
        15 -> (p1 as LeadInfo).number
        16 -> (p1 as MessageTemplate).id
        // Returns false both when there is no clip description and when it lacks plain text.
        17 -> (p1 as DragAndDropEvent).toAndroidDragEvent().clipDescription?.hasMimeType("text/plain") == true
        18 -> (p1 as ConvertDialogState).name
        19 -> (p1 as DragAndDropEvent).toAndroidDragEvent().clipDescription?.hasMimeType("text/plain") == true
        20 -> (p1 as LeadInfo).number
        21 -> (p1 as ConvertDialogState).name
        22 -> (p1 as CallRow).call.systemId
        23 -> error("MappingFunction kind $kind is not an app kind")
        24 -> (p1 as Tag).name
        25 -> (p1 as Note).content
        26 -> StatsCalculator.parse(p1 as String)
        27 -> (p1 as Tag).name
        28 -> (p1 as Note).content
        else -> error("MappingFunction kind $kind is not an app kind")
    }
}
