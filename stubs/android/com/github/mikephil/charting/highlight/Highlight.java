// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) { this.x = x; this.y = y; this.dataSetIndex = dataSetIndex; }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
}
