/*
 * Gives Room's SharedSQLiteStatement the SQL text it prepares once and then lends out through
 * acquire and release. The queryId fixed at construction selects one of fourteen statements; the
 * queryId never changes, so each instance always prepares the same SQL.
 */
package app.calls2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatements extends SharedSQLiteStatement {

   // Selects which statement this instance prepares.
   public final int queryId;

   public SqlStatements(RoomDatabase database, int queryId) {
      super(database);
      this.queryId = queryId;
   }

   @Override
   public String createQuery() {
      // Any queryId outside 0 to 12, including a negative one, falls to the default, which deletes
      // a tag by id.
      return switch (queryId) {
         case 0 -> "DELETE FROM note_history";
         // Binds noteId at placeholders 1 and 2 and a limit at 3. For example, a limit of 5 keeps
         // the note's five newest rows by savedAt and deletes the rest.
         case 1 -> "\n        DELETE FROM note_history\n        WHERE noteId = ?\n          AND id NOT IN (\n            SELECT id FROM note_history\n            WHERE noteId = ?\n            ORDER BY savedAt DESC\n            LIMIT ?\n          )\n    ";
         case 2 -> "DELETE FROM notes WHERE callSystemId = ?";
         // BETWEEN is inclusive, so notes created exactly at either bound also receive the
         // callSystemId.
         case 3 -> "\n        UPDATE notes\n        SET callSystemId = ?\n        WHERE callSystemId IS NULL\n          AND normalizedNumber = ?\n          AND createdAt BETWEEN ? AND ?\n    ";
         case 4 -> "DELETE FROM pipeline_stage WHERE normalizedNumber = ?";
         case 5 -> "DELETE FROM rule_score_boosts WHERE ruleId = ?";
         case 6 -> "DELETE FROM rule_score_boosts WHERE callSystemId = ?";
         case 7 -> "DELETE FROM search_history WHERE id = ?";
         case 8 -> "DELETE FROM search_history";
         case 9 -> "DELETE FROM skipped_updates";
         case 10 -> "DELETE FROM call_tag_cross_ref WHERE callSystemId = ? AND tagId = ?";
         case 11 -> "DELETE FROM call_tag_cross_ref WHERE appliedBy = ?";
         // OR REPLACE means that if moving a row to the new tagId breaks a unique constraint,
         // SQLite deletes the conflicting existing row rather than aborting the update.
         case 12 -> "\n        UPDATE OR REPLACE call_tag_cross_ref\n        SET tagId = ?\n        WHERE tagId = ?\n    ";
         default -> "DELETE FROM tags WHERE id = ?";
      };
   }
}
