/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine.chart;

/**
 * Only SQUARE here. The library enum also has CIRCLE, TRIANGLE and others.
 */
public enum PointStyle {
    SQUARE
}
