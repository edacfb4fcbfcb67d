// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve: charts
// keep their data and settings; drawing the chart itself is left out (a renderer is not rebuilt here).
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;
    private Typeface valueTypeface;

    public ChartData(List<T> dataSets) { this.dataSets = dataSets == null ? new ArrayList<>() : dataSets; }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getEntryCount();
        return count;
    }
    public Typeface getValueTypeface() { return valueTypeface; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public void setValueTextSize(float size) { for (T set : dataSets) set.setValueTextSize(size); }
    public void setValueTextColor(int color) { for (T set : dataSets) set.setValueTextColor(color); }
    public void setDrawValues(boolean enabled) { for (T set : dataSets) set.setDrawValues(enabled); }
}
