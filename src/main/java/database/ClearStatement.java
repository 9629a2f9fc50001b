/*
 * Gives Room's shared-statement machinery the SQL for one fixed write, chosen by idx; Room
 * prepares the text from createQuery and reuses the compiled statement across calls. Only idx
 * values 20 through 28 have a query. Any other value is accepted by the constructor and throws
 * only when a statement is first acquired.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements of the call, note and contact-meta DAOs (the ones SqlStatements does not
 * hold), picked by idx. Values are bound by the task that acquires the statement, in the order of
 * the ? placeholders.
 */
public final class ClearStatement extends SharedSQLiteStatement {
    // Selects which statement this instance prepares.
    public final int idx;

    public ClearStatement(RoomDatabase database, int idx) {
        super(database);
        this.idx = idx;
    }

    @Override
    @NonNull
    public String createQuery() {
        switch (this.idx) {
            // setFollowUp: followUpDate, followUpTime, followUpNote, updatedAt, systemId.
            case 20:
                // Setting a follow-up always clears followUpDoneAt, so a call already marked done
                // becomes open again.
                return "UPDATE calls SET followUpDate = ?, followUpTime = ?, followUpNote = ?, followUpDoneAt = NULL, updatedAt = ? WHERE systemId = ?";
            // setBookmarked: isBookmarked, bookmarkReason, updatedAt, systemId.
            case 21:
                return "UPDATE calls SET isBookmarked = ?, bookmarkReason = ?, updatedAt = ? WHERE systemId = ?";
            // setArchived: isArchived, updatedAt, systemId.
            case 22:
                return "UPDATE calls SET isArchived = ?, updatedAt = ? WHERE systemId = ?";
            // markFollowUpDone: followUpDoneAt, systemId.
            case 23:
                // Unlike the other call updates, this one leaves updatedAt unchanged.
                return "UPDATE calls SET followUpDoneAt = ? WHERE systemId = ?";
            case 24:
                return "DELETE FROM calls WHERE systemId = ?";
            case 25:
                // Removes every call row of a number in one statement, where case 24 removes a
                // single call by systemId.
                return "DELETE FROM calls WHERE normalizedNumber = ?";
            case 26:
                // Deletes all notes; there is no WHERE clause and nothing to bind.
                return "DELETE FROM notes";
            case 27:
                return "DELETE FROM contact_meta WHERE normalizedNumber = ?";
            // markAutoSaved: isAutoSaved, autoSavedAt, autoSavedFormat, normalizedNumber.
            case 28:
                return "UPDATE contact_meta SET isAutoSaved = ?, autoSavedAt = ?, autoSavedFormat = ? WHERE normalizedNumber = ?";
            default:
                throw new IllegalArgumentException("No shared statement " + this.idx);
        }
    }
}
