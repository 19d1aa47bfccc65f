// Stands for androidx.sqlite.db.SupportSQLiteStatement (the tree's R8 name) over Android's SQLiteStatement.
package f1;

import android.database.sqlite.SQLiteStatement;

public final class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindLong */
    public void y(int index, long value) {
        statement.bindLong(index, value);
    }

    /** executeUpdateDelete */
    public int E() {
        return statement.executeUpdateDelete();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }
}
