// Stand-in for MPAndroidChart's XAxis, written for this app because the library is not served here.
package com.github.mikephil.charting.components;

/** X-axis settings; the stand-in chart does not draw the axis itself. */
public class XAxis extends ComponentBase {
    public void setDrawGridLines(boolean enabled) { }

    public void setAvoidFirstLastClipping(boolean enabled) { }

    public void setSpaceBetweenLabels(int characters) { }
}
