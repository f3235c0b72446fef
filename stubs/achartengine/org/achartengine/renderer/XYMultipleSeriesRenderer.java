/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    private boolean applyBackgroundColor;
    private int backgroundColor;
    private String chartTitle = "";

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    /**
     * This and the setters below do nothing here: no margins, labels, grid, legend, axis titles or
     * zoom buttons are drawn.
     */
    public void setXLabelsColor(int color) {
    }

    public void setMargins(int[] margins) {
    }

    public void setLabelsTextSize(float size) {
    }

    public void setShowGrid(boolean show) {
    }

    public void setInScroll(boolean inScroll) {
    }

    public void setChartTitleTextSize(float size) {
    }

    public void setLegendTextSize(float size) {
    }

    public void setAxisTitleTextSize(float size) {
    }

    public void setYLabelsAlign(Paint.Align align) {
    }

    public void setXTitle(String title) {
    }

    public void setYTitle(String title) {
    }

    public void setZoomButtonsVisible(boolean visible) {
    }
}
