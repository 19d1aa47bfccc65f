// Stands for androidx.room.InvalidationTracker (the tree's R8 name): temp triggers mark each tracked
// table in room_table_modification_log when a statement changes it.
package b1;

import java.util.Map;
import java.util.Set;

public final class k_2 {
    private final String[] tables;
    /** Initialized: the log table and the cleanup statement exist. */
    public boolean f;
    /** Clears the marks. */
    public f1.f_2 g;
    private boolean synced;

    public k_2(r_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }

    /** syncTriggers: starts tracking every table once the log table exists. */
    public synchronized void d(f1.b_2 database) {
        // Unlike Room, which tracks only observed tables and resyncs, this tracks every table
        // once.
        if (synced) {
            return;
        }
        g1.a_2 db = (g1.a_2) database;
        for (int id = 0; id < tables.length; id++) {
            db.v("INSERT OR IGNORE INTO room_table_modification_log VALUES(" + id + ", 0)");
            for (String event : new String[]{"UPDATE", "DELETE", "INSERT"}) {
                db.v("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[id] + "_" + event
                        + "` AFTER " + event + " ON `" + tables[id] + "` BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
        synced = true;
    }
}
