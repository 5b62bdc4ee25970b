// Stand-in for MPAndroidChart's LineDataSet, written for this app because the library is not served here.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with the look settings the app configures; only colour and line width are drawn. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> yVals;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.BLACK;
    private int circleColor = Color.BLACK;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int fillAlpha = 85;
    private int fillColor = Color.BLACK;
    private int highLightColor = Color.BLACK;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private boolean drawValues = true;

    /** {@code yVals} may be null, giving an empty set; a given list is copied. */
    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals == null ? new ArrayList<Entry>() : new ArrayList<Entry>(yVals);
        this.label = label;
    }

    public String getLabel() { return label; }

    public List<Entry> getYVals() { return yVals; }

    @Override public int getEntryCount() { return yVals.size(); }

    @Override public Entry getEntryForIndex(int index) { return yVals.get(index); }

    @Override public void addEntry(Entry e) { yVals.add(e); }

    @Override public int getColor() { return color; }

    @Override public float getLineWidth() { return lineWidth; }

    public void setColor(int color) { this.color = color; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public void setAxisDependency(YAxis.AxisDependency axisDependency) { this.axisDependency = axisDependency; }

    public void setCircleColor(int circleColor) { this.circleColor = circleColor; }

    public void setCircleRadius(float circleRadius) { this.circleRadius = circleRadius; }

    public void setFillAlpha(int fillAlpha) { this.fillAlpha = fillAlpha; }

    public void setFillColor(int fillColor) { this.fillColor = fillColor; }

    public void setHighLightColor(int highLightColor) { this.highLightColor = highLightColor; }

    public void setValueTextColor(int valueTextColor) { this.valueTextColor = valueTextColor; }

    public void setValueTextSize(float valueTextSize) { this.valueTextSize = valueTextSize; }

    public void setDrawValues(boolean drawValues) { this.drawValues = drawValues; }
}
