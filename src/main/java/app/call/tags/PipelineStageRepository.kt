/*
 * Exposes pipeline stages keyed by number and stores a stage change per number.
 */
package app.call.tags

import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import app.calllog.PipelineStage
import kotlinx.coroutines.flow.Flow

class PipelineStageRepository(private val dao: PipelineStageDao) {
    val stages: Flow<Map<String, PipelineStage>> = CollectorWrapperT(dao.observeAll(), 12)
    suspend fun updateStage(normalizedNumber: String, stage: PipelineStage) {
        // New is stored as the absence of a row, so setting it deletes any stored stage; other
        // stages are saved by their enum name.
        if (stage == PipelineStage.New) {
            dao.delete(normalizedNumber)
        } else {
            dao.upsert(PipelineStageEntity(normalizedNumber = normalizedNumber, stageKey = stage.name))
        }
    }
}
