/*
 * Declares the Room database with fifteen entity classes, including the full-text tables CallFts
 * and NoteFts, and exposes one accessor per DAO. Room generates the implementation of this
 * abstract class, and each accessor returns the DAO that reads and writes these tables.
 */
package com.seldeTia.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.seldeTia.app.data.local.dao.AutoTagRuleDao
import com.seldeTia.app.data.local.dao.CallDao
import com.seldeTia.app.data.local.dao.ContactMetaDao
import com.seldeTia.app.data.local.dao.DocFeedbackDao
import com.seldeTia.app.data.local.dao.FilterPresetDao
import com.seldeTia.app.data.local.dao.NoteDao
import com.seldeTia.app.data.local.dao.PipelineStageDao
import com.seldeTia.app.data.local.dao.RuleScoreBoostDao
import com.seldeTia.app.data.local.dao.SearchHistoryDao
import com.seldeTia.app.data.local.dao.SkippedUpdateDao
import com.seldeTia.app.data.local.dao.TagDao
import com.seldeTia.app.data.local.entity.AutoTagRuleEntity
import com.seldeTia.app.data.local.entity.CallEntity
import com.seldeTia.app.data.local.entity.CallFts
import com.seldeTia.app.data.local.entity.CallTagCrossRef
import com.seldeTia.app.data.local.entity.ContactMetaEntity
import com.seldeTia.app.data.local.entity.DocFeedbackEntity
import com.seldeTia.app.data.local.entity.FilterPresetEntity
import com.seldeTia.app.data.local.entity.NoteEntity
import com.seldeTia.app.data.local.entity.NoteFts
import com.seldeTia.app.data.local.entity.NoteHistoryEntity
import com.seldeTia.app.data.local.entity.PipelineStageEntity
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity
import com.seldeTia.app.data.local.entity.SearchHistoryEntity
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity
import com.seldeTia.app.data.local.entity.TagEntity

/**
 * The app database (file seldeTia.db). Its generated side is [SeldeTiaDatabase_Impl], which
 * Room.databaseBuilder finds by the "_Impl" suffix.
 */
@Database(
    entities = [
        CallEntity::class,
        TagEntity::class,
        CallTagCrossRef::class,
        ContactMetaEntity::class,
        NoteEntity::class,
        NoteHistoryEntity::class,
        FilterPresetEntity::class,
        AutoTagRuleEntity::class,
        RuleScoreBoostEntity::class,
        SearchHistoryEntity::class,
        DocFeedbackEntity::class,
        SkippedUpdateEntity::class,
        CallFts::class,
        NoteFts::class,
        PipelineStageEntity::class,
    ],
    version = 4,
    exportSchema = false,
)
/**
 * Room checks version 4 against the stored database when it opens. Changing any entity's columns
 * means raising the version and providing a migration, or Room won't open the existing file. With
 * exportSchema false, no schema JSON is written to check migrations against.
 */
abstract class SeldeTiaDatabase : RoomDatabase() {
    abstract fun callDao(): CallDao
    abstract fun tagDao(): TagDao
    abstract fun noteDao(): NoteDao
    abstract fun contactMetaDao(): ContactMetaDao
    /**
     * This accessor and autoTagRuleDao return interfaces whose observeAll and getById are typed
     * Any, so callers must cast the results, as ExportSession.readDump does.
     */
    abstract fun filterPresetDao(): FilterPresetDao
    abstract fun autoTagRuleDao(): AutoTagRuleDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun docFeedbackDao(): DocFeedbackDao
    abstract fun skippedUpdateDao(): SkippedUpdateDao
    abstract fun ruleScoreBoostDao(): RuleScoreBoostDao
    abstract fun pipelineStageDao(): PipelineStageDao
}
