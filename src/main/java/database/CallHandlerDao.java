/*
 * Room adapter that supplies one DELETE or UPDATE statement and its binder for each idx. Room
 * prepares the createQuery text, then calls bind for each entity, executes the statement and sums
 * the affected rows. Because createQuery and bind switch on the same idx, each SQL string's
 * placeholder count must equal the binds in the matching case. The value passed must also be the
 * entity class that case casts to. Updates use UPDATE OR ABORT, so a constraint violation aborts
 * that statement and undoes its changes. An entity whose key matches no row changes nothing.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldeTia.app.data.local.entity.AutoTagRuleEntity;
import com.seldeTia.app.data.local.entity.CallEntity;
import com.seldeTia.app.data.local.entity.ContactMetaEntity;
import com.seldeTia.app.data.local.entity.FilterPresetEntity;
import com.seldeTia.app.data.local.entity.NoteEntity;
import com.seldeTia.app.data.local.entity.TagEntity;

/**
 * The delete and update adapters of every DAO in one class; idx selects the statement and the
 * entity type. 0 update calls, 1 delete auto_tag_rules, 2 update auto_tag_rules, 3 delete notes,
 * 4 update contact_meta, 5 delete filter_presets, 6 update filter_presets, 7 update notes,
 * 8 delete tags, 9 update tags. Deletes bind the primary key only; updates bind every column and
 * then the key.
 */
public final class CallHandlerDao extends EntityDeletionOrUpdateAdapter<Object> {
    // Selects the statement and the entity type.
    public final int idx;

    /**
     * idx is fixed at construction, so one instance always serves the same table and statement.
     */
    public CallHandlerDao(RoomDatabase database, int idx) {
        super(database);
        this.idx = idx;
    }

    @Override
    @NonNull
    protected String createQuery() {
        // An idx outside 0 to 9 throws IllegalArgumentException when the statement is first
        // prepared.
        switch (this.idx) {
            case 0:
                // 26 placeholders: the 25 SET columns, then systemId again for WHERE. systemId is
                // both set and matched, so the row keeps its key.
                return "UPDATE OR ABORT `calls` SET `systemId` = ?,`rawNumber` = ?,`normalizedNumber` = ?,`date` = ?,`duration` = ?,`type` = ?,`cachedName` = ?,`phoneAccountId` = ?,`simSlot` = ?,`carrierName` = ?,`geocodedLocation` = ?,`countryIso` = ?,`isNew` = ?,`isBookmarked` = ?,`bookmarkReason` = ?,`followUpDate` = ?,`followUpTime` = ?,`followUpNote` = ?,`followUpDoneAt` = ?,`leadScore` = ?,`leadScoreManualOverride` = ?,`isArchived` = ?,`deletedAt` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `systemId` = ?";
            case 1:
                return "DELETE FROM `auto_tag_rules` WHERE `id` = ?";
            case 2:
                // Eight placeholders; the SET list rewrites id with the same value that the WHERE
                // clause matches.
                return "UPDATE OR ABORT `auto_tag_rules` SET `id` = ?,`name` = ?,`isActive` = ?,`sortOrder` = ?,`conditionsJson` = ?,`actionsJson` = ?,`createdAt` = ? WHERE `id` = ?";
            case 3:
                return "DELETE FROM `notes` WHERE `id` = ?";
            case 4:
                // The key is the text column normalizedNumber; 19 placeholders, with the number
                // bound first and last.
                return "UPDATE OR ABORT `contact_meta` SET `normalizedNumber` = ?,`displayName` = ?,`isInSystemContacts` = ?,`systemContactId` = ?,`systemRawContactId` = ?,`isAutoSaved` = ?,`autoSavedAt` = ?,`autoSavedFormat` = ?,`firstCallDate` = ?,`lastCallDate` = ?,`totalCalls` = ?,`totalDuration` = ?,`incomingCount` = ?,`outgoingCount` = ?,`missedCount` = ?,`computedLeadScore` = ?,`source` = ?,`updatedAt` = ? WHERE `normalizedNumber` = ?";
            case 5:
                return "DELETE FROM `filter_presets` WHERE `id` = ?";
            case 6:
                return "UPDATE OR ABORT `filter_presets` SET `id` = ?,`name` = ?,`filterJson` = ?,`sortOrder` = ?,`createdAt` = ? WHERE `id` = ?";
            case 7:
                return "UPDATE OR ABORT `notes` SET `id` = ?,`callSystemId` = ?,`normalizedNumber` = ?,`content` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 8:
                return "DELETE FROM `tags` WHERE `id` = ?";
            case 9:
                // whatsappTemplate comes after createdAt in the SET list, so its bind index is 8.
                return "UPDATE OR ABORT `tags` SET `id` = ?,`name` = ?,`colorHex` = ?,`emoji` = ?,`isSystem` = ?,`sortOrder` = ?,`createdAt` = ?,`whatsappTemplate` = ? WHERE `id` = ?";
            default:
                throw new IllegalArgumentException("No delete/update adapter " + this.idx);
        }
    }

