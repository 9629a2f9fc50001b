package app.call.tags

import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import app.calllog.ConvertDialogState

class PipelineStageRepository(private val dao: PipelineStageDao) {
    val stages: CollectorWrapperT = CollectorWrapperT(dao.observeAll(), 12)
    suspend fun updateStage(normalizedNumber: String, stage: ConvertDialogState) {
        // New is stored as the absence of a row, so it is deleted rather than saved.
        if (stage == ConvertDialogState.New) {
            dao.delete(normalizedNumber)
        } else {
            // The stage is stored by enum name, so renaming a constant breaks existing rows.
            dao.upsert(PipelineStageEntity(normalizedNumber = normalizedNumber, stage = stage.name))
        }
    }
}
