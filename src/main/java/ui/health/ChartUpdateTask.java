package ui.health;

/** Shows the health detail screen's four figures (caption1..4) in their value views. */
public final class ChartUpdateTask implements Runnable {
    public final HealthDataFragment fragment;

    public ChartUpdateTask(HealthDataFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This touches views, so it must run on the main thread and only after the four captions are
     * set.
     */
    @Override
    public void run() {
        fragment.binding.tvValue1.setText(fragment.caption1);
        fragment.binding.tvValue2.setText(fragment.caption2);
        fragment.binding.tvValue3.setText(fragment.caption3);
        fragment.binding.tvValue4.setText(fragment.caption4);
    }
}
