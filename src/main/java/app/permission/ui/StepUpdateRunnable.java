/*
 * Sets the health screen's step label when run, showing the text when it parses to a positive int
 * and "0" otherwise; non-numeric text throws NumberFormatException.
 */
package app.permission.ui;

import databinding.HealthBinding;

public final class StepUpdateRunnable implements Runnable {
    public final HealthFragment owner;
    public final String text;

    public StepUpdateRunnable(HealthFragment owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        ((HealthBinding) owner.binding).stepsText.setText(
                Integer.parseInt(this.text) > 0 ? this.text : "0"
        );
    }
}
