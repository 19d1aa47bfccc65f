/*
 * Shows one kind of health data (type 1, 2 or 3, read from the fragment arguments) as a chart over
 * a day, week, month or year around selectedTime. initData sets the captions, units, colour and
 * title for the type, wires the tab layout and buttons, and styles both a bar chart and a line
 * chart. It then draws empty slots and runs the first query. initView picks a time window from
 * timeRange, asks the DataRepository DAO matching viewModel.dataType, and posts the resulting list
 * into that type's LiveData in the activity-scoped HealthViewModel. buildEntries turns the records
 * list into one entry per hour, weekday, day of month or month, and refreshChart draws them as a
 * line (type 2 in the day view) or as bars.
 */
package ui.health;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.callback.ObserverCallback;
import app.healthdata.DataRepository;
import app.databinding.FragmentHealthDataBinding;
import logging.AppLog;
import app.model.HealthRecord;
import app.permission.ui.FragmentClickListener;
import app.permission.ui.MultiCallback;
import app.permission.ui.PermissionClickListener;
import app.permission.ui.ResultConsumer;
import app.permission.ui.ScanClickListener;
import app.ui.BaseViewModelFragment;
import app.util.DateUtils;
import app.viewmodel.HealthViewModel;

import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.angcyo.tablayout.DslTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.widget.FocusTextView;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import androidx.viewbinding.ViewBinding;
import com.angcyo.tablayout.DslTabLayoutConfig;
import kotlin.jvm.functions.Function1;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class HealthDataFragment extends BaseViewModelFragment<FragmentHealthDataBinding, HealthViewModel> {

    /**
     * Selects the captions, colour, title and which DAO initView queries; only 1, 2 and 3 are
     * handled, and any other value matches no branch.
     */
    public int dataType = 1;      // 默认心率
    /**
     * 1 day, 2 week, 3 month, 4 year; it drives the query window, the x axis, the slot count and
     * the bar width.
     */
    public int timeRange = 1;     // 默认显示天
    public int barColor;          // 根据数据类型改变图柱颜色
    public long startTime = 0;    // 起始时间
    /**
     * Anchor from which every query window, slot boundary and month length is derived.
     */
    public long selectedTime = 0; // 当前选中的时间
    /**
     * One bar per slot, with x equal to the slot index starting at 0; buildEntries rebuilds it
     * from records.
     */
    public ArrayList<BarEntry> barEntries;      // 图表数据
    /**
     * In the day view buildEntries replaces this with a gap-filled copy, so it is not the list
     * filled by that method's first loop.
     */
    public ArrayList<Entry> hourlyEntries;  // 每小时数据（用于折线图）
    /**
     * Input to buildEntries; each record puts its value into the slot its time falls into.
     */
    public ArrayList<HealthRecord> records;
    public static final int DEFAULT_INDEX = 0;
    public BarChart barChart;
    public LineChart lineChart;
    public String caption1, caption2, caption3, caption4;

    @Override
    public final ViewModel createViewModel() {
        // Scoped to the host activity, so this HealthViewModel and its LiveData are shared with
        // anything else that uses that activity's provider.
        return new ViewModelProvider(requireActivity()).get(HealthViewModel.class);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // Passing false means the inflated view is not added to group here.
        return FragmentHealthDataBinding.inflate(inflater, group, false);
    }

    @Override
    public final void initData() {
        // Both start at the current time, so with timeRange 1 the first query covers today.
        startTime = selectedTime = System.currentTimeMillis();
        // Requires an arguments bundle. A missing key reads as 0, which matches none of the type
        // branches below, so the heart-rate captions stay and barColor stays 0.
        dataType = getArguments().getInt("KYE_HEALTH_TYPE");
        // Copied into the shared view model because initView switches on viewModel.dataType, not
        // on this field.
        viewModel.dataType = dataType;
        barChart = binding.barChart;
        lineChart = binding.lineChart;
        // The heart-rate strings are the defaults kept when dataType matches no branch.
        String caption1 = getString(R.string.heart_rate_range_text);
        String caption2 = getString(R.string.average_heart);
        String caption3 = getString(R.string.max_heart);
        String caption4 = getString(R.string.min_heart);
        String unit1, unit2, unit3, unit4;
        unit1 = getString(R.string.heart_rate_range_text);
        unit2 = getString(R.string.average_heart);
        unit3 = getString(R.string.max_heart);
        unit4 = getString(R.string.min_heart);
        // Each branch sets a colour, four captions and four units. For type 1 all four units use
        // the same heart-rate unit string.
        if (dataType == 1) {   // 心率
            barColor = ContextCompat.getColor(requireContext(), R.color.red_FE335A);
            caption1 = getString(R.string.heart_rate_range_text);
            caption2 = getString(R.string.average_heart);
            caption3 = getString(R.string.max_heart);
            caption4 = getString(R.string.min_heart);
            unit1 = getString(R.string.heart_rate_range_unit_text);
            unit2 = getString(R.string.heart_rate_range_unit_text);
            unit3 = getString(R.string.heart_rate_range_unit_text);
            unit4 = getString(R.string.heart_rate_range_unit_text);
        } else if (dataType == 2) { // 步数
            // Only type 2 swaps to the line chart here; the other types keep the visibility set by
            // the layout.
            lineChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            barColor = ContextCompat.getColor(requireContext(), R.color.green_00D18F);
            caption1 = getString(R.string.total_step_text);
            caption2 = getString(R.string.average_step);
            caption3 = getString(R.string.mails);
            caption4 = getString(R.string.kaluli);
            unit1 = getString(R.string.step);
            unit2 = getString(R.string.step);
            unit3 = "KM";
            unit4 = "kcal";
        } else if (dataType == 3) { // 睡眠血氧
            barColor = ContextCompat.getColor(requireContext(), R.color.purple_9B4AFF);
            caption1 = getString(R.string.average_sleep_blood_oxygen_range);
            caption2 = getString(R.string.average_sleep_blood_oxygen_text);
            caption3 = getString(R.string.max_blood_oxygen);
            caption4 = getString(R.string.min_blood_oxygen);
            unit1 = "%";
            unit2 = "%";
            unit3 = "%";
            unit4 = "%";
        }
        binding.tvContent1.setText(caption1);
        binding.tvContent2.setText(caption2);
        binding.tvContent3.setText(caption3);
        binding.tvContent4.setText(caption4);
        binding.tvUnit1.setText(unit1);
        binding.tvUnit2.setText(unit2);
        binding.tvUnit3.setText(unit3);
        binding.tvUnit4.setText(unit4);
        // 初始化条目列表
        barEntries = new ArrayList<>();
        hourlyEntries = new ArrayList<>();
        ArrayList<BarEntry> bloodEntries = new ArrayList<>();
        // Starts empty, so the buildEntries call at the end of this method fills every slot with 0
        // before any query result arrives.
        records = new ArrayList<>();
        String captionTitle = getString(R.string.heart_rate);
        if (dataType == 1) {   // 心率
            captionTitle = getString(R.string.heart_rate);
        } else if (dataType == 2) { // 步数
            captionTitle = getString(R.string.step_text);
            binding.llAverage.setVisibility(View.GONE);   // 步数不显示平均值区域
        } else if (dataType == 3) { // 睡眠血氧
            captionTitle = getString(R.string.blood_oxygen_saturation);
        }
        ((FocusTextView)binding.clRegisterTopbar.tvTitle).setText(captionTitle);
        binding.clRegisterTopbar.ivBack.setOnClickListener(new FragmentClickListener(this, 4));
        binding.tvShowTime.setText(DateUtils.formatDate(selectedTime));

        // 初始化 DslTabLayout
        DslTabLayout tabLayout = binding.tabLayout;
        // Kotlin lambda applied to the tab config; its only job is to register a
        // TabSelectListener, built with this fragment, for tab index changes.
        Function1 configurator = new Function1() {
            @Override
            public Object invoke(Object o) {
                DslTabLayoutConfig tabConfig = (DslTabLayoutConfig) o;
                tabConfig.setOnSelectIndexChange(new TabSelectListener(HealthDataFragment.this));
                return null;
            }
        };
        Objects.requireNonNull(tabLayout);
        // Creates a config when the layout has none, so the listener below always has a config to
        // attach to.
        if (tabLayout.getTabLayoutConfig() == null) {
            tabLayout.setTabLayoutConfig(new DslTabLayoutConfig(tabLayout));
        }

        DslTabLayoutConfig invoke = tabLayout.getTabLayoutConfig();
        if (invoke != null) {
            configurator.invoke(invoke);
        }
        tabLayout.getDslSelector().updateStyle();
        binding.ivPrevious.setOnClickListener(new ScanClickListener(this, 4));
        binding.ivNext.setOnClickListener(new PermissionClickListener(this, 6));

        // -------------------- 柱状图 --------------------
        // 图表描述
        barChart.getDescription().setEnabled(false);
        // Touch and pinch zoom are off, so the bar chart only displays data.
        barChart.setTouchEnabled(false);
        // 31 equals the largest slot count any range builds, a 31-day month (day 24, week 7, year
        // 12).
        barChart.setMaxVisibleValueCount(31);

        // 无描述
        barChart.getDescription().setEnabled(false);
        // 禁用缩放
        barChart.setPinchZoom(false);
        barChart.setSelected(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getAxisLeft().setEnabled(false);
        // 图例配置
        barChart.getLegend().setEnabled(false);
        barChart.setExtraBottomOffset(20f);

        // X轴配置
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(13f);
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_999));
        // Granularity 1 keeps x labels on whole slot indexes, which all the index-based formatters
        // expect.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Slots sit at 0, 1, 2 and so on, so this -0.5 start, paired with the x.5 maximums in
        // configureXAxis, leaves half a slot of margin around the outer bars.
        xAxis.setAxisMinimum(-0.5f);
        // Applies the range-dependent maximum, label count and formatter; at this point timeRange
        // is still the day view unless it was changed earlier.
        configureXAxis();

        // Y轴配置
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Bars grow from 0 even when every value is large.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setSpaceBottom(0f);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setZeroLineWidth(0f);
        rightAxis.setTextSize(11f);

        // 图例配置
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);

        // ---- 折线图样式配置 ----
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        // 24 matches the hourly points of the day view, the only range in which refreshChart fills
        // this chart.
        lineChart.setMaxVisibleValueCount(24);
        lineChart.setPinchZoom(false);
        lineChart.setSelected(false);
        lineChart.setDrawBorders(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        // The line chart is display only as well: no touch, drag or scale.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setExtraBottomOffset(20f);
        // X轴配置
        XAxis xAxis1 = lineChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setTextSize(13f);
        xAxis1.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_999));
        xAxis1.setGranularity(1f);
        xAxis1.setGranularityEnabled(true);
        xAxis1.setAxisMinimum(-0.5f);
        // A fixed 0 to 23 hour axis, because the line chart is drawn only for the day view.
        xAxis1.setAxisMaximum(23.5f);
        xAxis1.setLabelCount(10);
        xAxis1.setValueFormatter(new HourAxisFormatter());

        // Y轴配置
        YAxis leftAxis1 = lineChart.getAxisLeft();
        leftAxis1.setLabelCount(8, false);
        leftAxis1.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis1.setSpaceTop(15f);
        leftAxis1.setAxisMinimum(0f);

        YAxis rightAxis1 = lineChart.getAxisRight();
        rightAxis1.setDrawGridLines(false);
        rightAxis1.setLabelCount(8, false);
        rightAxis1.setAxisMinimum(0f);
        rightAxis1.setSpaceBottom(0f);
        rightAxis1.setSpaceTop(15f);
        rightAxis1.setAxisMinimum(0f);
        rightAxis1.setZeroLineWidth(0f);
        rightAxis1.setDrawZeroLine(false);
        rightAxis1.setTextSize(11f);

        // 图例配置
        Legend legend1 = lineChart.getLegend();
        legend1.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend1.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend1.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend1.setDrawInside(false);
        legend1.setForm(Legend.LegendForm.SQUARE);
        legend1.setFormSize(9f);
        legend1.setTextSize(11f);
        legend1.setXEntrySpace(4f);

        // -------------------- 数据加载 --------------------
        buildEntries();   // 先根据数据准备好barEntries
        refreshChart();   // 最后根据barEntries数据更新图表数据
        initView();       // 数据类型已设置，首次查询
    }

    @Override
    public final void initView() {
        // Window for the DAO queries. Only the week case uses end; the day, month and year queries
        // take just the start.
        long start = 0;
        long end;
        // Any other timeRange leaves start and end at 0. No inner case then matches, so an empty
        // list is posted.
        switch (timeRange) {
            case 1: // 日
                start = DateUtils.startOfDay(selectedTime);
                end = 0;
                break;
            case 2: // 周
                start = DateUtils.startOfWeek(selectedTime);
                // 查询区间的结束时间
                Calendar weekEnd = Calendar.getInstance();
                weekEnd.setTimeInMillis(selectedTime);
                weekEnd.set(Calendar.HOUR_OF_DAY, 23);
                weekEnd.set(Calendar.MINUTE, 59);
                weekEnd.set(Calendar.SECOND, 59);
                weekEnd.set(Calendar.MILLISECOND, 999);
                int dayOfWeek = weekEnd.get(Calendar.DAY_OF_WEEK);
                if (dayOfWeek != Calendar.SUNDAY) {
                    weekEnd.add(Calendar.DAY_OF_MONTH, 8 - dayOfWeek);
                }
                end = weekEnd.getTimeInMillis();
                break;
            case 3: // 月
                start = DateUtils.startOfMonth(selectedTime);
                end = 0;
                break;
            case 4: // 年
                start = DateUtils.startOfYear(selectedTime);
                end = 0;
                break;
            default:
                end = 0;
                break;
        }
        List list;
        MutableLiveData liveData;
        // Each type reads its own DAO and posts into its own LiveData: 1 uses the blood-pressure
        // DAO into heartData, 2 the SpO2 DAO into stepData, and 3 the heart-rate DAO into
        // bloodOxData.
        switch (viewModel.dataType) {
            case 1: // 心率
                list = new ArrayList<>();
                switch (timeRange) {
                    case 1:
                        list = DataRepository.getInstance().getBloodPressureDao().getStatisticsByDay(start);
                        break;
                    case 2:
                        list = DataRepository.getInstance().getBloodPressureDao().getStatisticsBetween(start, end);
                        break;
                    case 3:
                        list = DataRepository.getInstance().getBloodPressureDao().getDayStatisticsByMonth(start);
                        break;
                    case 4:
                        list = DataRepository.getInstance().getBloodPressureDao().getStatisticsByYear(start);
                        break;
                }
                liveData = viewModel.heartData;
                break;
            case 2: // 步数
                list = new ArrayList<>();
                switch (timeRange) {
                    case 1:
                        list = DataRepository.getInstance().getSpo2Dao().getRawByDay(start);
                        break;
                    case 2:
                        list = DataRepository.getInstance().getSpo2Dao().getDayStatisticsBetween(start, end);
                        break;
                    case 3:
                        list = DataRepository.getInstance().getSpo2Dao().getDayStatisticsByMonth(start);
                        break;
                    case 4:
                        list = DataRepository.getInstance().getSpo2Dao().getMonthStatisticsByYear(start);
                        break;
                }
                liveData = viewModel.stepData;
                break;
            case 3: // 睡眠血氧
                list = new ArrayList<>();
                switch (timeRange) {
                    case 1:
                        list = DataRepository.getInstance().getHeartRateDao().getByDay(start);
                        break;
                    case 2:
                        list = DataRepository.getInstance().getHeartRateDao().getDayStatisticsBetween(start, end);
                        break;
                    case 3:
                        list = DataRepository.getInstance().getHeartRateDao().getDayStatisticsByMonth(start);
                        break;
                    case 4:
                        list = DataRepository.getInstance().getHeartRateDao().getMonthStatisticsByYear(start);
                        break;
                }
                liveData = viewModel.bloodOxData;
                break;
            // Unknown types post nothing and leave every LiveData untouched.
            default:
                return;
        }
        // LiveData.setValue must run on the main thread and delivers the list to the active
        // observers registered in initListener; the DAO call above also runs on this thread.
        liveData.setValue(list);
    }

    @Override
    public final void initListener() {
        // Observers are bound to this fragment's lifecycle. Each LiveData has its own callback
        // object, so a result reaches only the handler for its type.
        viewModel.heartData.observe(this, new ObserverCallback(this, 6));
        viewModel.stepData.observe(this, new MultiCallback(this, 1));
        viewModel.bloodOxData.observe(this, new ResultConsumer(this, 1));
    }

    // 根据时间范围设置X轴范围、标签数量和标签格式
    // 日：0-23  小时
    // 周：星期
    // 月：1-31  日期
    // 年：1-12  月份
    public final void configureXAxis() {
        // Only the maximum, label count and formatter change per range; the -0.5 minimum set in
        // initData applies to all of them.
        XAxis xAxis = barChart.getXAxis();
        switch (timeRange) {
            case 1: // 日
                xAxis.setAxisMaximum(23.5f);
                xAxis.setLabelCount(10);
                xAxis.setValueFormatter(new HourAxisFormatter());
                break;
            case 2: // 周
                xAxis.setAxisMaximum(6.5f);
                xAxis.setLabelCount(7);
                // Labels slot 0 as Monday through slot 6 as Sunday; any value outside 0 to 6 shows
                // Monday.
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public final String getFormattedValue(float value) {
                        int day = (int) value;
                        switch (day) {
                            case 0: return context.getString(R.string.monday_text);
                            case 1: return context.getString(R.string.tuesday_text);
                            case 2: return context.getString(R.string.wednesday_text);
                            case 3: return context.getString(R.string.thursday_text);
                            case 4: return context.getString(R.string.friday_text);
                            case 5: return context.getString(R.string.saturday_text);
                            case 6: return context.getString(R.string.sunday_text);
                            default: return context.getString(R.string.monday_text);
                        }
                    }
                });
                break;
            case 3: // 月
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectedTime);
                // Uses the length of selectedTime's month. Example: February in a non-leap year
                // gives 28, so the axis ends at 27.5 and slots 0 to 27 are labelled 1 to 28 by
                // DayAxisFormatter.
                float max = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                xAxis.setAxisMaximum(max - 0.5f);
                xAxis.setLabelCount(10);
                xAxis.setValueFormatter(new DayAxisFormatter());
                break;
            case 4: // 年
                // Twelve month slots, 0 to 11, labelled 1 to 12 by MonthAxisFormatter.
                xAxis.setAxisMaximum(11.5f);
                xAxis.setLabelCount(12);
                xAxis.setValueFormatter(new MonthAxisFormatter());
                break;
        }
    }

    public final void buildEntries() {
        // Cleared first so slots from a previous range do not linger; outside the day view
        // hourlyEntries ends up empty.
        barEntries.clear();
        hourlyEntries.clear();
        switch (timeRange){
            case 1:
                // 处理日数据 - 预创建24个条目
                long startOfDay = DateUtils.startOfDay(selectedTime);
                // 24 hourly slots. Each starts at 0 and takes the value of a record whose time
                // lies in [startOfDay + i hours, startOfDay + (i + 1) hours). When several records
                // match, the last one in list order wins, because each match overwrites the slot.
                for (int i = 0; i < 24; i++) {
                    barEntries.add(new BarEntry(i, 0));
                    hourlyEntries.add(new Entry(i, 0));
                    for (int j = 0; j < records.size(); j++) {
                        if (records.get(j).time >= startOfDay + i * 60 * 60 * 1000 && records.get(j).time < startOfDay + (i + 1) * 60 * 60 * 1000) {
                            barEntries.set(i, new BarEntry(i, records.get(j).value));
                            hourlyEntries.set(i, new Entry(i, records.get(j).value));
                        }
                    }
                }
                // 创建插值后的新条目列表
                ArrayList<Entry> interpolated = new ArrayList<>(hourlyEntries.size());
                for (int i = 0; i < hourlyEntries.size(); i++) {
                    interpolated.add(new Entry(0, 0));
                }
                double lastValid = 0;
                int lastValidIndex = -1;
                for (int i = 0; i < hourlyEntries.size(); i++) {
                    if (hourlyEntries.get(i).getY() != 0) {
                        interpolated.set(i, hourlyEntries.get(i));
                        lastValid = hourlyEntries.get(i).getY();
                        lastValidIndex = i;
                    } else {
                        if (lastValidIndex != -1) {
                            // 寻找下一个有效值
                            int nextValidIndex = hourlyEntries.size();
                            for (int j = i + 1; j < hourlyEntries.size(); j++) {
                                if (hourlyEntries.get(j).getY() != 0) {
                                    nextValidIndex = j;
                                    break;
                                }
                            }
                            if (nextValidIndex < hourlyEntries.size()) {
                                // 如果找到下一个有效值，进行线性插值
                                float nextValid = hourlyEntries.get(nextValidIndex).getY();
                                float last = (float) lastValid;
                                // Example: 10 at hour 2 and 40 at hour 5 give (40 - 10) / (5 - 2)
                                // = 10 per hour, so hour 3 becomes 20 and hour 4 becomes 30.
                                float interpolatedValue = (nextValid - last) / (nextValidIndex - lastValidIndex) * (i - lastValidIndex) + last;
                                interpolated.set(i, new Entry(i, interpolatedValue));
                            } else {
                                // 如果没有下一个有效值，设置为0
                                interpolated.set(i, new Entry(i,0));
                            }
                        }
                    }
                }
                // barEntries keeps the raw hourly values; only the line data gets the filled gaps.
                hourlyEntries = interpolated;
                break;
            case 2:
                // 处理周数据 - 保留7个条目
                long startOfWeek = DateUtils.startOfWeek(selectedTime);
                // Seven day slots from startOfWeek, each 86,400,000 ms long. As in the day view,
                // the last matching record in each slot wins.
                for (int i = 0; i < 7; i++) {
                    barEntries.add(new BarEntry(i, 0));
                    for (int j = 0; j < records.size(); j++) {
                        if (records.get(j).time >= startOfWeek + i * 24 * 60 * 60 * 1000 && records.get(j).time < startOfWeek + (i + 1) * 24 * 60 * 60 * 1000) {
                            barEntries.set(i, new BarEntry(i, records.get(j).value));
                        }
                    }
                }
                AppLog.log("WeekineValues", barEntries.toString());
                break;
            case 3:
                // 处理月数据 - 按当月天数创建条目
                long selectedTime = this.selectedTime;
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(selectedTime);
                // The slot count follows the real length of the selected month, matching the days
                // - 0.5 axis maximum set in configureXAxis.
                int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                long startOfMonth = DateUtils.startOfMonth(this.selectedTime);
                for (int i = 0; i < days; i++) {
                    barEntries.add(new BarEntry(i, 0));
                    for (int j = 0; j < records.size(); j++) {
                        // The L suffixes keep the day arithmetic in long.
                        if (records.get(j).time >= startOfMonth + i * 24L * 60L * 60L * 1000L && records.get(j).time < startOfMonth + (i + 1) * 24L * 60L * 60L * 1000L) {
                            barEntries.set(i, new BarEntry(i, records.get(j).value));
                        }
                    }
                }
                break;
            case 4:
                // 处理年数据 - 保留12个条目
                long selectedTime2 = this.selectedTime;
                Calendar cal2 = Calendar.getInstance();
                cal2.setTimeInMillis(selectedTime2);
                // Lengths of the selected year's months, so each month slot spans its real number
                // of days; in a leap year February gets 29.
                int[] days1 = new int[12];
                int currentYear = cal2.get(Calendar.YEAR);
                for (int month = 0; month < 12; month++) {
                    // Day 1 is used because Calendar is lenient by default. Setting only the month
                    // while the day is, say, the 31st would roll a 30-day month over into the next
                    // month.
                    cal2.set(currentYear, month, 1);  // 每月的1日
                    days1[month] = cal2.getActualMaximum(Calendar.DAY_OF_MONTH);
                }
                long startOfYear = DateUtils.startOfYear(this.selectedTime);
                for (int i = 0; i < 12; i++) {
                    barEntries.add(new BarEntry(i, 0));
                    for (int j = 0; j < records.size(); j++) {
                        // startOfYear is moved forward after each month, so the window for slot i
                        // runs from the start of month i for that month's length.
                        if (records.get(j).time >= startOfYear && records.get(j).time < startOfYear + days1[i] * 24L * 60L * 60L * 1000L) {
                            barEntries.set(i, new BarEntry(i, records.get(j).value));
                        }
                    }
                    // Example: January has 31 days, so February's window starts 31 × 86,400,000 ms
                    // after the start of the year.
                    startOfYear += days1[i] * 24L * 60L * 60L * 1000L;
                }
                break;
        }
    }

    public final void refreshChart() {
        // Only type 2 in the day view is drawn as a line; every other combination of type and
        // range goes to the bar chart.
        if (dataType == 2 && timeRange == 1) {
            // Index of the last non-zero hour after interpolation; it stays 0 when every hour is
            // 0, so only the first point is kept.
            int lastNonZeroIndex = 0;
            for (int i = 0; i < hourlyEntries.size(); i++) {
                if (hourlyEntries.get(i).getY() != 0) {
                    lastNonZeroIndex = i;
                }
            }
            // 创建数据集
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            if (hourlyEntries.size() > 0) {  // 确保有 entries
                ArrayList<Entry> entries2 = new ArrayList<>();
                for (int i2 = 0; i2 < hourlyEntries.size(); i2++) {
                    // The line stops at that hour, so the trailing hours with no data are not
                    // drawn.
                    if (i2 <= lastNonZeroIndex) {
                        entries2.add(hourlyEntries.get(i2));
                    }
                }
                LineDataSet dataSet = new LineDataSet(entries2);
                dataSet.setLineWidth(1f);
                // The area under the line is filled only when some records exist.
                dataSet.setDrawFilled(!records.isEmpty());
                dataSet.setColor(barColor);
                dataSet.setValueTextSize(12f);
                dataSet.setValueFormatter(new IntValueFormatter());
                ArrayList<Integer> labelColors = new ArrayList<>();
                // Only the point at lastNonZeroIndex gets a visible black label, and only if it is
                // non-zero; every other label is transparent, so the chart shows just the latest
                // value.
                for (int j = 0; j < hourlyEntries.size(); j++) {
                    if (hourlyEntries.get(j).getY() == 0 || j != lastNonZeroIndex) {
                        labelColors.add(Color.TRANSPARENT);
                    } else {
                        labelColors.add(Color.BLACK);
                    }
                }
                int color = getResources().getColor(R.color.green_01CFB7);
                // Replaces any existing circle colours with the single green one.
                if (dataSet.getCircleColors() == null) {
                    dataSet.setCircleColors(new ArrayList<>());
                }
                dataSet.getCircleColors().clear();
                dataSet.getCircleColors().add(Integer.valueOf(color));
                dataSet.setValueTextColors(labelColors);
                dataSet.setDrawValues(true);
                dataSets.add(dataSet);
            }
            // 准备数据并绘制
            LineData lineData = new LineData(dataSets);
            lineChart.setData(lineData);
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            lineChart.e();
        } else {
            // 创建数据集
            BarDataSet dataSet = new BarDataSet(barEntries);
            dataSet.setColor(barColor);
            // Value labels appear only in the week view, and ZeroHidingFormatter leaves empty
            // slots there unlabelled.
            dataSet.setDrawValues(timeRange == 2);
            dataSet.setValueTextSize(12f);
            dataSet.setValueFormatter(new ZeroHidingFormatter());
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            // 创建数据对象
            BarData barData = new BarData(dataSets);
            // 根据时间范围设置柱宽
            switch (timeRange) {
                case 1: // 日
                    barData.setBarWidth(0.85f);
                    break;
                case 2: // 周
                    barData.setBarWidth(0.4f);
                    break;
                case 3: // 月
                    barData.setBarWidth(0.85f);
                    break;
                case 4: // 年
                    barData.setBarWidth(0.65f);
                    break;
            }
            // 设置给图表
            barChart.setData(barData);
            // 动态调整视口
            barChart.setFitBars(true);
            // 刷新图表
            barChart.notifyDataSetChanged();
            barChart.invalidate();
            barChart.e();
        }
    }
}
