/*
 * Builds the INSERT statement for one table and copies one entity's fields onto its ?
 * placeholders, with idx choosing both. Room's insertion adapter takes the SQL from createQuery
 * when it first prepares the statement. Then, for each entity inserted, it calls bind and
 * executes, so for every idx the columns in createQuery and the 1-based positions in bind must
 * stay in the same order. The constructor checks nothing. An idx without a case, or an entity of a
 * class other than the one its case casts to, fails only when an insert runs.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.entity.AutoTagRuleEntity;
import com.seldeTia.app.data.local.entity.CallEntity;
import com.seldeTia.app.data.local.entity.CallTagCrossRef;
import com.seldeTia.app.data.local.entity.ContactMetaEntity;
import com.seldeTia.app.data.local.entity.DocFeedbackEntity;
import com.seldeTia.app.data.local.entity.FilterPresetEntity;
import com.seldeTia.app.data.local.entity.NoteEntity;
import com.seldeTia.app.data.local.entity.NoteHistoryEntity;
import com.seldeTia.app.data.local.entity.PipelineStageEntity;
import com.seldeTia.app.data.local.entity.RuleScoreBoostEntity;
import com.seldeTia.app.data.local.entity.SearchHistoryEntity;
import com.seldeTia.app.data.local.entity.SkippedUpdateEntity;
import com.seldeTia.app.data.local.entity.TagEntity;

/**
 * The insertion adapters of every DAO in one class; idx selects the table, the conflict clause and
 * the entity type bind() casts to. 0 calls (REPLACE), 1 tags, 2 call_tag_cross_ref (REPLACE),
 * 3 notes (REPLACE), 4 note_history, 5 doc_feedback, 6 pipeline_stage (REPLACE), 7 auto_tag_rules
 * (REPLACE), 8 skipped_updates (REPLACE), 9 contact_meta (REPLACE), 11 filter_presets,
 * 15 rule_score_boosts (REPLACE), 16 search_history.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    // Selects the statement and the entity type.
    public final int idx;

    /**
     * Stores idx only; no query is built until the first insert, so an unknown idx is not caught
     * here.
     */
    public EntityInsertAdapter(RoomDatabase database, int idx) {
        super(database);
        this.idx = idx;
    }

    /**
     * With OR REPLACE, a row that clashes on the primary key or a unique column is deleted and the
     * new one written in its place. With OR ABORT, the clash makes the insert throw
     * SQLiteConstraintException and the statement's changes are undone.
     */
    @Override
    @NonNull
    protected String createQuery() {
        switch (this.idx) {
            case 0:
                // Twenty-five columns; bind case 0 fills them at positions 1 to 25 in exactly this
                // order, so a new column needs a matching bind at the same position.
                return "INSERT OR REPLACE INTO `calls` (`systemId`,`rawNumber`,`normalizedNumber`,`date`,`duration`,`type`,`cachedName`,`phoneAccountId`,`simSlot`,`carrierName`,`geocodedLocation`,`countryIso`,`isNew`,`isBookmarked`,`bookmarkReason`,`followUpDate`,`followUpTime`,`followUpNote`,`followUpDoneAt`,`leadScore`,`leadScoreManualOverride`,`isArchived`,`deletedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `tags` (`id`,`name`,`colorHex`,`emoji`,`isSystem`,`sortOrder`,`createdAt`,`whatsappTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `call_tag_cross_ref` (`callSystemId`,`tagId`,`appliedAt`,`appliedBy`) VALUES (?,?,?,?)";
            case 3:
                // Same nullif key as tags, but with OR REPLACE. An id of 0 adds a new note, while
                // a nonzero id that already exists deletes that note's row and writes this one in
                // its place.
                return "INSERT OR REPLACE INTO `notes` (`id`,`callSystemId`,`normalizedNumber`,`content`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `note_history` (`id`,`noteId`,`previousContent`,`savedAt`) VALUES (nullif(?, 0),?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `doc_feedback` (`id`,`articleId`,`isHelpful`,`submittedAt`) VALUES (nullif(?, 0),?,?,?)";
            case 6:
                return "INSERT OR REPLACE INTO `pipeline_stage` (`normalizedNumber`,`stageKey`,`updatedAt`) VALUES (?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `auto_tag_rules` (`id`,`name`,`isActive`,`sortOrder`,`conditionsJson`,`actionsJson`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `skipped_updates` (`versionCode`,`skippedAt`) VALUES (?,?)";
            case 9:
                // Eighteen columns, filled by bind case 9 in this order.
                return "INSERT OR REPLACE INTO `contact_meta` (`normalizedNumber`,`displayName`,`isInSystemContacts`,`systemContactId`,`systemRawContactId`,`isAutoSaved`,`autoSavedAt`,`autoSavedFormat`,`firstCallDate`,`lastCallDate`,`totalCalls`,`totalDuration`,`incomingCount`,`outgoingCount`,`missedCount`,`computedLeadScore`,`source`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR ABORT INTO `filter_presets` (`id`,`name`,`filterJson`,`sortOrder`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `rule_score_boosts` (`callSystemId`,`ruleId`,`delta`,`appliedAt`) VALUES (?,?,?,?)";
            case 16:
                return "INSERT OR ABORT INTO `search_history` (`id`,`query`,`executedAt`) VALUES (nullif(?, 0),?,?)";
            // Indices 10, 12, 13, 14 and any other value without a case throw here.
            default:
                throw new IllegalArgumentException("No insertion adapter " + this.idx);
        }
    }

    /**
     * Positions are 1-based and follow the column order of the same idx in createQuery. Nullable
     * fields are checked and bound as NULL; the others are bound directly and taken to be
     * non-null. Booleans go in as 1 or 0, since SQLite stores no boolean type.
     */
    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement, final Object value) {
        switch (this.idx) {
            case 0: {
                final CallEntity entity = (CallEntity) value;
                statement.bindLong(1, entity.getSystemId());
                statement.bindString(2, entity.getRawNumber());
                statement.bindString(3, entity.getNormalizedNumber());
                statement.bindLong(4, entity.getDate());
                statement.bindLong(5, entity.getDuration());
                statement.bindLong(6, entity.getType());
                // Each nullable text column follows this pattern: a null cachedName writes SQL
                // NULL at position 7 rather than an empty string.
                if (entity.getCachedName() == null) statement.bindNull(7);
                else statement.bindString(7, entity.getCachedName());
                if (entity.getPhoneAccountId() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getPhoneAccountId());
                // simSlot is bound with bindLong, so an Int slot such as 1 is stored as the
                // integer 1.
                if (entity.getSimSlot() == null) statement.bindNull(9);
                else statement.bindLong(9, entity.getSimSlot());
                if (entity.getCarrierName() == null) statement.bindNull(10);
                else statement.bindString(10, entity.getCarrierName());
                if (entity.getGeocodedLocation() == null) statement.bindNull(11);
                else statement.bindString(11, entity.getGeocodedLocation());
                if (entity.getCountryIso() == null) statement.bindNull(12);
                else statement.bindString(12, entity.getCountryIso());
                // isNew true binds 1 and false binds 0; isBookmarked and isArchived are stored the
                // same way.
                statement.bindLong(13, entity.isNew() ? 1 : 0);
                statement.bindLong(14, entity.isBookmarked() ? 1 : 0);
                if (entity.getBookmarkReason() == null) statement.bindNull(15);
                else statement.bindString(15, entity.getBookmarkReason());
                if (entity.getFollowUpDate() == null) statement.bindNull(16);
                else statement.bindLong(16, entity.getFollowUpDate());
                if (entity.getFollowUpTime() == null) statement.bindNull(17);
                else statement.bindLong(17, entity.getFollowUpTime());
                if (entity.getFollowUpNote() == null) statement.bindNull(18);
                else statement.bindString(18, entity.getFollowUpNote());
                if (entity.getFollowUpDoneAt() == null) statement.bindNull(19);
                else statement.bindLong(19, entity.getFollowUpDoneAt());
                // leadScore is always written, while the manual override may be NULL, so having no
                // override stays distinct from an override of 0.
                statement.bindLong(20, entity.getLeadScore());
                if (entity.getLeadScoreManualOverride() == null) statement.bindNull(21);
                else statement.bindLong(21, entity.getLeadScoreManualOverride());
                statement.bindLong(22, entity.isArchived() ? 1 : 0);
                if (entity.getDeletedAt() == null) statement.bindNull(23);
                else statement.bindLong(23, entity.getDeletedAt());
                statement.bindLong(24, entity.getCreatedAt());
                statement.bindLong(25, entity.getUpdatedAt());
                return;
            }
            case 1: {
                final TagEntity entity = (TagEntity) value;
                // The raw id is bound here; the query's nullif turns 0 into a new key.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getColorHex());
                if (entity.getEmoji() == null) statement.bindNull(4);
                else statement.bindString(4, entity.getEmoji());
                statement.bindLong(5, entity.isSystem() ? 1 : 0);
                statement.bindLong(6, entity.getSortOrder());
                statement.bindLong(7, entity.getCreatedAt());
                if (entity.getWhatsappTemplate() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getWhatsappTemplate());
                return;
            }
            case 2: {
                final CallTagCrossRef entity = (CallTagCrossRef) value;
                // No field of a cross-reference is null-checked: the call id, tag id, time and
                // appliedBy are all bound as given.
                statement.bindLong(1, entity.getCallSystemId());
                statement.bindLong(2, entity.getTagId());
                statement.bindLong(3, entity.getAppliedAt());
                // appliedBy goes through bindString with no null branch, so it must be non-null.
                statement.bindString(4, entity.getAppliedBy());
                return;
            }
            case 3: {
                final NoteEntity entity = (NoteEntity) value;
                statement.bindLong(1, entity.getId());
                // A note with no call id still binds its normalizedNumber at position 3.
                if (entity.getCallSystemId() == null) statement.bindNull(2);
                else statement.bindLong(2, entity.getCallSystemId());
                statement.bindString(3, entity.getNormalizedNumber());
                statement.bindString(4, entity.getContent());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                return;
            }
            case 4: {
                final NoteHistoryEntity entity = (NoteHistoryEntity) value;
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getNoteId());
                // previousContent is stored as text under noteId; the history row's own id follows
                // the nullif rule in createQuery.
                statement.bindString(3, entity.getPreviousContent());
                statement.bindLong(4, entity.getSavedAt());
                return;
            }
            case 5: {
                final DocFeedbackEntity entity = (DocFeedbackEntity) value;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getArticleId());
                statement.bindLong(3, entity.isHelpful() ? 1 : 0);
                statement.bindLong(4, entity.getSubmittedAt());
                return;
            }
            case 6: {
                final PipelineStageEntity entity = (PipelineStageEntity) value;
                // The stage row has no id column; only the number, the stage key and the time are
                // written.
                statement.bindString(1, entity.getNormalizedNumber());
                statement.bindString(2, entity.getStageKey());
                statement.bindLong(3, entity.getUpdatedAt());
                return;
            }
            case 7: {
                final AutoTagRuleEntity entity = (AutoTagRuleEntity) value;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.isActive() ? 1 : 0);
                statement.bindLong(4, entity.getSortOrder());
                // Conditions and actions are stored as JSON text and bound like any other string;
                // nothing here checks that they parse.
                statement.bindString(5, entity.getConditionsJson());
                statement.bindString(6, entity.getActionsJson());
                statement.bindLong(7, entity.getCreatedAt());
                return;
            }
            case 8: {
                final SkippedUpdateEntity entity = (SkippedUpdateEntity) value;
                // versionCode and skippedAt are the only two columns; under OR REPLACE, a row that
                // clashes on the table's key is replaced.
                statement.bindLong(1, entity.getVersionCode());
                statement.bindLong(2, entity.getSkippedAt());
                return;
            }
            case 9: {
                final ContactMetaEntity entity = (ContactMetaEntity) value;
                // The normalized number is bound first, matching the column order of case 9 in
                // createQuery.
                statement.bindString(1, entity.getNormalizedNumber());
                if (entity.getDisplayName() == null) statement.bindNull(2);
                else statement.bindString(2, entity.getDisplayName());
                statement.bindLong(3, entity.isInSystemContacts() ? 1 : 0);
                if (entity.getSystemContactId() == null) statement.bindNull(4);
                else statement.bindLong(4, entity.getSystemContactId());
                if (entity.getSystemRawContactId() == null) statement.bindNull(5);
                else statement.bindLong(5, entity.getSystemRawContactId());
                statement.bindLong(6, entity.isAutoSaved() ? 1 : 0);
                if (entity.getAutoSavedAt() == null) statement.bindNull(7);
                else statement.bindLong(7, entity.getAutoSavedAt());
                if (entity.getAutoSavedFormat() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getAutoSavedFormat());
                // The call dates, counts, total duration and computed score are bound as plain
                // longs and are never NULL.
                statement.bindLong(9, entity.getFirstCallDate());
                statement.bindLong(10, entity.getLastCallDate());
                statement.bindLong(11, entity.getTotalCalls());
                statement.bindLong(12, entity.getTotalDuration());
                statement.bindLong(13, entity.getIncomingCount());
                statement.bindLong(14, entity.getOutgoingCount());
                statement.bindLong(15, entity.getMissedCount());
                statement.bindLong(16, entity.getComputedLeadScore());
                if (entity.getSource() == null) statement.bindNull(17);
                else statement.bindString(17, entity.getSource());
                statement.bindLong(18, entity.getUpdatedAt());
                return;
            }
            case 11: {
                final FilterPresetEntity entity = (FilterPresetEntity) value;
                // id follows the same nullif rule as tags, so 0 creates a new preset and an
                // existing id throws under OR ABORT.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getFilterJson());
                statement.bindLong(4, entity.getSortOrder());
                statement.bindLong(5, entity.getCreatedAt());
                return;
            }
            case 15: {
                final RuleScoreBoostEntity entity = (RuleScoreBoostEntity) value;
                statement.bindLong(1, entity.getCallSystemId());
                statement.bindLong(2, entity.getRuleId());
                statement.bindLong(3, entity.getDelta());
                statement.bindLong(4, entity.getAppliedAt());
                return;
            }
            case 16: {
                final SearchHistoryEntity entity = (SearchHistoryEntity) value;
                // An id of 0 makes each search a new row; the query text and the time are always
                // bound.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getQuery());
                statement.bindLong(3, entity.getExecutedAt());
                return;
            }
            // The same indices fail here as in createQuery.
            default:
                throw new IllegalArgumentException("No insertion adapter " + this.idx);
        }
    }
}
