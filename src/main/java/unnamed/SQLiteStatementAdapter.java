/*
 * Adapts an Android SQLiteStatement to SupportSQLiteStatement. Binding comes from
 * FrameworkSQLiteProgram, which is given the same statement, and the two execute methods forward
 * to it.
 */
package unnamed;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import android.database.sqlite.SQLiteStatement;

public class SQLiteStatementAdapter extends FrameworkSQLiteProgram implements SupportSQLiteStatement {

    public final SQLiteStatement statement;

    public SQLiteStatementAdapter(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
