// Stands for androidx.room.RoomSQLiteQuery (the tree's R8 name): a query with long arguments, taken from
// and given back to a small pool.
package b1;

import android.database.sqlite.SQLiteProgram;

import java.util.Map;
import java.util.TreeMap;

public final class t_2 extends f1.a_2 {
    private static final TreeMap<Integer, t_2> POOL = new TreeMap<>();
    private final long[] args;
    private int argCount;

    private t_2(int capacity) {
        super(null);
        args = new long[capacity];
    }

    /** acquire */
    public static t_2 g(String sql, int argCount) {
        t_2 query;
        synchronized (POOL) {
            Map.Entry<Integer, t_2> free = POOL.ceilingEntry(argCount);
            query = free != null ? POOL.remove(free.getKey()) : new t_2(argCount);
        }
        query.sql = sql;
        query.argCount = argCount;
        return query;
    }

    /** bindLong */
    public void y(int index, long value) {
        args[index - 1] = value;
    }

    /** release */
    public void k() {
        synchronized (POOL) {
            // With 15 queries already pooled, this drops the released one; Room's release always
            // adds it, then prunes the pool down to 10.
            if (POOL.size() < 15) {
                POOL.put(args.length, this);
            }
        }
    }

    @Override
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < argCount; i++) {
            program.bindLong(i + 1, args[i]);
        }
    }
}
