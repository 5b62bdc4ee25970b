// Stand-in for MPAndroidChart's ComponentBase, written for this app because the library is not served here.
package com.github.mikephil.charting.components;

/** Settings shared by Legend, XAxis and YAxis. */
public abstract class ComponentBase {
    protected int textColor;
    protected boolean enabled = true;

    public void setTextColor(int color) { this.textColor = color; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }
}
