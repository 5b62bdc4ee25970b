// Stand-in for MPAndroidChart's ComponentBase, written for this app because the library is not served here.
package com.github.mikephil.charting.components;

/** Settings shared by Legend, XAxis and YAxis; the stand-in chart draws none of them. */
public abstract class ComponentBase {
    public void setTextColor(int color) { }

    public void setEnabled(boolean enabled) { }
}
