/*
 * Holds the views of the Health tab so the fragment can reach them without looking them up again.
 * The constructor stores each view once and adds one alias, stepsText, for the step count. getRoot
 * hands the tab's outer LinearLayout to the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_item1_health (the Health tab), built by HealthFragment.createBinding from the
 * views it looks up.
 */
public final class HealthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The blood-oxygen and heart-rate cards are held as ConstraintLayouts. The constructor takes
   * them in the same order as these fields.
   */
  @NonNull
  public final ConstraintLayout clBlood, clHeartRate;

  /**
   * This field is typed TextView whatever its prefix says, so the view passed in must be a
   * TextView.
   */
  @NonNull
  public final TextView ivExpectedHeartRate;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * These five text fields arrive as the constructor's last five arguments, in the order they are
   * listed here.
   */
  @NonNull
  public final TextView tvBloodO2, tvExpectedBlood, tvExpectedStep, tvHeartRate, tvStep;

  /** tvStep under the name StepUpdateRunnable reads it by. */
  @NonNull
  public final TextView stepsText;

  public HealthBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBlood,
      @NonNull ConstraintLayout clHeartRate, @NonNull TextView ivExpectedHeartRate,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull TextView tvBloodO2,
      @NonNull TextView tvExpectedBlood, @NonNull TextView tvExpectedStep,
      @NonNull TextView tvHeartRate, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.clBlood = clBlood;
    this.clHeartRate = clHeartRate;
    this.ivExpectedHeartRate = ivExpectedHeartRate;
    this.layoutRefresh = layoutRefresh;
    this.tvBloodO2 = tvBloodO2;
    this.tvExpectedBlood = tvExpectedBlood;
    this.tvExpectedStep = tvExpectedStep;
    this.tvHeartRate = tvHeartRate;
    // tvStep and stepsText point to the same TextView, so text set through either name shows in
    // the one step view.
    this.tvStep = stepsText = tvStep;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
