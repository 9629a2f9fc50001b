/*
 * Holds the SQL that empties one call's three follow-up columns; as a SharedSQLiteStatement, Room
 * compiles it once and reuses it for later calls.
 */
package app.calls2;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The call DAO's one-id statement that clears a call's follow-up (clearFollowUp); the id is bound
 * at position 1.
 */
public final class CallFlagStatement extends SharedSQLiteStatement {
    public CallFlagStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        return "UPDATE calls SET followUpDate = NULL, followUpTime = NULL, followUpNote = NULL WHERE systemId = ?";
    }
}
