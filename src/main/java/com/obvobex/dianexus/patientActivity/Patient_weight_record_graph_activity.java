/*
 * Fetches the patient's weight history from a web service and plots it as a date-against-weight
 * time chart. onCreate reads the patient identifiers from the session and checks connectivity,
 * then starts getGraphData. That task shows a blocking progress dialog, builds the query URL, and
 * parses the JSON reply into a single TimeSeries off the UI thread. onPostExecute dismisses the
 * dialog and, when a dataset came back, adds a chart view to the chart_container layout.
 * getRenderer styles exactly one series, which matches the one series the task adds.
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

public class Patient_weight_record_graph_activity extends AppCompatActivity {

    private XYMultipleSeriesRenderer multiRenderer;
    private org.achartengine.GraphicalView mChart;
    private XYMultipleSeriesDataset dataset;
    private org.achartengine.model.XYSeries visitsSeries;
    private XYSeriesRenderer visitsRenderer;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    Patient_Session session;
    String unique_id,patient_name,patient_mobile;
    LinearLayout graph_layout;
    ProgressDialog pd;
    /**
     * Base address ending in "?"; Uri.buildUpon appends the query parameters to it and encodes
     * their values.
     */
    private static String url = "https://service.example/cpanel/appService.php?";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_weight_record_graph);
        cd = new ConnectionDetector(getApplicationContext());
        session = new Patient_Session(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        // unique_id comes from the session's "password" entry and is sent as the unique_id query
        // parameter below.
        unique_id = user.get("password");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");
        getSupportActionBar().setTitle(session.getDoctorName());
        graph_layout = (LinearLayout)findViewById(R.id.chart_container);
        pd = new ProgressDialog(this);
        isInternetPresent = cd.isConnectingToInternet();
        // Without a connection only a toast is shown, and the chart container stays empty for the
        // life of this screen.
        if (isInternetPresent) {
            new getGraphData().execute();
        } else {
            Toast.makeText(getBaseContext(), "Connect to internet to view graph", Toast.LENGTH_SHORT).show();
        }
    }

    private XYMultipleSeriesRenderer getRenderer() {// This function changes the look and feel of the graph
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();//create an  instance renderer of XYMultipleSeriesRenderer class
        renderer.setApplyBackgroundColor(true);// Enable to change the background color
        renderer.setBackgroundColor(Color.BLACK);//change the background color of the graph
        renderer.setXLabelsColor(Color.YELLOW);// change the color of the X-axis labels of the graph
        renderer.setShowGrid(true);//show the grid lines are parallel to the X and Y-axis of the graph
        renderer.setMargins(new int[]{40, 40, 40, 40});// Set the margins of the graph (top, left, bottom, right)
        renderer.setLabelsTextSize(15);//specifies the size of the X and Y-axis lable text of the graph
        renderer.setShowGrid(true);// show the grid lines are parallel to the X and Y-axis of the graph
        renderer.setInScroll(true);//the chart is placed inside a scroll view
        renderer.setChartTitleTextSize(20);
        renderer.setLegendTextSize(15);
        renderer.setAxisTitleTextSize(20);
        renderer.setYLabelsAlign(Paint.Align.LEFT);
        renderer.setYLabelsAlign(Paint.Align.LEFT);
        renderer.setChartTitle("Date-Weight ");
        renderer.setXTitle("Date");
        renderer.setYTitle("Weight");

        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(Color.WHITE);
        r.setPointStyle(PointStyle.SQUARE);
        r.setFillPoints(true);
        r.setLineWidth(2);

        // achartengine matches series renderers to dataset series by index, so this single
        // renderer styles the single TimeSeries built in doInBackground.
        renderer.addSeriesRenderer(r);
        renderer.setZoomButtonsVisible(true);
        return renderer;
    }


    /**
     * Runs on an AsyncTask: onPreExecute and onPostExecute on the UI thread, doInBackground on a
     * worker thread, so only onPostExecute touches graph_layout.
     */
    public class getGraphData extends AsyncTask<Void,Void,XYMultipleSeriesDataset> {
        @Override
        protected void onPreExecute() {
            pd.setMessage("Loading graph...");
            pd.setCancelable(false);
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected XYMultipleSeriesDataset doInBackground(Void... params) {

            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_weight_graph")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", patient_name)
                    .appendQueryParameter("patient_mobile", patient_mobile).build();

            String url = String.valueOf(uri_final);
            ServiceHandler sh = new ServiceHandler();
            // The reply string goes straight to the JSON parser, so any failure to fetch or parse
            // it ends in the catch block.
            String jsonStr = sh.makeServiceCall(url, 1);
            XYMultipleSeriesDataset dataset;

            try{

                // Expects an object whose "detail" array holds entries with a "weight_date" string
                // in dd-MM-yyyy form and a "weight" string.
                JSONObject obj= new JSONObject(jsonStr);
                JSONArray array = obj.getJSONArray("detail");
                dataset = new XYMultipleSeriesDataset();
                org.achartengine.model.TimeSeries series = new org.achartengine.model.TimeSeries("Demo");
                Date dateTime=new Date();
                // An empty "detail" array still returns a dataset, so an empty chart is drawn
                // rather than nothing.
                for (int i=0; i<array.length(); i++) {
                    JSONObject inner_object=array.getJSONObject(i);
                    String date = inner_object.getString("weight_date");
                    String inputPattern = "dd-MM-yyyy";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(inputPattern);
                    // SimpleDateFormat parses with the device's default time zone, so each point
                    // sits at local midnight of its day.
                    Date convertedDate = dateFormat.parse(date);
                    String weight = inner_object.getString("weight");

                    Log.e("values : ", convertedDate+ "/"+ weight);

                    // A weight of "72.5" becomes 72.5; a non-numeric weight throws, and the whole
                    // dataset is discarded, not just that row.
                    double weight_float = Double.parseDouble(weight);

                    series.add(convertedDate, weight_float);
                }
                dataset.addSeries(series);

                return dataset;

            }catch(Exception ex){
                ex.printStackTrace();
                dataset=null;
            }
            return dataset;
        }

        @Override
        protected void onPostExecute(XYMultipleSeriesDataset s) {
            // The dialog is dismissed before the null check so it never stays up after a failed
            // load.
            if(pd.isShowing())
                pd.dismiss();
            super.onPostExecute(s);
            // nothing to draw when loading or parsing failed
            if (s == null) {
                return;
            }
            TimeChart  lc= new TimeChart(s,getRenderer());// pass your data as arguments
            GraphicalView graph=new GraphicalView(getApplicationContext(),lc);//graph is an object of Graphical view class
            graph_layout.addView(graph);//graph_layout is the LinearLayout that shows the graph
            lc.setXAxisSmart(true);
            // X-axis labels use the same dd-MM-yyyy pattern the dates were read with.
            lc.setDateFormat("dd-MM-yyyy");
        }
    }
}
