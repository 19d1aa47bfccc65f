// Stands for androidx.room.util.TableInfo and its Column, ForeignKey and Index (the tree's R8 names): a
// table's layout, either as expected or as read from the database, compared with equals.
package d1;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class e_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the table's columns, foreign keys and indices from the database. */
    public static e_2 a(f1.b_2 database, String table) {
        g1.a_2 db = (g1.a_2) database;
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = db.Y("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                String column = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(column, new a_2(column, c.getString(c.getColumnIndexOrThrow("type")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0, c.getInt(c.getColumnIndexOrThrow("pk")),
                        c.getString(c.getColumnIndexOrThrow("dflt_value")), 2));
            }
        }
        Map<Integer, StringBuilder> keys = new TreeMap<>();
        try (Cursor c = db.Y("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                StringBuilder key = keys.computeIfAbsent(c.getInt(c.getColumnIndexOrThrow("id")), id -> new StringBuilder(
                        c.getString(c.getColumnIndexOrThrow("table")) + " " + c.getString(c.getColumnIndexOrThrow("on_delete"))
                                + " " + c.getString(c.getColumnIndexOrThrow("on_update"))));
                key.append(' ').append(c.getString(c.getColumnIndexOrThrow("from"))).append('>').append(c.getString(c.getColumnIndexOrThrow("to")));
            }
        }
        Set<b_2> foreignKeys = new HashSet<>();
        for (StringBuilder key : keys.values()) {
            foreignKeys.add(new b_2(key.toString()));
        }
        Set<d_2> indices = new HashSet<>();
        try (Cursor c = db.Y("PRAGMA index_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                if (!"c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) {
                    continue;
                }
                // Only the index's name and uniqueness are kept. Room also reads each index's
                // columns and compares them.
                indices.add(new d_2(c.getString(c.getColumnIndexOrThrow("name"))
                        + (c.getInt(c.getColumnIndexOrThrow("unique")) != 0 ? " unique" : "")));
            }
        }
        return new e_2(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof e_2)) {
            return false;
        }
        e_2 other = (e_2) o;
        // Indices are always compared. Room's TableInfo skips them when either side's set is null,
        // so a null set throws here where Room returns true.
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + '}';
    }

    /** A column; createdFrom is 1 for an expected column and 2 for one read from the database. */
    public static final class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** Equal when name, type, nullability and key position match, and the defaults where both are known. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            // Types are compared as text, ignoring case. Room compares the type affinity derived
            // from them, so INT and INTEGER match there but not here.
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition
                    && (defaultValue == null || other.defaultValue == null || defaultValue.equals(other.defaultValue));
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition="
                    + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key, described by its table, actions and column pairs. */
    public static final class b_2 {
        public final String description;

        public b_2(String description) {
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && description.equals(((b_2) o).description);
        }

        @Override
        public int hashCode() {
            return description.hashCode();
        }

        @Override
        public String toString() {
            return "ForeignKey{" + description + '}';
        }
    }

    /** An index made by CREATE INDEX, described by its name and uniqueness. */
    public static final class d_2 {
        public final String description;

        public d_2(String description) {
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof d_2 && description.equals(((d_2) o).description);
        }

        @Override
        public int hashCode() {
            return description.hashCode();
        }

        @Override
        public String toString() {
            return "Index{" + description + '}';
        }
    }
}
