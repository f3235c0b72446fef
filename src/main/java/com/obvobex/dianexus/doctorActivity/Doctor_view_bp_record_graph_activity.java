/*
 * Fetches a patient's blood pressure readings and draws them as a dated two-line chart. onCreate
 * splits the "patient_name" intent extra into a name part and a mobile part, reads unique_id from
 * the session and starts getGraphData. That task builds the query, fetches JSON off the main
 * thread and turns each "detail" entry into one point on a systolic series and one on a diastolic
 * series. onPostExecute pairs the dataset with getRenderer and adds the chart to chart_container.
 * A null dataset marks a failed load or parse, and then nothing is drawn.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ServiceHandler;
import com.obvobex.dianexus.services.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.chart.TimeChart;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.json.JSONArray;
import org.json.JSONObject;

public class Doctor_view_bp_record_graph_activity extends AppCompatActivity {
    LinearLayout graph_layout;
    /**
     * Base endpoint only; doInBackground appends every query parameter through Uri.Builder, which
     * encodes the values.
     */
    private static String url = "https://clinic-api.example/service/cpanel/appService.php?";

    SessionManager session;
    ProgressDialog pd;

    String unique_id, patient_name,patient_mobile,namePart,mobilePart;

    private GraphicalView mChart;
    private XYMultipleSeriesRenderer multiRenderer;

    private XYMultipleSeriesDataset dataset;
    private XYSeries visitsSeries;
    private XYSeriesRenderer visitsRenderer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_bp_graph);
        Intent intent = getIntent();
        patient_name = intent.getExtras().getString("patient_name");
        // The extra must look like "name,mobile". "Name,12345,x" gives namePart "Name" and
        // mobilePart "12345" and ignores the rest. StringTokenizer skips empty tokens, so ",12345"
        // yields namePart "12345", and then the second nextToken throws NoSuchElementException.
        StringTokenizer tokens = new StringTokenizer(patient_name, ",");
        namePart = tokens.nextToken();
        mobilePart = tokens.nextToken();
        Log.e("1",namePart);
        Log.e("2",mobilePart);

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        unique_id = user.get("unique_id");
        // These session values replace the extra in patient_name; the query sends namePart and
        // mobilePart, not these fields.
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");
        getSupportActionBar().setTitle(session.getDoctorName());
        graph_layout=(LinearLayout) findViewById(R.id.chart_container);

        pd = new ProgressDialog(this);

        // The task reads unique_id, namePart and mobilePart, so they are all set before it starts.
        new getGraphData().execute();

    }

    /**
     * Runs the network request and JSON parsing in doInBackground and returns the dataset, or null
     * on any failure, to onPostExecute on the UI thread.
     */
    public class getGraphData extends AsyncTask<Void, Void, XYMultipleSeriesDataset> {

        @Override
        protected void onPreExecute() {
            pd.setMessage("Loading graph...");
            pd.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected XYMultipleSeriesDataset doInBackground(Void... params) {

            // "id" selects the server action; the other three parameters identify whose readings
            // to return.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id","patient_bp_graph")
                    .appendQueryParameter("unique_id",unique_id)
                    .appendQueryParameter("patient_name",namePart)


                    .appendQueryParameter("patient_mobile",mobilePart)
                    .build();

            // This local url shadows the static base URL and holds the full request address.
            String url = String.valueOf(uri_final);
            ServiceHandler servicehandler = new ServiceHandler();
            String jsonString = servicehandler.makeServiceCall(url,1);
            Log.d("Kiran", url);
            XYMultipleSeriesDataset ds = null;
            try
            {
                // A null or non-JSON response throws here, and the catch turns it into a null
                // dataset.
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jsonarray = jsonObject.getJSONArray("detail");
                ds = new XYMultipleSeriesDataset();

                TimeSeries systolic_bp_graph = new TimeSeries("systolic_bp");
                TimeSeries diastolic_bp_graph = new TimeSeries("diastolic_bp");
                Date convertedDate = new Date();

                for(int i=0;i<jsonarray.length();i++)
                {
                    JSONObject inner_object = jsonarray.getJSONObject(i);
                    String date = inner_object.getString("bp_date");
                    // Dates must be day-month-year with dashes; any other shape throws
                    // ParseException and drops the whole chart.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    convertedDate = dateFormat.parse(date);

                    String sytsolic_bp = inner_object.getString("systolic_bp");
                    String diastolic_bp = inner_object.getString("diastolic_bp");
                    // Readings arrive as strings, so "120" becomes 120.0. A non-numeric value
                    // throws NumberFormatException, and one bad record discards every series.
                    systolic_bp_graph.add(convertedDate,Double.parseDouble(sytsolic_bp));
                    diastolic_bp_graph.add(convertedDate,Double.parseDouble(diastolic_bp));


                }

                // Series order matters: index 0 is systolic and index 1 is diastolic, matched by
                // position to the renderers added in getRenderer.
                ds.addSeries(systolic_bp_graph);
                ds.addSeries(diastolic_bp_graph);


            } catch (Exception e) {
                e.printStackTrace();
                // Null is the only failure signal that onPostExecute checks.
                ds = null;
            }
            return ds;
        }

        @Override
        protected void onPostExecute(XYMultipleSeriesDataset dataset) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            super.onPostExecute(dataset);
            // Nothing to draw when the data could not be loaded
            if (dataset == null) {
                return;
            }
            TimeChart chart = new TimeChart(dataset, getRenderer());
            GraphicalView graph = new GraphicalView(getApplicationContext(), chart);
            graph_layout.addView(graph);
            // X labels use the same day-month-year pattern that the readings were parsed with.
            chart.setXAxisSmart(true);
            chart.setDateFormat("dd-MM-yyyy");
        }
    }

    /**
     * Builds chart-wide styling and one renderer per series. The series renderers must be added in
     * the same order as the dataset's series for the colours to match.
     */
    private XYMultipleSeriesRenderer getRenderer() {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        renderer.setApplyBackgroundColor(true);
        renderer.setBackgroundColor(Color.BLACK);
        renderer.setXLabelsColor(Color.YELLOW);
        // AChartEngine reads margins as top, left, bottom, right.
        renderer.setMargins(new int[] {40, 40, 40, 40});
        renderer.setLabelsTextSize(15);
        renderer.setShowGrid(true);
        renderer.setInScroll(true);

        renderer.setChartTitleTextSize(20);
        renderer.setLegendTextSize(15);
        renderer.setAxisTitleTextSize(20);
        renderer.setYLabelsAlign(Paint.Align.LEFT);
        renderer.setChartTitle("Patient Bp Report");
        renderer.setXTitle("Date");
        renderer.setYTitle("Bp (mmHg)");
        XYSeriesRenderer systolic_renderer = new XYSeriesRenderer();
        systolic_renderer.setColor(Color.BLUE);
        systolic_renderer.setPointStyle(PointStyle.SQUARE);
        systolic_renderer.setFillPoints(true);
        systolic_renderer.setLineWidth(2);

        XYSeriesRenderer diastolic_renderer = new XYSeriesRenderer();
        diastolic_renderer.setColor(Color.WHITE);
        diastolic_renderer.setPointStyle(PointStyle.SQUARE);
        diastolic_renderer.setFillPoints(true);
        diastolic_renderer.setLineWidth(2);

        // The first renderer styles series 0 (systolic, blue) and the second styles series 1
        // (diastolic, white).
        renderer.addSeriesRenderer(systolic_renderer);

        renderer.addSeriesRenderer(diastolic_renderer);

        renderer.setZoomButtonsVisible(true);
        return renderer;
    }

}
