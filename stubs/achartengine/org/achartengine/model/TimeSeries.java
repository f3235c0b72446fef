/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.model;

import java.util.Date;

public class TimeSeries extends XYSeries {

    public TimeSeries(String title) {
        super(title);
    }

    public void add(Date date, double value) {
        add(date.getTime(), value);
    }
}
