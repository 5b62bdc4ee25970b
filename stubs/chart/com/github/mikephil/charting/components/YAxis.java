// Stand-in for MPAndroidChart's YAxis, written for this app because the library is not served here.
package com.github.mikephil.charting.components;

/** Y-axis settings; LineChart scales values between the left axis' minimum and maximum. */
public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT, RIGHT }

    // Defaults used when the app sets no range.
    private float axisMinimum = 0f;
    private float axisMaximum = 100f;

    public void setDrawGridLines(boolean enabled) { }

    public void setAxisMinValue(float min) { this.axisMinimum = min; }

    public void setAxisMaxValue(float max) { this.axisMaximum = max; }

    public float getAxisMinimum() { return axisMinimum; }

    public float getAxisMaximum() { return axisMaximum; }
}
