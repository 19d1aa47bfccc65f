/*
 * Stores heart-rate, blood-oxygen and step summaries for today, plus one heart-rate day row for
 * last week. It then launches the app, opens each detail screen from its home card and checks the
 * captions and chart bars. open taps a home view, builds the ContentActivity that tap started and
 * takes the HealthDataFragment in content_container. captions joins the four value/unit pairs with
 * commas. bar reads the y of one entry in the bar chart's first data set. Going by the checks,
 * tabs 1, 2 and 3 switch to week, month and year, and the arrows move by one week.
 */
package ui.health;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bririvan.hisport.R;
import com.bririvan.hisport.base.ContentActivity;
import com.bririvan.hisport.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import com.github.mikephil.charting.data.Entry;
import app.healthdata.DataRepository;
import app.util.DateUtils;
import entity.BloodOxSummary;
import entity.HeartRateSummary;
import model.BleDeviceInfo;
import model.StepSummary;
import testutil.AppRun;
import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HealthDataFragmentTest {
    /**
     * Local midnight today in milliseconds, fixed when the class loads.
     */
    private static final long DAY = DateUtils.startOfDay(System.currentTimeMillis());

    private static long at(int hour, int minute) {
        // For example, at(8, 10) gives DAY + 490 * 60000 = DAY + 29,400,000 ms.
        return DAY + (hour * 60L + minute) * 60000L;
    }

    private static HealthDataFragment open(HomeActivity home, int card) {
        AppRun.tap(home, card);
        ContentActivity detail = AppRun.openStarted();
        return (HealthDataFragment) detail.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private static String captions(HealthDataFragment f) {
        return f.binding.tvValue1.getText() + " " + f.binding.tvUnit1.getText() + "," + f.binding.tvValue2.getText() + " " + f.binding.tvUnit2.getText()
                + "," + f.binding.tvValue3.getText() + " " + f.binding.tvUnit3.getText() + "," + f.binding.tvValue4.getText() + " " + f.binding.tvUnit4.getText();
    }

    private static float bar(HealthDataFragment f, int x) {
        // x is the entry index: the hour in the day view, the weekday in the week view, the day
        // minus one in the month view and the month in the year view.
        return f.binding.barChart.getData().dataSets.get(0).entries.get(x).y;
    }

    @Test
    public void storedSummariesShowAsChartsAndCaptions() throws Exception {
        // Clears the singletons and RxBus subscriptions so only the rows saved below exist.
        AppRun.reset();
        BleDeviceInfo device = new BleDeviceInfo();
        device.name = "W1";
        device.address = "AA:BB:CC:DD:EE:01";
        AppSettings.putObject("KEY_BLE_CONNECT_DEV", device);
        DataRepository repository = DataRepository.getInstance();
        repository.saveHeartRateSummary(new HeartRateSummary(80, 60, at(8, 10), false, false));
        repository.saveHeartRateSummary(new HeartRateSummary(100, 80, at(14, 20), false, false));
        repository.saveBloodOxSummary(new BloodOxSummary(97, 95, at(10, 5), false, false));
        repository.saveBloodOxSummary(new BloodOxSummary(99, 97, at(11, 30), false, false));
        repository.saveStepSummary(new StepSummary(3000, at(9, 0), false, false));
        repository.saveStepSummary(new StepSummary(5000, at(15, 30), false, false));
        // The day row of the previous week's Sunday, its last day.
        repository.getBloodPressureDao().insertItem(new HeartRateSummary(70, 50, DateUtils.addDays(DateUtils.startOfWeek(DAY), -1), true, false));
        HomeActivity home = AppRun.start();

        HealthDataFragment heart = open(home, R.id.iv_expected_heart_rate);
        assertEquals("60—100 bpm,80 bpm,100 bpm,60 bpm", captions(heart));
        // At hour 8 the bar is the midpoint of 80 and 60, which is 70. At hour 14 the midpoint of
        // 100 and 80 is 90.
        assertEquals(70f, bar(heart, 8), 0);
        assertEquals(90f, bar(heart, 14), 0);
        heart.binding.tabLayout.getChildAt(1).performClick();
        AppRun.idle();
        // Calendar counts Sunday as 1, so Sunday maps to (1 + 5) % 7 = 6 and Monday to 0. The week
        // index therefore starts on Monday.
        int weekday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Today's week bar is 80, the mean of the day's bars 70 and 90.
        assertEquals(80f, bar(heart, weekday), 0);
        assertEquals(DateUtils.formatWeekRange(DAY), heart.binding.tvShowTime.getText().toString());
        heart.binding.ivPrevious.performClick();
        AppRun.idle();
        assertEquals(DateUtils.formatWeekRange(DateUtils.addDays(DAY, -7)), heart.binding.tvShowTime.getText().toString());
        // The previous week holds only the 70/50 day row, so the range is 50—70 and the mean is
        // 60.
        assertEquals("50—70 bpm,60 bpm,70 bpm,50 bpm", captions(heart));
        // The day row sits one day before this week's start, which is the previous week's Sunday
        // at index 6.
        assertEquals(60f, bar(heart, 6), 0);
        heart.binding.ivNext.performClick();
        AppRun.idle();
        // The next arrow returns to the current week, whose captions come back unchanged.
        assertEquals("60—100 bpm,80 bpm,100 bpm,60 bpm", captions(heart));

        HealthDataFragment blood = open(home, R.id.tv_expected_blood);
        assertEquals("95—99 %,97 %,99 %,95 %", captions(blood));
        // Hour 10 reads (97 + 95) / 2 = 96 and hour 11 reads (99 + 97) / 2 = 98.
        assertEquals(96f, bar(blood, 10), 0);
        assertEquals(98f, bar(blood, 11), 0);

        HealthDataFragment steps = open(home, R.id.tv_expected_step);
        // The total is the day's 5000, and 4000 is the mean of 3000 and 5000. The distance and
        // calories shown follow from the 5000 steps.
        assertEquals("5000 steps,4000 steps,4.00 KM,125 kcal", captions(steps));
        // The step screen's day view uses the line chart rather than bars.
        assertEquals(View.VISIBLE, steps.binding.lineChart.getVisibility());
        java.util.List<Entry> line = ((com.github.mikephil.charting.data.LineDataSet) steps.binding.lineChart.getData().dataSets.get(0)).entries;
        assertEquals(16, line.size());
        assertEquals(4000f, line.get(12).y, 0);
        steps.binding.tabLayout.getChildAt(2).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, steps.binding.barChart.getVisibility());
        // Days are zero-based on this axis, so the 5th of the month reads at index 4.
        assertEquals(5000f, bar(steps, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1), 0);
        assertEquals(DateUtils.formatMonth(DAY), steps.binding.tvShowTime.getText().toString());
        steps.binding.tabLayout.getChildAt(3).performClick();
        AppRun.idle();
        // Calendar.MONTH is already zero-based, January being 0, so it indexes the year bars
        // directly.
        assertEquals(5000f, bar(steps, Calendar.getInstance().get(Calendar.MONTH)), 0);
        // In the year view the second caption also reads 5000, where the day view showed the 4000
        // mean.
        assertEquals("5000 steps,5000 steps,4.00 KM,125 kcal", captions(steps));
    }
}
