// Stands for androidx.room.util.CursorUtil (the tree's R8 name).
package d1;

import android.database.Cursor;

public final class b_2 {
    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        // Unlike Room's CursorUtil, this does not retry with the backtick-quoted name.
        return cursor.getColumnIndexOrThrow(name);
    }
}
