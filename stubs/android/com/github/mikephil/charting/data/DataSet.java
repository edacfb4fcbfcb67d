// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(0xFF8CEAFF));
    private List<Integer> valueTextColors = new ArrayList<>(Collections.singletonList(0xFF000000));
    private List<GradientColor> gradientColors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 17f;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }
    public int getEntryCount() { return entries.size(); }
    public String getLabel() { return label; }
    public int getColor() { return colors.get(0); }
    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public List<GradientColor> getGradientColors() { return gradientColors; }
    public void setGradientColors(List<GradientColor> colors) { gradientColors = colors; }
    /**
     * Gives null until a formatter is set, unlike MPAndroidChart, which then returns its default
     * formatter. The library also ignores a null passed to setValueFormatter, while this stub
     * stores it.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public int getValueTextColor() { return valueTextColors.get(0); }
    public void setValueTextColor(int color) { valueTextColors = new ArrayList<>(Collections.singletonList(color)); }
    public List<Integer> getValueTextColors() { return valueTextColors; }
    public void setValueTextColors(List<Integer> colors) { valueTextColors = colors; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
