// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) { this.x = x; this.y = y; }
    public Entry(float x, float y, Object data) { this(x, y); this.data = data; }

    public float getX() { return x; }
    public float getY() { return y; }
    public Object getData() { return data; }
}
