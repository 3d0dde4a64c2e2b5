/*
 * Compiled statement that extends a bindable SQLite program with update-or-delete and insert
 * execution.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
   int executeUpdateDelete();

   long executeInsert();
}
