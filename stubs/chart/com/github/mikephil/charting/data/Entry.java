// Stand-in for MPAndroidChart's Entry, written for this app because the library is not served here.
package com.github.mikephil.charting.data;

/** One value of a data set at an x position (index into the chart's x values). */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() { return val; }

    public int getXIndex() { return xIndex; }
}
