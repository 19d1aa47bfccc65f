// Stands for androidx.room.SharedSQLiteStatement (the tree's R8 name): one compiled statement, reused
// while no other caller holds it.
package b1;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class v_2 {
    private final r_2 database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private f1.f_2 statement;

    public v_2(r_2 database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public f1.f_2 a() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(c());
        }
        if (statement == null) {
            statement = database.compileStatement(c());
        }
        return statement;
    }

    /** release */
    public void d(f1.f_2 released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
