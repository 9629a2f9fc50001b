/*
 * Defines the fixed set of stages a lead can move through.
 */
package app.calllog

/**
 * Pipeline stage of a lead, stored by [name] as pipeline_stage.stageKey; a number with no stored
 * stage is [New] (see findByName).
 */
public enum class PipelineStage {
    New,
    Lost,
    ;

    public companion object
}
