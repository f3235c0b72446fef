/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private final List<double[]> points = new ArrayList<double[]>();

    /**
     * The title is dropped. The library keeps it for the legend.
     */
    public XYSeries(String title) {
    }

    public void add(double x, double y) {
        points.add(new double[]{x, y});
    }

    public int getItemCount() {
        return points.size();
    }

    public double getX(int index) {
        return points.get(index)[0];
    }

    public double getY(int index) {
        return points.get(index)[1];
    }
}
