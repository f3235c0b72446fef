/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {
    private int color;
    private float lineWidth = 1;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Ignored. Points are always drawn as filled squares.
     */
    public void setPointStyle(PointStyle style) {
    }

    public void setFillPoints(boolean fill) {
    }
}
