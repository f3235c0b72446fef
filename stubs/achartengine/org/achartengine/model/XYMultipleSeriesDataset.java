/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> series = new ArrayList<XYSeries>();

    public void addSeries(XYSeries xySeries) {
        series.add(xySeries);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public XYSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
