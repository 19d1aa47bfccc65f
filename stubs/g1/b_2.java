// Stands for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper (the tree's R8 name): Android's
// SQLiteOpenHelper handing its events to an f1.c.a_2 callback.
package g1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public final class b_2 implements f1.c {
    private final SQLiteOpenHelper helper;
    private g1.a_2 wrapped;

    public b_2(Context context, String name, f1.c.a_2 callback, boolean useNoBackupDirectory) {
        String path = name != null && useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getPath() : name;
        // No error handler is given, so corruption never reaches the callback as it does in
        // androidx.
        helper = new SQLiteOpenHelper(context, path, null, callback.version) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // The configure step gets no database here; androidx passes it the wrapped
                // database.
                callback.b();
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.c(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.f(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.d(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.e(wrap(db));
            }
        };
    }

    private synchronized g1.a_2 wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) {
            wrapped = new g1.a_2(db);
        }
        return wrapped;
    }

    @Override
    public g1.a_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
