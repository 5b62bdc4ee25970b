// Stand-in for MPAndroidChart's LineData, written for this app because the library is not served here.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets and x-axis labels shown by a LineChart. */
public class LineData {
    private final List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
    private final List<String> xVals = new ArrayList<String>();

    public void addDataSet(ILineDataSet set) {
        if (set != null) dataSets.add(set);
    }

    /** The set at {@code index}, or null if there is none. */
    public ILineDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() { return dataSets.size(); }

    /** Adds {@code e} to the set at {@code dataSetIndex}; does nothing if there is no such set. */
    public void addEntry(Entry e, int dataSetIndex) {
        ILineDataSet set = getDataSetByIndex(dataSetIndex);
        if (set != null) set.addEntry(e);
    }

    public void addXValue(String xVal) { xVals.add(xVal); }

    public List<String> getXVals() { return xVals; }

    public int getXValCount() { return xVals.size(); }

    public void setValueTextColor(int color) { }
}
