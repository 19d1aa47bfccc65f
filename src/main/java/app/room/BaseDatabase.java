package app.room;

import android.content.Context;

import b1.e_2;
import b1.r_2;

import com.bririvan.hisport.room.HealthDatabase_Impl;

/**
 * Where DataRepository builds the database from: Builder makes the app's HealthDatabase_Impl on the
 * file {@link #NAME} in the app's database directory.
 */
public final class BaseDatabase {
    public static final String NAME = "health_data.db";

    private BaseDatabase() {
    }

    public static final class Builder<T extends r_2> {
        public final Context context;
        public boolean allowMainThreadQueries;
        /**
         * Migration is required by default. The three flags are read when build() runs, so set
         * them before.
         */
        public boolean requireMigration = true;
        public boolean allowDestructiveMigrationOnDowngrade;

        public Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T build() {
            // Each build() makes a new database object on the same file.
            HealthDatabase_Impl database = new HealthDatabase_Impl();
            database.init(new e_2(context, NAME, new r_2.c(), allowMainThreadQueries, requireMigration,
                    allowDestructiveMigrationOnDowngrade));
            // The cast is unchecked. If T is not a type HealthDatabase_Impl has, the caller's
            // assignment fails.
            return (T) database;
        }
    }
}
