// Stand-in for MPAndroidChart's ILineDataSet, written for this app because the library is not served here.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** What LineData and LineChart need from a line data set. */
public interface ILineDataSet {
    int getEntryCount();

    /** The entry at position {@code index} in the set, in the order added. */
    Entry getEntryForIndex(int index);

    void addEntry(Entry e);

    int getColor();

    /** Line width in dp. */
    float getLineWidth();
}
