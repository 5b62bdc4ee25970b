// Stand-in for MPAndroidChart's Legend, written for this app because the library is not served here.
package com.github.mikephil.charting.components;

/** Legend settings; the stand-in chart does not draw a legend. */
public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, CIRCLE, LINE }

    public void setForm(LegendForm form) { }
}
