// Stands for androidx.room.DatabaseConfiguration (the tree's R8 name): what a database is built with.
package b1;

import android.content.Context;

public final class e_2 {
    public final Context b;
    public final String c;
    public final r_2.c d;
    public final boolean allowMainThreadQueries;
    public final boolean requireMigration;
    public final boolean allowDestructiveMigrationOnDowngrade;

    public e_2(Context context, String name, r_2.c migrations, boolean allowMainThreadQueries, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade) {
        this.b = context;
        this.c = name;
        this.d = migrations;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.requireMigration = requireMigration;
        this.allowDestructiveMigrationOnDowngrade = allowDestructiveMigrationOnDowngrade;
    }

    /** isMigrationRequired: false lets the open helper drop and recreate the tables instead. */
    public boolean a(int fromVersion, int toVersion) {
        // No fallbackToDestructiveMigrationFrom versions are exempted here, unlike Room.
        return !(fromVersion > toVersion && allowDestructiveMigrationOnDowngrade) && requireMigration;
    }
}
