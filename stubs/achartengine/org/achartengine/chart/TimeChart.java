/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.chart;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class TimeChart {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;

    public TimeChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public XYMultipleSeriesDataset getDataset() {
        return dataset;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return renderer;
    }

    public void setXAxisSmart(boolean smart) {
    }

    /**
     * Ignored here. The library formats the X labels with this pattern.
     */
    public void setDateFormat(String format) {
    }
}
