package app.calllog

/** Looks up an entry by its name, falling back to [PipelineStage.New] for unknown keys. */
public fun PipelineStage.Companion.findByName(key: String): PipelineStage =
    PipelineStage.entries.firstOrNull { it.name == key } ?: PipelineStage.New
