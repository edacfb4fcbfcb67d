// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) { this.startColor = startColor; this.endColor = endColor; }

    public int getStartColor() { return startColor; }
    public int getEndColor() { return endColor; }
}
