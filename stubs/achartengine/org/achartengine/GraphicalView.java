/*
 * Stand-in for the AChartEngine charting library, which no registry here serves. It has only the
 * members that the app's graph screens call: the series and the dataset keep their points, and
 * GraphicalView draws each series as a line in its renderer's colour. It is not a chart renderer.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.chart.TimeChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Draws each series as square markers joined by lines, scaled to the range of all series, under a
 * grey title; unlike AChartEngine's view, it draws no axes, labels or legend.
 */
public class GraphicalView extends View {
    private final TimeChart chart;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, TimeChart chart) {
        super(context);
        this.chart = chart;
        setMinimumHeight(400);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 400 pixels, whereas AChartEngine's view takes the height its layout
        // gives it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 400);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        XYMultipleSeriesRenderer renderer = chart.getRenderer();
        XYMultipleSeriesDataset dataset = chart.getDataset();
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getBackgroundColor());
        }
        int margin = 40;
        paint.setColor(Color.GRAY);
        paint.setTextSize(24);
        canvas.drawText(renderer.getChartTitle(), margin, margin - 10, paint);

        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        float width = getWidth() - 2 * margin, height = getHeight() - 2 * margin;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            paint.setColor(seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer.getLineWidth());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = margin + (float) (maxX > minX ? (series.getX(i) - minX) / (maxX - minX) * width : width / 2);
                float y = margin + height - (float) (maxY > minY ? (series.getY(i) - minY) / (maxY - minY) * height : height / 2);
                canvas.drawRect(x - 4, y - 4, x + 4, y + 4, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
