// Stand-in for MPAndroidChart's LineDataSet, written for this app because the library is not served here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A list of entries; of the look settings the app sets, only colour and line width are kept and drawn. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> yVals;
    private int color = Color.BLACK;
    private float lineWidth = 1f;

    /** {@code yVals} may be null, giving an empty set; a given list is copied. The label is not shown. */
    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<Entry>() : new ArrayList<Entry>(yVals);
    }

    @Override public int getEntryCount() { return yVals.size(); }

    @Override public Entry getEntryForIndex(int index) { return yVals.get(index); }

    @Override public void addEntry(Entry e) { yVals.add(e); }

    @Override public int getColor() { return color; }

    @Override public float getLineWidth() { return lineWidth; }

    public void setColor(int color) { this.color = color; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) { }

    public void setCircleColor(int circleColor) { }

    public void setCircleRadius(float circleRadius) { }

    public void setFillAlpha(int fillAlpha) { }

    public void setFillColor(int fillColor) { }

    public void setHighLightColor(int highLightColor) { }

    public void setValueTextColor(int valueTextColor) { }

    public void setValueTextSize(float valueTextSize) { }

    public void setDrawValues(boolean drawValues) { }
}
