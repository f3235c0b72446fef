/*
 * Fetches the patient's after-food blood sugar readings from the remote service and plots them
 * against date as a single time series. onCreate loads the patient identifiers from
 * Patient_Session and starts getGraphData only when ConnectionDetector reports a connection;
 * otherwise it shows a toast and draws nothing. The task parses the JSON "detail" array off the UI
 * thread, and onPostExecute adds a TimeChart, styled by getRenderer, to chart_container. Any fetch
 * or parse failure produces a null dataset, and then no chart is drawn.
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

public class Patient_bs_after_food_record_graph_activity extends AppCompatActivity {

    // Check Connection
    ConnectionDetector cd;
    /**
     * Checked once in onCreate; it is not rechecked if the connection changes while the screen is
     * open.
     */
    Boolean isInternetPresent = false;
    String patient_name, patient_mobile;
    Patient_Session session;
    private static String url = "https://app-service.example/cpanel/appService.php?";
    private XYMultipleSeriesRenderer multiRenderer;
    private XYMultipleSeriesDataset dataset;
    private XYSeries visitsSeries;
    private XYSeriesRenderer visitsRenderer;
    private GraphicalView mChart;
    LinearLayout graph_layout;
    ProgressDialog pd;
    /**
     * Taken from the session's "password" entry and sent to the service as unique_id.
     */
    String unique_id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_bs_after_food_graph);

        // Initialize session
        session = new Patient_Session(getApplicationContext());
        // Created before the check in onCreate that decides whether the task runs.
        cd = new ConnectionDetector(getApplicationContext());
        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");
        getSupportActionBar().setTitle(session.getDoctorName());

        graph_layout=(LinearLayout) findViewById(R.id.chart_container);
        pd=new ProgressDialog(this);

        // Check INTERNET CONNECTOR
        isInternetPresent = cd.isConnectingToInternet();
        // Without a connection the task never starts, so the container stays empty until the
        // activity is opened again.
        if (isInternetPresent) {
            new getGraphData().execute();
        } else {
            Toast.makeText(getBaseContext(), "Connect to internet to view graph", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Same flow as the blood pressure graph, but it uses the "patient_bs_pp_graph" request id and
     * builds one series.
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



            // appendQueryParameter percent-encodes each value, so names with spaces or "&" arrive
            // as a single parameter.
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_bs_pp_graph")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", patient_name)
                    .appendQueryParameter("patient_mobile", patient_mobile)
                    .build();

            String newUrl = String.valueOf(uri_final);
            Log.d("url 3",url);

            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(newUrl, 1);
            XYMultipleSeriesDataset multipleSeriesDataset;

            try {
                // A null or malformed response, or a missing "detail" array, throws here and ends
                // in the catch, which returns null.
                JSONObject jsonObj = new JSONObject(jsonStr);
                JSONArray contacts = jsonObj.getJSONArray("detail");
                multipleSeriesDataset = new XYMultipleSeriesDataset();

                TimeSeries timeSeries1 = new TimeSeries("Blood Sugar");

                Date date = new Date();
                // Each row needs suger_date as dd-MM-yyyy and value as a numeric string. For
                // example, value "140" adds the point 140 at midnight of that day.
                for (int i = 0; i < contacts.length(); i++) {
                    JSONObject c = contacts.getJSONObject(i);

                    String suger_date = c.getString("suger_date");
                    SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
                    // An unparseable date throws ParseException and discards the whole dataset,
                    // not only this row.
                    Date newDate = spf.parse(suger_date);

                    String value = c.getString("value");

                    // Logs each parsed point as date/value for debugging at error level.
                    Log.e("values : ",newDate+"/"+value);

                    // A non-numeric value throws NumberFormatException and likewise empties the
                    // graph.
                    timeSeries1.add(newDate, Double.parseDouble(value));

                 }

                // This is the only series, so it pairs with the single renderer built in
                // getRenderer.
                multipleSeriesDataset.addSeries(timeSeries1);



            } catch (Exception e) {
                e.printStackTrace();
                // null tells onPostExecute to skip drawing.
                multipleSeriesDataset = null;
            }

            return multipleSeriesDataset;
        }

        @Override
        protected void onPostExecute(XYMultipleSeriesDataset dataset) {
            // Dismissing before the null check closes the dialog whether or not data arrived.
            if(pd.isShowing()){
                pd.dismiss();
            }
            super.onPostExecute(dataset);
            // A failed load leaves the screen blank without telling the user.
            if (dataset == null) {
                return;
            }

            // Each completed task adds a new chart view; earlier ones are not removed.
            TimeChart lc = new TimeChart(dataset, getRenderer());
            GraphicalView graph = new GraphicalView(getApplicationContext(), lc);
            graph_layout.addView(graph);

            // Labels the x axis in the same dd-MM-yyyy form the service uses.
            lc.setXAxisSmart(true);
            lc.setDateFormat("dd-MM-yyyy");


        }
    }

    /**
     * Builds the renderer for the blood sugar chart line.
     *
     * @return the configured renderer
     */
    private XYMultipleSeriesRenderer getRenderer() {
        /*
         * Creating renderer for graph line(s)
         */
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        //color front
        renderer.setApplyBackgroundColor(true);
        // Applied only because setApplyBackgroundColor(true) is set just above.
        renderer.setBackgroundColor(Color.BLACK);
        renderer.setXLabelsColor(Color.YELLOW);
        //margin
        renderer.setMargins(new int[] { 40, 40, 40, 40 });
        //size of label
        renderer.setLabelsTextSize(15);
        //grid
        renderer.setShowGrid(true);
        //scrollable
        renderer.setInScroll(true);
        //graph
        renderer.setChartTitleTextSize(20);
        renderer.setLegendTextSize(15);
        renderer.setAxisTitleTextSize(20);
        renderer.setYLabelsAlign(Paint.Align.LEFT);
        // The title and y-axis title describe the after-food readings and their mg/dL unit.
        renderer.setChartTitle("Patient Blood Sugar After-Food Records");
        renderer.setXTitle("Date");
        renderer.setYTitle("Blood Sugar(mg/dL)");

        /*
         * Creating visits renderer
         */
        XYSeriesRenderer visitsRenderer1 = new XYSeriesRenderer();
        // White line and filled square points for the one blood sugar series.
        visitsRenderer1.setColor(Color.WHITE);
        visitsRenderer1.setPointStyle(PointStyle.SQUARE);
        visitsRenderer1.setFillPoints(true);
        visitsRenderer1.setLineWidth(2);

        // Exactly one series renderer is added, matching the one series added in doInBackground.
        renderer.addSeriesRenderer(visitsRenderer1);
        //zoom icon
        renderer.setZoomButtonsVisible(true);


        return renderer;
    }





}
