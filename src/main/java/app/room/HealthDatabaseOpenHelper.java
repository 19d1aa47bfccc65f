/*
 * Drives the SQLite open lifecycle for the health database. On create it builds all tables,
 * validates them if the file already held tables, and writes the identity row. On upgrade or
 * downgrade it looks for a chain of migrations between the two versions and runs them; otherwise
 * it drops and recreates the six data tables, or throws. On open it checks the stored identity
 * hash, sets up the temporary modification-log table on the tracker, then drops its configuration
 * reference. Table creation and validation come from the SchemaCallback given at construction,
 * whose version is passed to the superclass.
 */
package app.room;

import android.database.Cursor;
import android.util.Log;

import b1.e_2;
import b1.k_2;
import b1.r_2;

import com.bririvan.hisport.room.HealthDatabase_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class HealthDatabaseOpenHelper
extends f1.c.a_2 {
    /**
     * Cleared at the end of e(); a later f() then finds no migration container and, with
     * configuration null, throws.
     */
    public e_2 configuration;
    public final SchemaCallback callback;

    /**
     * The superclass receives the callback's version, which SchemaCallback fixes at 3.
     */
    public HealthDatabaseOpenHelper(e_2 configuration, SchemaCallback schemaCallback) {
        super(schemaCallback.version);
        this.configuration = configuration;
        this.callback = schemaCallback;
    }

    @Override
    public final void b() {
    }

    /**
     * The table count is taken before createAllTables runs, so bl2 is true only for a file that
     * had no tables besides android_metadata; only a file that already had tables is validated.
     */
    @Override
    public final void c(f1.b_2 b_22) {
        boolean bl2;
        g1.a_2 sQLiteDatabase = (g1.a_2)b_22;
        Cursor cursor = sQLiteDatabase.Y("SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'");
        try {
            bl2 = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        finally {
            cursor.close();
        }
        this.callback.createAllTables(sQLiteDatabase);
        if (!bl2) {
            ValidationResult validationResult = this.callback.validateSchema(sQLiteDatabase);
            if (!validationResult.valid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + validationResult.message);
            }
        }
        // The identity row is written last, after any validation has passed.
        this.createMasterTable(sQLiteDatabase);
    }

    /**
     * Upgrade and downgrade share this method; when no path is found it falls through to the
     * destructive branch or an exception.
     */
    @Override
    public final void f(f1.b_2 sQLiteDatabase, int n2, int n3) {
        boolean migrated = false;
        if (this.configuration != null) {
            r_2.c container = this.configuration.d;
            List<c1.b_2> migrations;
            // Equal versions give an empty list, which still counts as migrated: triggers are
            // dropped, the schema validated and the identity row rewritten.
            if (n2 == n3) {
                migrations = Collections.emptyList();
            } else {
                boolean upgrade = n3 > n2;
                List<c1.b_2> path = new ArrayList<>();
                int current = n2;
                // Step towards the target version, always taking the furthest reachable version.
                while (upgrade ? current < n3 : current > n3) {
                    TreeMap<Integer, c1.b_2> targets = container.a.get(current);
                    // A version with no registered outgoing migrations makes the whole path null,
                    // even if earlier steps were found.
                    if (targets == null) {
                        path = null;
                        break;
                    }
                    // For an upgrade, keys are walked from highest down, so the first one in range
                    // is the largest step not past n3; for a downgrade, ascending order gives the
                    // lowest not below n3. Example: from 1 to 3 with 1→2, 1→3 and 2→3 registered,
                    // key 3 is taken first and only 1→3 runs.
                    Iterator<Integer> iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                    boolean found = false;
                    while (iterator.hasNext()) {
                        int target = iterator.next();
                        if (upgrade ? target <= n3 && target > current : target >= n3 && target < current) {
                            path.add(targets.get(target));
                            current = target;
                            found = true;
                            break;
                        }
                    }
                    // Every registered target overshoots n3 or points the wrong way, so no path
                    // exists.
                    if (!found) {
                        path = null;
                        break;
                    }
                }
                migrations = path;
            }
            if (migrations != null) {
                migrated = true;
                g1.a_2 database = (g1.a_2)sQLiteDatabase;
                List<String> triggers = new ArrayList<>();
                // Trigger names are gathered into a list and the cursor closed before any DROP
                // statement runs.
                Cursor cursor = database.Y("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                }
                finally {
                    cursor.close();
                }
                for (String trigger : triggers) {
                    // Only triggers with the room_fts_content_sync_ prefix are dropped; all others
                    // stay.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        database.v("DROP TRIGGER IF EXISTS " + trigger);
                    }
                }
                for (c1.b_2 migration : migrations) {
                    // Steps run in path order; an exception from one stops the rest and skips
                    // validation.
                    migration.a();
                }
                // Only the final schema is checked, after all steps have run.
                ValidationResult result = this.callback.validateSchema(database);
                if (!result.valid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + result.message);
                }
                this.createMasterTable(database);
            }
        }
        if (!migrated) {
            // When configuration is null or its a(n2, n3) returns true, the version change fails;
            // otherwise the destructive branch runs.
            if (this.configuration == null || this.configuration.a(n2, n3)) {
                throw new IllegalStateException("A migration from " + n2 + " to " + n3 + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
            }
            g1.a_2 database = (g1.a_2)sQLiteDatabase;
            // Only these six tables are dropped, and createMasterTable is not called on this
            // branch, so the identity row is not rewritten here.
            database.v("DROP TABLE IF EXISTS `heart_datas`");
            database.v("DROP TABLE IF EXISTS `blood_datas`");
            database.v("DROP TABLE IF EXISTS `step_datas`");
            database.v("DROP TABLE IF EXISTS `heart_local_datas`");
            database.v("DROP TABLE IF EXISTS `blood_local_datas`");
            database.v("DROP TABLE IF EXISTS `step_local_datas`");
            this.callback.createAllTables(database);
        }
    }

    /**
     * Downgrade reuses f; the direction is decided there by comparing n2 and n3.
     */
    @Override
    public final void d(f1.b_2 sQLiteDatabase, int n2, int n3) {
        this.f(sQLiteDatabase, n2, n3);
    }

    /**
     * Identity is checked before the tracker is set up, so a mismatched schema throws before the
     * temp table is created.
     */
    @Override
    public final void e(f1.b_2 sQLiteDatabase) {
        g1.a_2 database = (g1.a_2)sQLiteDatabase;
        this.checkIdentity(database);
        HealthDatabase_Impl.SchemaDelegate delegate = (HealthDatabase_Impl.SchemaDelegate)this.callback;
        // The cast requires callback to be that SchemaDelegate type; the open database is handed
        // to its database object.
        delegate.database.a = database;
        k_2 tracker = delegate.database.d;
        // Locking the tracker and testing its f flag makes the temp-table setup run once per
        // tracker; a second open only logs.
        synchronized (tracker) {
            if (tracker.f) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
            } else {
                // Temp storage is set to memory and recursive triggers enabled before the
                // modification log table is created.
                database.v("PRAGMA temp_store = MEMORY;");
                database.v("PRAGMA recursive_triggers='ON';");
                database.v("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                tracker.d(database);
                // The prepared UPDATE, kept in tracker.g, resets rows marked invalidated = 1 back
                // to 0.
                tracker.g = database.F("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 ");
                tracker.f = true;
            }
        }
        this.configuration = null;
    }

    /**
     * If room_master_table exists, the stored hash must match one of two accepted values or the
     * open fails; if not, the schema is validated and the table created with the current hash.
     */
    private void checkIdentity(g1.a_2 sQLiteDatabase) {
        boolean tableExists = false;
        Cursor cursor = sQLiteDatabase.Y("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'");
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                tableExists = true;
            }
        }
        finally {
            cursor.close();
        }
        if (tableExists) {
            // With no row at id 42, storedHash stays null, matches neither value, and the check
            // throws.
            Cursor queryCursor = sQLiteDatabase.N(new f1.a_2("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"));
            String storedHash = null;
            try {
                if (queryCursor.moveToFirst()) {
                    storedHash = queryCursor.getString(0);
                }
            }
            finally {
                queryCursor.close();
            }
            // Two hashes are accepted, but createMasterTable writes only the first, and this check
            // does not rewrite a stored second one.
            if (!"02ec013ce39f41d66a8e2fa5972411c0".equals(storedHash) && !"d51acc83f9c957e088c566f4ad657644".equals(storedHash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number.");
            }
        } else {
            this.onValidateSchema(sQLiteDatabase);
            this.createMasterTable(sQLiteDatabase);
        }
    }

    private void onValidateSchema(f1.b_2 db) {
        ValidationResult result = this.callback.validateSchema(db);
        if (!result.valid) {
            throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.message);
        }
    }

    /**
     * INSERT OR REPLACE on the fixed id keeps a single identity row; repeated calls overwrite it.
     */
    public final void createMasterTable(f1.b_2 db) {
        g1.a_2 sQLiteDatabase = (g1.a_2)db;
        sQLiteDatabase.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        sQLiteDatabase.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02ec013ce39f41d66a8e2fa5972411c0')");
    }

    /**
     * Supplies the fixed version 3 and the table-creation and validation steps used by the create,
     * migrate and open paths.
     */
    public static abstract class SchemaCallback {
        public final int version;

        public SchemaCallback() {
            this.version = 3;
        }

        public abstract void createAllTables(f1.b_2 db);

        public abstract ValidationResult validateSchema(f1.b_2 db);
    }

    /**
     * Returned by validateSchema; message is read only when valid is false, to build exception
     * text.
     */
    public static final class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
