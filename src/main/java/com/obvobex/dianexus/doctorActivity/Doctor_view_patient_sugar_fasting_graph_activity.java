/*
 * Fetches a patient's fasting blood sugar readings and plots them by date on a time chart.
 * onCreate splits the comma-separated "patient_name" extra into namePart and mobilePart, takes
 * unique_id from the session, and starts getGraphData. That task sends the request id
 * "patient_bs_fast_graph" with those values, turns each "detail" entry into a point in the dataset
 * field, and reports "success" or "error" to onPostExecute. onPostExecute, on the UI thread,
 * either attaches the chart to chart_container or shows a toast.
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
import android.widget.Toast;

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

public class Doctor_view_patient_sugar_fasting_graph_activity extends AppCompatActivity {

    SessionManager session;
    String unique_id;

    String patient_name, patient_mobile;
    LinearLayout graph_layout;
    ProgressDialog pd;
    /**
     * Query parameters are appended to this base through Uri.Builder, which encodes values, so a
     * name containing spaces or a plus sign reaches the server intact.
     */
    private static String url = "https://api.example/app/cpanel/appService.php?";
    /**
     * Shared between threads: assigned in doInBackground and read in onPostExecute only when the
     * status is "success".
     */
    private XYMultipleSeriesDataset dataset;
    private GraphicalView mChart;
    private XYMultipleSeriesRenderer multiRenderer;
    private XYSeriesRenderer visitsRenderer;
    private XYSeries visitsSeries;
    String namePart, mobilePart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_sugar_fasting_graph);

        Intent itu = getIntent();

        // Holds "name,mobile" until split; afterwards it is replaced by the session value and the
        // request uses namePart and mobilePart instead.
        patient_name= itu.getExtras().getString("patient_name");

        // The extra carries the patient name and mobile separated by a comma
        StringTokenizer tokens = new StringTokenizer(patient_name, ",");

        namePart = tokens.nextToken();
        // A value with no comma has only one token, so this call throws NoSuchElementException and
        // the screen fails to open.
        mobilePart = tokens.nextToken();

        Log.e("1",namePart);
        Log.e("2", mobilePart);

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Only unique_id from the session is sent with the request.
        unique_id = user.get("unique_id");
        patient_name = user.get("patient_name");
        patient_mobile = user.get("patient_mobile");

        getSupportActionBar().setTitle(session.getDoctorName());

        graph_layout = (LinearLayout) findViewById(R.id.chart_container);

        pd = new ProgressDialog(this);
        // Started last so that namePart, mobilePart, unique_id and graph_layout are all set before
        // the worker thread and the result callback use them.
        new getGraphData().execute();
    }

    /**
     * Produces the renderer used by the chart in onPostExecute; its one series renderer pairs by
     * position with the one series added to the dataset.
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
        renderer.setYTitle("Blood Sugar (mg/dL)");
        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(Color.WHITE);
        r.setPointStyle(PointStyle.SQUARE);
        r.setFillPoints(true);
        r.setLineWidth(2);
        renderer.addSeriesRenderer(r);
        renderer.setZoomButtonsVisible(true);
        return renderer;
    }

    public class getGraphData extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            pd.setMessage("Loading graph...");
            // Not cancellable, so the back button cannot dismiss the dialog.
            pd.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            Uri uri_final = Uri.parse(url).buildUpon()
                    .appendQueryParameter("id", "patient_bs_fast_graph")
                    .appendQueryParameter("unique_id", unique_id)
                    .appendQueryParameter("patient_name", namePart)
                    .appendQueryParameter("patient_mobile", mobilePart)
                    .build();

            String url = String.valueOf(uri_final);
            Log.d("url 2", url);

            ServiceHandler sh = new ServiceHandler();
            // A null result here is treated below the same way as the no-record reply.
            String jsonStr = sh.makeServiceCall(url, 1);

            Log.d("response:", ">" + jsonStr);

            String status = "";

            // A null body or the exact no-record message, in any letter case, gives "error" before
            // any JSON parsing.
            if (jsonStr == null || jsonStr.equalsIgnoreCase("{\"message\":\"No Record Fnoud\"}")) {
                status = "error";
            }
            else {

                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // A reply without a "detail" array throws here and ends as "error".
                    JSONArray akey = jsonObj.getJSONArray("detail");


                    // A new dataset for every run, so a reload does not keep points from an
                    // earlier response.
                    dataset = new XYMultipleSeriesDataset();
                    TimeSeries series = new TimeSeries("Blood Sugar");
                    Date d = new Date();

                    String date;
                    Date convertedDate;
                    String value;
                    for (int j = 0; j < akey.length(); j++) {

                        JSONObject inner_object = akey.getJSONObject(j);

                        date = inner_object.getString("suger_date");
                        // Each "suger_date" must read as day-month-year with hyphens; one
                        // unparsable date makes the whole request fail.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        convertedDate = dateFormat.parse(date);

                        value = inner_object.getString("value");
                        Log.e("values : ", convertedDate + "/" + value);
                        // Double.parseDouble accepts text such as "110" or "110.5"; anything
                        // non-numeric throws and fails the whole load.
                        series.add(convertedDate, Double.parseDouble(value));

                    }

                    dataset.addSeries(series);
                    status = "success";
                } catch (Exception e) {
                    e.printStackTrace();
                    status = "error";
                }
            }
            return status;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
            super.onPostExecute(result);
            // Only the exact string "success" draws the chart; an empty "detail" array still
            // reaches here and shows an empty chart, not the toast.
            if (result.equals("success")) {
                TimeChart  lc = new TimeChart(dataset, getRenderer());
                GraphicalView graph = new GraphicalView(getApplicationContext(), lc);
                graph_layout.addView(graph);
                lc.setXAxisSmart(true);
                // The X-axis labels use the same pattern the dates were parsed with.
                lc.setDateFormat("dd-MM-yyyy");




            } else {
                Toast.makeText(getApplicationContext(), "No values for graph available.", Toast.LENGTH_LONG).show();

            }
        }
    }



}
