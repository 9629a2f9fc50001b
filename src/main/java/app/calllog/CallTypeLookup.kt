package app.calllog

/** Looks up an entry by its name, falling back to [ConvertDialogState.New] for unknown keys. */
public fun ConvertDialogState.Companion.findByName(key: String): ConvertDialogState =
    ConvertDialogState.entries.firstOrNull { it.name == key } ?: ConvertDialogState.New
