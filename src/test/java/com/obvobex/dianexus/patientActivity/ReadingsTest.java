/*
 * Drives the patient and doctor screens under Robolectric against a backend started once per
 * class, checking each kind of reading from entry to display. Each test first calls newPatient,
 * which registers a patient with a fresh name and mobile and keeps them in fields that
 * doctorOpensPatient and the assertions read later. Readings are entered through record. The test
 * then waits until the local table reports nothing left to upload. After that, rows and chart read
 * back what the list and graph screens show. The same rows are then read from the doctor's
 * screens, reached through the doctor's record screen for that patient.
 */
package com.obvobex.dianexus.patientActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.Screens;
import com.obvobex.dianexus.databases.Patients_Records;
import com.obvobex.dianexus.doctorActivity.Doctor_view_bp_record_graph_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_bp_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_bs_f_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_bs_pp_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_data_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_lipid_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_record_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_sugar_after_food_graph_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_sugar_fasting_graph_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_view_patient_weight_activity;
import com.obvobex.dianexus.services.SessionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.TimeChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

    /**
     * Seeded from the clock and raised once per newPatient call, so patients from different runs
     * and tests get distinct names and mobiles. The modulo keeps the seed below 10,000,000, inside
     * the eight digits that the mobile is padded to.
     */
    private static int patients = (int) (System.currentTimeMillis() % 10000000);

    /**
     * Set by newPatient and read by doctorOpensPatient and by the assertions, so newPatient must
     * run before either in each test.
     */
    private String name, mobile;

    /**
     * Runs once for the whole class, before any test registers a patient.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    /** Registers a new patient of DOC1001 and opens his utility tools. */
    private Patient_utility_tools newPatient() {
        // Raising the shared counter first gives each call a number that no earlier call in this
        // run used.
        patients++;
        name = "Readings Patient " + patients;
        // The counter padded to eight digits after the "91" prefix gives a ten-digit mobile; for
        // example, 1234567 becomes "9101234567".
        mobile = "91" + String.format("%08d", patients);
        Patient_dashboard_activity dashboard = Screens.registerPatient(name, mobile, "readings" + patients + "@example.com",
                "Nagpur", "440001", "DOC1001");
        // Clears the toasts recorded during registration, so the next Screens.toast() in the test
        // reflects only the record screens.
        ShadowToast.reset();
        Screens.click(dashboard, R.id.patient_utilitytools);
        return Screens.next(dashboard, Patient_utility_tools.class);
    }

    /** Fills a record screen, saves it, leaves it, and gives the utility tools that it opens. */
    private static Patient_utility_tools record(Activity screen, int saveButton, String date, int[] fields, String... values) {
        // The date is typed into the text field directly rather than chosen through the picker.
        Screens.type(screen, R.id.date_edit_text, date);
        // Field ids and values are paired by position, so values needs at least as many entries as
        // fields.
        for (int i = 0; i < fields.length; i++) {
            Screens.type(screen, fields[i], values[i]);
        }
        Screens.click(screen, saveButton);
        // The save must start the utility tools screen; the returned instance is what the caller
        // uses to open its next record screen.
        Patient_utility_tools tools = Screens.next(screen, Patient_utility_tools.class);
        Screens.pause(screen);
        return tools;
    }

    /**
     * Clicks the button on the from screen and gives the activity of the requested class that the
     * click starts.
     */
    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        Screens.click(from, button);
        return Screens.next(from, screen);
    }

    /** The rows that a list screen shows, each as the texts of its row's views. */
    private static List<String> rows(final Activity screen) {
        final ListView list = (ListView) screen.findViewById(android.R.id.list);
        // An empty list never satisfies this wait, so rows suits only screens that are expected to
        // show at least one row.
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view passed in; the cast requires the row
            // to be a ViewGroup.
            android.view.ViewGroup row = (android.view.ViewGroup) adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder();
            collect(row, text);
            // Trimming drops the space that collect adds after the last text, so a row holding
            // "01-03-2024" and "72.5" becomes "01-03-2024 72.5".
            rows.add(text.toString().trim());
        }
        return rows;
    }

    /**
     * Walks the view tree depth-first in child order and appends each TextView's text plus a
     * space. Buttons are TextViews, so their labels are included too. Other leaf views add
     * nothing.
     */
    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The points of each series of a graph screen's chart, as "dd-MM-yyyy=value". */
    private static List<String> chart(Activity screen) throws Exception {
        final LinearLayout container = (LinearLayout) screen.findViewById(R.id.chart_container);
        // The graph screen places its chart view in this container, so the first child appearing
        // means the chart exists.
        Screens.waitUntil(() -> container.getChildCount() > 0);
        // GraphicalView keeps its chart in a private field, which is read here by reflection; the
        // cast assumes the screen draws a TimeChart.
        Field field = GraphicalView.class.getDeclaredField("chart");
        field.setAccessible(true);
        XYMultipleSeriesDataset dataset = ((TimeChart) field.get(container.getChildAt(0))).getDataset();
        List<String> series = new ArrayList<String>();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd-MM-yyyy");
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries points = dataset.getSeriesAt(s);
            StringBuilder text = new StringBuilder();
            // X values are milliseconds and are shown as dates. Y values are doubles, so a reading
            // typed as "71" appears as "71.0", while the list shows "71".
            for (int i = 0; i < points.getItemCount(); i++) {
                text.append(format.format(new java.util.Date((long) points.getX(i)))).append('=').append(points.getY(i)).append(' ');
            }
            // Produces one string per series in dataset order, so a blood pressure chart gives
            // systolic first and diastolic second.
            series.add(text.toString().trim());
        }
        return series;
    }

    /** Opens a record screen's date picker, turns the device, and picks 15-08-2024 in the picker that is shown again. */
    private static void pickDateAfterRotation(Class<? extends Activity> screen) {
        // Built on its own rather than through utility tools, so this check leaves the test's own
        // navigation untouched.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        Screens.click(controller.get(), R.id.date);
        // Recreating the activity simulates turning the device. The picker used below is the
        // latest dialog, which is the one shown after recreation.
        controller.recreate();
        Screens.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 7 appears as 08 in the text field.
        picker.updateDate(2024, 7, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals("15-08-2024", Screens.text(controller.get(), R.id.date_edit_text));
        // Takes the standalone screen through the rest of its lifecycle so that it does not linger
        // into the rest of the test.
        controller.pause().stop().destroy();
    }

    /** Waits until the screen's upload has marked every local row synced. */
    private static void waitForUpload(final java.util.function.Supplier<String> unsynced) {
        // The composeJSON result is compared with the literal text of an empty JSON array, so any
        // row still waiting keeps the loop going.
        Screens.waitUntil(() -> unsynced.get().equals("[]"));
    }

    /** Opens the doctor's record of the current patient, found by the doctor's search. */
    private Doctor_view_patient_record_activity doctorOpensPatient() {
        // Stores a doctor login in the session, so the doctor screens run as that doctor.
        new SessionManager(RuntimeEnvironment.getApplication()).UserLogin("DOC1001", "Dr. Asha Mehta");
        // The doctor's record screen receives the patient as "name,mobile" under the extra
        // "p_name".
        Intent intent = new Intent().putExtra("p_name", name + "," + mobile);
        return Screens.start(Doctor_view_patient_record_activity.class, intent);
    }

    @Test
    public void weightIsRecordedUploadedListedGraphedAndSeenByTheDoctor() throws Exception {
        Patient_utility_tools tools = newPatient();
        Patient_weight_record_activity weight = open(tools, R.id.patient_tools_1, Patient_weight_record_activity.class);
        // Saving with neither a date nor a value must be refused with this toast before anything
        // is recorded.
        Screens.click(weight, R.id.weight_enter_btn);
        assertEquals("Fields cannot be left empty", Screens.toast());
        tools = record(weight, R.id.weight_enter_btn, "01-03-2024", new int[]{R.id.weight_edit_text}, "72.5");
        // Adds a second reading on a later date, opening the record screen from the tools that the
        // first save returned.
        record(open(tools, R.id.patient_tools_1, Patient_weight_record_activity.class), R.id.weight_enter_btn, "08-03-2024",
                new int[]{R.id.weight_edit_text}, "71");
        final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());
        waitForUpload(records::composeJSONweightfromSQLite);

        Patient_view_record_weight_activity history = Screens.start(Patient_view_record_weight_activity.class);
        // The list shows values as typed, so 71 stays "71" here, while the chart below gives
        // "71.0".
        assertEquals(List.of("01-03-2024 72.5", "08-03-2024 71"), rows(history));
        Screens.click(history, R.id.weightGraph);
        assertEquals(List.of("01-03-2024=72.5 08-03-2024=71.0"),
                chart(Screens.next(history, Patient_weight_record_graph_activity.class)));

        Doctor_view_patient_weight_activity doctor = open(doctorOpensPatient(), R.id.button_view_weight,
                Doctor_view_patient_weight_activity.class);
        assertEquals(List.of("01-03-2024 72.5", "08-03-2024 71"), rows(doctor));
    }

    @Test
    public void bloodPressureIsRecordedUploadedListedGraphedAndSeenByTheDoctor() throws Exception {
        Patient_utility_tools tools = newPatient();
        // The picker check uses its own screen instance, before the test's own navigation starts.
        pickDateAfterRotation(Patient_bp_record_activity.class);
        Patient_bp_record_activity bp = open(tools, R.id.patient_tools_2, Patient_bp_record_activity.class);
        // Only the systolic value is filled in, so the date and diastolic fields are still empty
        // and the save must be refused.
        Screens.type(bp, R.id.sys_bp_edit_text, "130");
        Screens.click(bp, R.id.bp_enter_btn);
        assertEquals("Fields cannot be left empty", Screens.toast());
        // Systolic and diastolic ids, reused for both readings in the same order as their values.
        int[] fields = {R.id.sys_bp_edit_text, R.id.di_bp_edit_text};
        tools = record(bp, R.id.bp_enter_btn, "02-03-2024", fields, "130", "85");
        record(open(tools, R.id.patient_tools_2, Patient_bp_record_activity.class), R.id.bp_enter_btn, "09-03-2024", fields, "124", "80");
        final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());
        waitForUpload(records::composeJSONBpfromSQLite);

        Patient_view_bp_record_activity history = Screens.start(Patient_view_bp_record_activity.class);
        assertEquals(List.of("02-03-2024 130 85", "09-03-2024 124 80"), rows(history));
        Screens.click(history, R.id.BPGraph);
        // Two series: first the systolic values, then the diastolic ones.
        assertEquals(List.of("02-03-2024=130.0 09-03-2024=124.0", "02-03-2024=85.0 09-03-2024=80.0"),
                chart(Screens.next(history, Patient_bp_record_graph_activity.class)));

        Doctor_view_patient_bp_activity doctor = open(doctorOpensPatient(), R.id.button_view_bp, Doctor_view_patient_bp_activity.class);
        assertEquals(List.of("02-03-2024 130 85", "09-03-2024 124 80"), rows(doctor));
        // The doctor's graph must hold the same two series as the patient's.
        assertEquals(List.of("02-03-2024=130.0 09-03-2024=124.0", "02-03-2024=85.0 09-03-2024=80.0"),
                chart(open(doctor, R.id.graph_btn, Doctor_view_bp_record_graph_activity.class)));
    }

    @Test
    public void fastingSugarIsRecordedUploadedListedGraphedAndSeenByTheDoctor() throws Exception {
        Patient_utility_tools tools = newPatient();
        pickDateAfterRotation(Patient_bs_fasting_record_activity.class);
        Patient_bs_fasting_record_activity fasting = open(tools, R.id.patient_tools_3, Patient_bs_fasting_record_activity.class);
        Screens.click(fasting, R.id.bs_f_enter_btn);
        assertEquals("Fields cannot be left empty", Screens.toast());
        int[] fields = {R.id.bs_f_edit_text};
        tools = record(fasting, R.id.bs_f_enter_btn, "03-03-2024", fields, "110");
        record(open(tools, R.id.patient_tools_3, Patient_bs_fasting_record_activity.class), R.id.bs_f_enter_btn, "10-03-2024", fields, "98");
        final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());
        waitForUpload(records::composeJSONSugar_fastingfromSQLite);

        // Reaches the fasting list through the view-record screen's button instead of starting it
        // directly.
        Patient_view_record_activity view = Screens.start(Patient_view_record_activity.class);
        Patient_view_sugar_fast_activity history = open(view, R.id.view_sugar_fast, Patient_view_sugar_fast_activity.class);
        assertEquals(List.of("03-03-2024 110", "10-03-2024 98"), rows(history));
        Screens.click(history, R.id.fastGraph);
        assertEquals(List.of("03-03-2024=110.0 10-03-2024=98.0"),
                chart(Screens.next(history, Patient_bs_fasting_record_graph_activity.class)));

        Doctor_view_patient_bs_f_activity doctor = open(doctorOpensPatient(), R.id.button_view_bs_fasting,
                Doctor_view_patient_bs_f_activity.class);
        assertEquals(List.of("03-03-2024 110", "10-03-2024 98"), rows(doctor));
        assertEquals(List.of("03-03-2024=110.0 10-03-2024=98.0"),
                chart(open(doctor, R.id.graph_btn, Doctor_view_patient_sugar_fasting_graph_activity.class)));
    }

    @Test
    public void afterFoodSugarIsRecordedUploadedListedGraphedAndSeenByTheDoctor() throws Exception {
        Patient_utility_tools tools = newPatient();
        pickDateAfterRotation(Patient_bs_pp_record_activity.class);
        Patient_bs_pp_record_activity afterFood = open(tools, R.id.patient_tools_4, Patient_bs_pp_record_activity.class);
        Screens.click(afterFood, R.id.bs_pp_enter_btn);
        assertEquals("Fields cannot be left empty", Screens.toast());
        int[] fields = {R.id.bs_pp_edit_text};
        tools = record(afterFood, R.id.bs_pp_enter_btn, "04-03-2024", fields, "160");
        record(open(tools, R.id.patient_tools_4, Patient_bs_pp_record_activity.class), R.id.bs_pp_enter_btn, "11-03-2024", fields, "142");
        final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());
        waitForUpload(records::composeJSONSugar_fastingafterfromSQLite);

        Patient_view_sugar_after_food_activity history = Screens.start(Patient_view_sugar_after_food_activity.class);
        assertEquals(List.of("04-03-2024 160", "11-03-2024 142"), rows(history));
        Screens.click(history, R.id.BPAfterGraph);
        Patient_bs_after_food_record_graph_activity graph = Screens.next(history, Patient_bs_after_food_record_graph_activity.class);
        assertEquals(List.of("04-03-2024=160.0 11-03-2024=142.0"), chart(graph));
        // renderer reads the chart without waiting, which works because chart above has already
        // waited for it to appear.
        assertEquals("Patient Blood Sugar After-Food Records", renderer(graph).getChartTitle());

        Doctor_view_patient_bs_pp_activity doctor = open(doctorOpensPatient(), R.id.button_view_bs_pp,
                Doctor_view_patient_bs_pp_activity.class);
        assertEquals(List.of("04-03-2024 160", "11-03-2024 142"), rows(doctor));
        assertEquals(List.of("04-03-2024=160.0 11-03-2024=142.0"),
                chart(open(doctor, R.id.graph_btn, Doctor_view_patient_sugar_after_food_graph_activity.class)));
    }

    @Test
    public void lipidsAreRecordedUploadedListedWithTheirRatioAndSeenByTheDoctor() {
        Patient_utility_tools tools = newPatient();
        pickDateAfterRotation(Patient_lipid_record_activity.class);
        // The order of the ids matches the values below: LDL, HDL, total, non-HDL, fasting
        // triglycerides, VLDL.
        int[] fields = {R.id.ldl_edit_text, R.id.hdl_edit_text, R.id.total_edit_text, R.id.non_hdl_edit_text,
                R.id.fast_try_edit_text, R.id.vldl_edit_text};
        tools = record(open(tools, R.id.patient_tools_5, Patient_lipid_record_activity.class), R.id.btn_lipid_enter, "05-03-2024",
                fields, "100", "50", "190", "140", "150", "30");
        record(open(tools, R.id.patient_tools_5, Patient_lipid_record_activity.class), R.id.btn_lipid_enter, "12-03-2024",
                fields, "150", "37.5", "200", "140", "160", "32");
        final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());
        waitForUpload(records::composeJSONlipidfromSQLite);

        List<String> history = rows(Screens.start(Patient_view_lipid_activity.class));
        // The expected Ratio is HDL over LDL: 50/100 gives 0.5 and 37.5/150 gives 0.25.
        assertEquals(List.of("05-03-2024 Total cholesterol 190 HDL 50 LDL 100 VLDL 30 Non-HDL 140 Fasting triglycerides 150 Ratio 0.5",
                "12-03-2024 Total cholesterol 200 HDL 37.5 LDL 150 VLDL 32 Non-HDL 140 Fasting triglycerides 160 Ratio 0.25"), history);

        List<String> doctor = rows(open(doctorOpensPatient(), R.id.button_view_lipid, Doctor_view_patient_lipid_activity.class));
        // The doctor's lipid list must match the patient's row for row.
        assertEquals(history, doctor);
    }

    /**
     * Reads the chart's renderer through the same private field as chart but without waiting, so
     * the chart must already be in the container.
     */
    private static org.achartengine.renderer.XYMultipleSeriesRenderer renderer(Activity screen) throws Exception {
        LinearLayout container = (LinearLayout) screen.findViewById(R.id.chart_container);
        Field field = GraphicalView.class.getDeclaredField("chart");
        field.setAccessible(true);
        return ((TimeChart) field.get(container.getChildAt(0))).getRenderer();
    }

    @Test
    public void historiesComeFromTheServerOnAFreshInstall() {
        Patient_utility_tools tools = newPatient();
        // Saves one reading of each of the five kinds on the same date, each from the tools screen
        // that the previous save returned.
        tools = record(open(tools, R.id.patient_tools_1, Patient_weight_record_activity.class), R.id.weight_enter_btn, "06-03-2024",
                new int[]{R.id.weight_edit_text}, "68");
        tools = record(open(tools, R.id.patient_tools_2, Patient_bp_record_activity.class), R.id.bp_enter_btn, "06-03-2024",
                new int[]{R.id.sys_bp_edit_text, R.id.di_bp_edit_text}, "118", "76");
        tools = record(open(tools, R.id.patient_tools_3, Patient_bs_fasting_record_activity.class), R.id.bs_f_enter_btn, "06-03-2024",
                new int[]{R.id.bs_f_edit_text}, "101");
        tools = record(open(tools, R.id.patient_tools_4, Patient_bs_pp_record_activity.class), R.id.bs_pp_enter_btn, "06-03-2024",
                new int[]{R.id.bs_pp_edit_text}, "139");
        record(open(tools, R.id.patient_tools_5, Patient_lipid_record_activity.class), R.id.btn_lipid_enter, "06-03-2024",
                new int[]{R.id.ldl_edit_text, R.id.hdl_edit_text, R.id.total_edit_text, R.id.non_hdl_edit_text,
                        R.id.fast_try_edit_text, R.id.vldl_edit_text}, "90", "45", "180", "135", "140", "28");
        final Patients_Records records = new Patients_Records(RuntimeEnvironment.getApplication());
        // The five results are joined, so "[][][][][]" holds only once every kind has been
        // uploaded.
        Screens.waitUntil(() -> (records.composeJSONweightfromSQLite() + records.composeJSONBpfromSQLite()
                + records.composeJSONSugar_fastingfromSQLite() + records.composeJSONSugar_fastingafterfromSQLite()
                + records.composeJSONlipidfromSQLite()).equals("[][][][][]"));

        // Deleting the local database leaves the server as the only source for the lists that
        // follow.
        RuntimeEnvironment.getApplication().deleteDatabase("patientsRecords");
        assertEquals(List.of("06-03-2024 68"), rows(Screens.start(Patient_view_record_weight_activity.class)));
        assertEquals(List.of("06-03-2024 118 76"), rows(Screens.start(Patient_view_bp_record_activity.class)));
        assertEquals(List.of("06-03-2024 101"), rows(Screens.start(Patient_view_sugar_fast_activity.class)));
        assertEquals(List.of("06-03-2024 139"), rows(Screens.start(Patient_view_sugar_after_food_activity.class)));
        // 45/90 again gives a ratio of 0.5.
        assertEquals(List.of("06-03-2024 Total cholesterol 180 HDL 45 LDL 90 VLDL 28 Non-HDL 135 Fasting triglycerides 140 Ratio 0.5"),
                rows(Screens.start(Patient_view_lipid_activity.class)));
    }

    @Test
    public void doctorFindsHisPatientsByNameAndByMobile() {
        // Only the registration matters here; the search looks for its name and mobile.
        newPatient();
        new SessionManager(RuntimeEnvironment.getApplication()).UserLogin("DOC1001", "Dr. Asha Mehta");
        Doctor_view_patient_data_activity search = Screens.start(Doctor_view_patient_data_activity.class);
        final ListView list = (ListView) search.findViewById(R.id.patientlist);
        Screens.assertShown(search, R.id.radioname, R.id.radionumber);

        // switching the search back and forth leaves one watcher on each field
        Screens.click(search, R.id.radioname);
        Screens.click(search, R.id.radionumber);
        Screens.click(search, R.id.radioname);
        // The log is captured after the toggling, so only searches made from here on are counted
        // below.
        String logged = Screens.backendLog();
        // Dropping the last two characters makes this a search by a prefix of the name, which may
        // match other patients too.
        String typed = name.substring(0, name.length() - 2);
        Screens.type(search, R.id.filterText, typed);
        Screens.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The prefix may match several patients, so the test only requires this one to be among
        // them.
        assertTrue(Screens.items(list.getAdapter()).contains(name + "," + mobile));

        Screens.click(search, R.id.radionumber);
        Screens.type(search, R.id.filterNumber, mobile);
        // The full mobile must narrow the list to exactly this patient.
        Screens.waitUntil(() -> list.getAdapter().getCount() == 1 && list.getAdapter().getItem(0).equals(name + "," + mobile));
        list.performItemClick(null, 0, 0);
        Doctor_view_patient_record_activity record = Screens.next(search, Doctor_view_patient_record_activity.class);
        Screens.click(record, R.id.button_view_bp);
        // The record screen passes the patient on to the BP screen under the extra "patient_name".
        assertEquals(name + "," + mobile, Screens.next(record, Doctor_view_patient_bp_activity.class).getIntent().getStringExtra("patient_name"));
        // A newly registered patient has no BP readings, which is why this toast appears.
        assertEquals("Patient's bp_date and other details not available.", Screens.toast());

        Screens.type(search, R.id.filterNumber, "0000000000");
        assertEquals("No patients found", Screens.toast());
        // Waits until this number reaches the log, so the requests made since the snapshot have
        // arrived before they are counted.
        Screens.waitUntil(() -> Screens.backendLog().contains("0000000000"));
        String searches = Screens.backendLog().substring(logged.length());
        // split with limit -1 keeps trailing empty parts, so the number of parts minus one is the
        // number of occurrences. One request for the prefix is expected despite the three toggles.
        assertEquals(1, searches.split("patient_name=" + Uri.encode(typed) + " ", -1).length - 1);
        Screens.unreachable(() -> {
            Screens.type(search, R.id.filterNumber, mobile);
            assertEquals("No patients found", Screens.toast());
        });
    }

    @Test
    public void doctorsSugarGraphsSaySoForAPatientWithoutReadings() {
        // Registers the patient without entering any readings.
        newPatient();
        new SessionManager(RuntimeEnvironment.getApplication()).UserLogin("DOC1001", "Dr. Asha Mehta");
        // These graph screens take the patient under "patient_name", not under the "p_name" extra
        // that the record screen uses.
        Intent intent = new Intent().putExtra("patient_name", name + "," + mobile);
        Screens.start(Doctor_view_patient_sugar_fasting_graph_activity.class, intent);
        assertEquals("No values for graph available.", Screens.toast());
        Screens.start(Doctor_view_patient_sugar_after_food_graph_activity.class, intent);
        assertEquals("No values for graph available.", Screens.toast());
    }
}
