// Stands for MPAndroidChart's components.Description (not served here). The app only switches it off,
// and it has no text here, so it draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
