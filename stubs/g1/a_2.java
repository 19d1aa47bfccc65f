// Stands for androidx.sqlite.db.framework.FrameworkSQLiteDatabase (the tree's R8 name): a wrapper around
// Android's SQLiteDatabase.
package g1;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public final class a_2 implements f1.b_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** execSQL */
    public void v(String sql) {
        db.execSQL(sql);
    }

    /** query(String) */
    public Cursor Y(String sql) {
        return N(new f1.a_2(sql));
    }

    /** query(SupportSQLiteQuery): the query binds its own arguments. */
    public Cursor N(f1.a_2 query) {
        return db.rawQueryWithFactory((d, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    /** compileStatement */
    public f1.f_2 F(String sql) {
        return new f1.f_2(db.compileStatement(sql));
    }
}
