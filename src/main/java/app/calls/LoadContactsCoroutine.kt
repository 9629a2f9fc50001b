package app.calls

import app.calllog.Call

/**
 * One row of the grouped calls list: a number with its newest [call], how many calls it has in
 * the current filter ([count]), its display [name] and whether it is saved anywhere.
 */
data class LoadContactsCoroutine(
    val number: String,
    val name: String?,
    val call: Call,
    val count: Int,
    val isUnsaved: Boolean,
)
