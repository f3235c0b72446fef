/*
 * Shows the patient's fasting blood sugar history as a time chart fetched from a web service.
 * onCreate reads the patient's identifiers from the session and starts the getGraphData task only
 * when a connection is reported. The task's background step requests the records as JSON and
 * parses them into one time series. onPostExecute then runs on the UI thread, builds a TimeChart
 * with the style from getRenderer and adds it to the chart container. Any failure while fetching
 * or parsing gives a null dataset, and then no chart is added.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.ConnectionDetector;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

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

public class Patient_bs_fasting_record_graph_activity extends AppCompatActivity {
    private XYMultipleSeriesDataset dataset;
    private XYMultipleSeriesRenderer multiRenderer;

    LinearLayout graph_layout;
    String unique_id, patient_name, patient_mobile;

    Patient_Session session;

    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    ProgressDialog pd;

    private static String url = "https://service.example/dianexus/cpanel/appService.php?";

    private XYSeries visitsSeries;
    private XYSeriesRenderer visitsRenderer;
    private GraphicalView mChart;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_bs_fasting_graph);

        session = new Patient_Session(getApplicationContext());

        cd = new ConnectionDetector(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();
        // The unique_id sent to the service is whatever the session stores under the "password"
        // key.
        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");

        getSupportActionBar().setTitle(session.getDoctorName());

        graph_layout = (LinearLayout) findViewById(R.id.chart_container);
        pd = new ProgressDialog(this);

        /** Loads the graph data only when an internet connection is available */
        isInternetPresent = cd.isConnectingToInternet();
        // Without a connection the task is never started, so the container stays empty and only
        // the toast explains why.
        if(isInternetPresent)
        {
            new getGraphData().execute();
        }
        else
        {
            Toast.makeText(getBaseContext(), "Connect to internet to view graph", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the chart style. It adds exactly one series renderer, which achartengine pairs by
     * index with the single series that doInBackground puts in the dataset, so any extra series
     * there would need a matching renderer here.
     */
    private XYMultipleSeriesRenderer getRenderer() {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        renderer.setApplyBackgroundColor(true);
        renderer.setBackgroundColor(Color.BLACK);
        renderer.setXLabelsColor(Color.YELLOW);
        renderer.setMargins(new int[] { 40, 40, 40, 40 });
        renderer.setLabelsTextSize(15);
        renderer.setShowGrid(true);
        renderer.setInScroll(true);
        renderer.setChartTitleTextSize(20);
        renderer.setLegendTextSize(15);
        renderer.setAxisTitleTextSize(20);
        renderer.setYLabelsAlign(Paint.Align.LEFT);
        renderer.setChartTitle("Patient Blood Sugar Fasting Records");
        renderer.setXTitle("Date");
        renderer.setYTitle("Blood Sugar(mg/dL)");
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(Color.WHITE);
        r.setPointStyle(PointStyle.SQUARE);
        r.setFillPoints(true);
        r.setLineWidth(2);
        renderer.addSeriesRenderer(r);
        renderer.setZoomButtonsVisible(true);
        return renderer;
    }

    /**
     * doInBackground does the network call and JSON parsing off the main thread, and onPostExecute
     * touches views, which must happen on the UI thread.
     */
    public class getGraphData extends AsyncTask<Void, Void, XYMultipleSeriesDataset>
    {
        @Override
        protected void onPreExecute() {
            pd.setMessage("Loading graph...");
            pd.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected XYMultipleSeriesDataset doInBackground(Void... params) {
            XYMultipleSeriesDataset dataset = null;
            // Builds a GET URL with id=patient_bs_fast_graph plus the three session values;
            // appendQueryParameter percent-encodes each value, so spaces or symbols in a name are
            // sent intact.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_bs_fast_graph")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", patient_name)
                    .appendQueryParameter("patient_mobile", patient_mobile)
                    .build();
            String url = String.valueOf(uri_final);
            ServiceHandler servicehandler = new ServiceHandler();
            String str = servicehandler.makeServiceCall(url, 1);
            try {
                // Expects an object whose "detail" array holds entries with a "suger_date" string
                // in dd-MM-yyyy and a numeric "value" string; a non-JSON response throws here and
                // lands in the catch.
                JSONObject obj = new JSONObject(str);
                JSONArray array = obj.getJSONArray("detail");
                dataset = new XYMultipleSeriesDataset();
                TimeSeries series = new TimeSeries("Blood Sugar");
                Date date = new Date();
                // Each entry becomes one point: a "value" of "110" adds 110.0 at midnight of its
                // parsed day. An empty array still yields a dataset with an empty series, so an
                // empty chart is drawn.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject inner_object = array.getJSONObject(i);
                    String date_string = inner_object.getString("suger_date");
                    SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
                    date = dateformat.parse(date_string);
                    String value = inner_object.getString("value");
                    Log.e("values : ",date+"/"+value);
                    series.add(date, Double.parseDouble(value));
                }
                dataset.addSeries(series);
            } catch (Exception e) {
                e.printStackTrace();
                dataset = null;
            }
            return dataset;

        }

        @Override
        protected void onPostExecute(XYMultipleSeriesDataset dataset) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            super.onPostExecute(dataset);
            // A null dataset means the fetch or parse failed; returning here leaves the container
            // empty and shows no message.
            if (dataset == null) {
                return;
            }

            TimeChart lc = new TimeChart(dataset, getRenderer());
            GraphicalView graph = new GraphicalView(getApplicationContext(), lc);
            graph_layout.addView(graph);

            // Lets achartengine choose the tick spacing on the time axis and labels it with the
            // same dd-MM-yyyy pattern the dates were parsed with.
            lc.setXAxisSmart(true);
            lc.setDateFormat("dd-MM-yyyy");
        }
    }

}
