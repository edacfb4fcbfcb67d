// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
}
