/*
 * Holds a statement removing heart_local_datas rows whose time and value both equal its two
 * placeholders.
 */
package app.blood.data;

import b1.r_2;
import b1.v_2;

public final class LocalDeleteQuery extends v_2 {
    public LocalDeleteQuery(final r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "DELETE FROM heart_local_datas WHERE time = ? AND value = ?";
    }
}
