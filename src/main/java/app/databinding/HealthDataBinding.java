package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.angcyo.tablayout.DslTabLayout;
import com.bririvan.hisport.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_health_data (one metric's history chart). HealthDataFragment inflates it
 * under the name FragmentHealthDataBinding (the subclass); listeners cast to this name.
 */
public class HealthDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TopbarBinding clRegisterTopbar;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ImageView ivPrevious, ivNext;

  /** The date or range shown; dateView is the name the listeners use. */
  @NonNull
  public final TextView tvShowTime, dateView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LineChart lineChart;

  /** The block of the second figure (the average), hidden for steps. */
  @NonNull
  public final LinearLayout llAverage;

  /** The four figures: their captions, values and units. */
  @NonNull
  public final TextView tvContent1, tvContent2, tvContent3, tvContent4, tvValue1, tvValue2,
      tvValue3, tvValue4, tvUnit1, tvUnit2, tvUnit3, tvUnit4;

  /**
   * Every view is required. Any missing id throws a NullPointerException naming it, and the root
   * must be the layout's LinearLayout or the cast fails.
   */
  protected HealthDataBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    clRegisterTopbar = TopbarBinding.bind(need(root, R.id.cl_register_topbar));
    tabLayout = need(root, R.id.tab_layout);
    ivPrevious = need(root, R.id.iv_previous);
    ivNext = need(root, R.id.iv_next);
    // tvShowTime and dateView are the same TextView.
    tvShowTime = dateView = need(root, R.id.tv_show_time);
    barChart = need(root, R.id.bar_chart);
    lineChart = need(root, R.id.line_chart);
    llAverage = need(root, R.id.ll_average);
    tvContent1 = need(root, R.id.tv_content1);
    tvContent2 = need(root, R.id.tv_content2);
    tvContent3 = need(root, R.id.tv_content3);
    tvContent4 = need(root, R.id.tv_content4);
    tvValue1 = need(root, R.id.tv_value1);
    tvValue2 = need(root, R.id.tv_value2);
    tvValue3 = need(root, R.id.tv_value3);
    tvValue4 = need(root, R.id.tv_value4);
    tvUnit1 = need(root, R.id.tv_unit1);
    tvUnit2 = need(root, R.id.tv_unit2);
    tvUnit3 = need(root, R.id.tv_unit3);
    tvUnit4 = need(root, R.id.tv_unit4);
  }

  /**
   * The cast is unchecked. A view of the wrong type fails with ClassCastException at the field
   * assignment, not here.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> T need(View root, int id) {
    View view = root.findViewById(id);
    // getResourceName turns the id into its resource name for the message.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(id)));
    }
    return (T) view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
