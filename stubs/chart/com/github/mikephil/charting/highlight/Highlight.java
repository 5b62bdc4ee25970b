// Stand-in for MPAndroidChart's Highlight, written for this app because the library is not served here.
package com.github.mikephil.charting.highlight;

/** Only named in OnChartValueSelectedListener; the stand-in chart never highlights values. */
public class Highlight {
}
