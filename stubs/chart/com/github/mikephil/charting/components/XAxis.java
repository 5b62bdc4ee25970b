// Stand-in for MPAndroidChart's XAxis, written for this app because the library is not served here.
package com.github.mikephil.charting.components;

/** X-axis settings; the stand-in chart does not draw the axis itself. */
public class XAxis extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean avoidFirstLastClipping;
    private int spaceBetweenLabels = 4;

    public void setDrawGridLines(boolean enabled) { this.drawGridLines = enabled; }

    public void setAvoidFirstLastClipping(boolean enabled) { this.avoidFirstLastClipping = enabled; }

    public void setSpaceBetweenLabels(int characters) { this.spaceBetweenLabels = characters; }
}
