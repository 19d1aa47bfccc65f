/*
 * Supplies the insert SQL for heart_local_datas and fills its five placeholders from a
 * HeartRateSample, in SQL column order.
 */
package app.blood.data;

import b1.g_2;
import b1.r_2;

import f1.f_2;

import entity.HeartRateSample;

public final class LocalInsertAdapter extends g_2 {
    public LocalInsertAdapter(final r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        // nullif maps an id of 0 to NULL; on a unique-key clash, OR REPLACE swaps the old row out.
        return "INSERT OR REPLACE INTO `heart_local_datas` (`id`,`value`,`time`,`hour_time`,`day_time`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
	public final void e(final f_2 stmt,
                        final Object item) {
        final HeartRateSample entity = (HeartRateSample) item;
        stmt.y(1, entity.id);
        stmt.y(2, entity.value);
        stmt.y(3, entity.time);
        stmt.y(4, entity.hourTime);
        stmt.y(5, entity.dayTime);
    }
}