    @Override
    protected void bind(@NonNull final SupportSQLiteStatement statement, final Object value) {
        // Binds must follow the column order of the matching SQL; indexes are 1-based, so bind i
        // fills the i-th placeholder.
        switch (this.idx) {
            case 0: {
                // A value of another entity type throws ClassCastException before anything is
                // bound.
                final CallEntity entity = (CallEntity) value;
                statement.bindLong(1, entity.getSystemId());
                statement.bindString(2, entity.getRawNumber());
                statement.bindString(3, entity.getNormalizedNumber());
                statement.bindLong(4, entity.getDate());
                statement.bindLong(5, entity.getDuration());
                statement.bindLong(6, entity.getType());
                // A nullable column gets bindNull when its getter returns null. Otherwise the
                // getter is called again, and a boxed Integer or Long unboxes into bindLong.
                if (entity.getCachedName() == null) statement.bindNull(7);
                else statement.bindString(7, entity.getCachedName());
                if (entity.getPhoneAccountId() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getPhoneAccountId());
                if (entity.getSimSlot() == null) statement.bindNull(9);
                else statement.bindLong(9, entity.getSimSlot());
                if (entity.getCarrierName() == null) statement.bindNull(10);
                else statement.bindString(10, entity.getCarrierName());
                if (entity.getGeocodedLocation() == null) statement.bindNull(11);
                else statement.bindString(11, entity.getGeocodedLocation());
                if (entity.getCountryIso() == null) statement.bindNull(12);
                else statement.bindString(12, entity.getCountryIso());
                // Booleans are stored as numbers, true as 1 and false as 0.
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
                // leadScore is always bound as a number; the manual override just below may be
                // NULL.
                statement.bindLong(20, entity.getLeadScore());
                if (entity.getLeadScoreManualOverride() == null) statement.bindNull(21);
                else statement.bindLong(21, entity.getLeadScoreManualOverride());
                statement.bindLong(22, entity.isArchived() ? 1 : 0);
                if (entity.getDeletedAt() == null) statement.bindNull(23);
                else statement.bindLong(23, entity.getDeletedAt());
                statement.bindLong(24, entity.getCreatedAt());
                statement.bindLong(25, entity.getUpdatedAt());
                // Bind 1 and bind 26 carry the same value, so an entity whose systemId has no row
                // updates nothing.
                statement.bindLong(26, entity.getSystemId());
                return;
            }
            case 1:
                // Room calls bind once per entity it is given, so deleting a list of rules repeats
                // this single bind for each one.
                statement.bindLong(1, ((AutoTagRuleEntity) value).getId());
                return;
            case 2: {
                final AutoTagRuleEntity entity = (AutoTagRuleEntity) value;
                statement.bindLong(1, entity.getId());
                // name, conditionsJson and actionsJson are bound as text with no null branch.
                statement.bindString(2, entity.getName());
                statement.bindLong(3, entity.isActive() ? 1 : 0);
                statement.bindLong(4, entity.getSortOrder());
                statement.bindString(5, entity.getConditionsJson());
                statement.bindString(6, entity.getActionsJson());
                statement.bindLong(7, entity.getCreatedAt());
                statement.bindLong(8, entity.getId());
                return;
            }
            case 3:
                statement.bindLong(1, ((NoteEntity) value).getId());
                return;
            case 4: {
                final ContactMetaEntity entity = (ContactMetaEntity) value;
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
                statement.bindLong(9, entity.getFirstCallDate());
                // lastCallDate at placeholder 10 is the value the contact-meta reads sort by and
                // their range counts compare with BETWEEN.
                statement.bindLong(10, entity.getLastCallDate());
                statement.bindLong(11, entity.getTotalCalls());
                statement.bindLong(12, entity.getTotalDuration());
                statement.bindLong(13, entity.getIncomingCount());
                statement.bindLong(14, entity.getOutgoingCount());
                statement.bindLong(15, entity.getMissedCount());
                // Placeholder 16 fills computedLeadScore, the column the top-leads query of the
                // contact-meta DAO orders by.
                statement.bindLong(16, entity.getComputedLeadScore());
                if (entity.getSource() == null) statement.bindNull(17);
                else statement.bindString(17, entity.getSource());
                statement.bindLong(18, entity.getUpdatedAt());
                // The normalized number is bound twice, first at 1 for SET and then at 19 for
                // WHERE.
                statement.bindString(19, entity.getNormalizedNumber());
                return;
            }
            case 5:
                statement.bindLong(1, ((FilterPresetEntity) value).getId());
                return;
            case 6: {
                final FilterPresetEntity entity = (FilterPresetEntity) value;
                // Six binds: five SET columns, then the id for WHERE; a preset with id 3 binds 3
                // at positions 1 and 6.
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                // filterJson is bound as an opaque string; its content is not checked here.
                statement.bindString(3, entity.getFilterJson());
                statement.bindLong(4, entity.getSortOrder());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getId());
                return;
            }
            case 7: {
                final NoteEntity entity = (NoteEntity) value;
                statement.bindLong(1, entity.getId());
                // callSystemId is the only nullable column among the note binds; a null binds SQL
                // NULL at position 2.
                if (entity.getCallSystemId() == null) statement.bindNull(2);
                else statement.bindLong(2, entity.getCallSystemId());
                statement.bindString(3, entity.getNormalizedNumber());
                statement.bindString(4, entity.getContent());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                statement.bindLong(7, entity.getId());
                return;
            }
            case 8:
                // A tag is deleted by id alone; no other field of the passed TagEntity is read.
                statement.bindLong(1, ((TagEntity) value).getId());
                return;
            case 9: {
                final TagEntity entity = (TagEntity) value;
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getColorHex());
                // emoji and whatsappTemplate are optional; a null binds NULL at position 4 or 8.
                if (entity.getEmoji() == null) statement.bindNull(4);
                else statement.bindString(4, entity.getEmoji());
                statement.bindLong(5, entity.isSystem() ? 1 : 0);
                statement.bindLong(6, entity.getSortOrder());
                statement.bindLong(7, entity.getCreatedAt());
                if (entity.getWhatsappTemplate() == null) statement.bindNull(8);
                else statement.bindString(8, entity.getWhatsappTemplate());
                // The ninth and last bind is the WHERE id, matching the nine placeholders of case
                // 9.
                statement.bindLong(9, entity.getId());
                return;
            }
            default:
                // Same range check as createQuery, so an idx outside 0 to 9 fails in whichever of
                // the two methods runs first.
                throw new IllegalArgumentException("No delete/update adapter " + this.idx);
        }
    }
}
