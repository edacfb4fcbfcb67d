// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
    private int holeColor;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setHoleColor(int color) { holeColor = color; }
    public int getHoleColor() { return holeColor; }
}
