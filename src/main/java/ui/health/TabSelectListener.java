package ui.health;

import android.view.View;

import java.util.List;

import app.util.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The day/week/month/year tabs of the health detail screen: the tab picks the range, the date
 * label and the axis follow it, steps use the line chart by day and bars otherwise, and the data
 * is loaded again.
 */
public final class TabSelectListener implements Function4<Integer, List<Integer>, Boolean, Boolean, Unit> {
    public final HealthDataFragment fragment;

    public TabSelectListener(HealthDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer fromIndex, List<Integer> selectIndexList, Boolean reselect, Boolean fromUser) {
        HealthDataFragment f = fragment;
        // Tab index 0..3 becomes range 1..4 (day, week, month, year). Only the first selected
        // index counts.
        f.timeRange = selectIndexList.get(0) + 1;
        String label;
        switch (f.timeRange) {
            case 2: label = DateUtils.formatWeekRange(f.selectedTime); break;
            case 3: label = DateUtils.formatMonth(f.selectedTime); break;
            case 4: label = DateUtils.formatYear(f.selectedTime); break;
            // Range 1 and any unknown range get the day label.
            default: label = DateUtils.formatDayDate(f.selectedTime); break;
        }
        f.binding.tvShowTime.setText(label);
        // Only data type 2 switches charts: the line chart for a day, bars for longer ranges.
        // Other types keep their chart.
        if (f.dataType == 2) {
            f.lineChart.setVisibility(f.timeRange == 1 ? View.VISIBLE : View.GONE);
            f.barChart.setVisibility(f.timeRange == 1 ? View.GONE : View.VISIBLE);
        }
        // The axis is set for the new range before the data is loaded again.
        f.configureXAxis();
        f.initView();
        return Unit.INSTANCE;
    }
}
