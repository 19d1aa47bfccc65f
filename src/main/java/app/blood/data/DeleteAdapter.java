/*
 * Supplies the SQL and parameter for deleting one heart_datas row, matched only by the id of the
 * HeartRateSummary passed in.
 */
package app.blood.data;

import b1.g_2;
import b1.r_2;

import f1.f_2;

import entity.HeartRateSummary;

public final class DeleteAdapter extends g_2 {
    public DeleteAdapter(final r_2 __db) {
        super(__db);
    }

    @Override
    public final String c() {
        return "DELETE FROM `heart_datas` WHERE `id` = ?";
    }

    @Override
	public final void e(final f_2 stmt,
			final Object item) {
        stmt.y(1,((HeartRateSummary) item).id);
    }
}
