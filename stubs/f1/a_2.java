// Stands for androidx.sqlite.db.SimpleSQLiteQuery (the tree's R8 name): SQL text plus the arguments a
// subclass binds when g1.a_2.N runs it.
package f1;

import android.database.sqlite.SQLiteProgram;

public class a_2 {
    public String sql;

    public a_2(String sql) {
        this.sql = sql;
    }

    public void bindTo(SQLiteProgram program) {
    }
}
