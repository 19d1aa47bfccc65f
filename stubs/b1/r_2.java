// Stands for androidx.room.RoomDatabase (the tree's R8 name): the open helper, transactions and queries
// the generated DAOs run through.
package b1;

import android.database.Cursor;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class r_2 {
    /** The open database, set by the open helper's onOpen. */
    public g1.a_2 a;
    /** The invalidation tracker. */
    public k_2 d;
    private f1.c openHelper;
    private boolean allowMainThreadQueries;

    public void init(e_2 configuration) {
        openHelper = e(configuration);
        d = d();
        allowMainThreadQueries = configuration.allowMainThreadQueries;
    }

    /** createOpenHelper */
    public abstract f1.c e(e_2 configuration);

    /** getAutoMigrations */
    public abstract List f();

    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Class<? extends c1.a_2>> g();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> h();

    /** createInvalidationTracker */
    public abstract k_2 d();

    /** assertNotMainThread */
    public void b() {
        if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** beginTransaction */
    public void c() {
        b();
        g1.a_2 db = openHelper.getWritableDatabase();
        d.d(db);
        db.db.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void n() {
        openHelper.getWritableDatabase().db.setTransactionSuccessful();
    }

    /** endTransaction */
    public void k() {
        j();
    }

    /** internalEndTransaction */
    public void j() {
        // Unlike Room, ending the outermost transaction here does not make the invalidation
        // tracker refresh and notify observers.
        openHelper.getWritableDatabase().db.endTransaction();
    }

    /** query */
    public Cursor m(t_2 query) {
        b();
        return openHelper.getWritableDatabase().N(query);
    }

    public f1.f_2 compileStatement(String sql) {
        b();
        return openHelper.getWritableDatabase().F(sql);
    }

    /** MigrationContainer: start version to end version to migration. */
    public static class c {
        public final HashMap<Integer, TreeMap<Integer, c1.b_2>> a = new HashMap<>();
    }
}
