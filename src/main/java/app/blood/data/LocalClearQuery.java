/*
 * Holds a statement with no placeholders that removes every heart_local_datas row.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class LocalClearQuery extends v_2 {
    public LocalClearQuery(final r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "DELETE FROM heart_local_datas";
    }
}
