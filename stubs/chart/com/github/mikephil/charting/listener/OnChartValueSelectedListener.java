// Stand-in for MPAndroidChart's OnChartValueSelectedListener, written for this app because the library is not served here.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Selection callbacks; the stand-in chart has no touch handling, so it never calls them. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
