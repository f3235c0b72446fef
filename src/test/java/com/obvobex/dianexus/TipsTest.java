/*
 * Robolectric tests that walk a newly registered patient through the tips screens. Each test opens
 * the tips board, taps through it to the dos, don'ts, exercise, yoga and diet screens, and checks
 * the texts, fonts and images they show. The language spinner on the board is the state the tests
 * share: pick() changes it, and the checks that follow a pick reopen screens from the board so
 * that the new screens are built after the change. The list helpers poll until the asynchronously
 * loaded adapters are set. closeWhileLoading() swaps in a paused AsyncTask executor and puts the
 * default back when it ends, so that later loads run normally.
 */
package com.obvobex.dianexus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvobex.dianexus.database.Database;
import com.obvobex.dianexus.patientActivity.DontActivity;
import com.obvobex.dianexus.patientActivity.DosActivity;
import com.obvobex.dianexus.patientActivity.ExerciseActivity;
import com.obvobex.dianexus.patientActivity.Patient_diabetes_dont;
import com.obvobex.dianexus.patientActivity.Patient_diabetes_dos;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.patientActivity.Patient_exercise_tips;
import com.obvobex.dianexus.patientActivity.Patient_yoga_tips;
import com.obvobex.dianexus.patientActivity.YogaActivity;
import com.obvobex.dianexus.patientActivity.dietTips.Chart_selection;
import com.obvobex.dianexus.patientActivity.dietTips.DietChart_activity;
import com.obvobex.dianexus.patientActivity.dietTips.East_tips;
import com.obvobex.dianexus.patientActivity.dietTips.ImageZoomActivity;
import com.obvobex.dianexus.patientActivity.dietTips.North_tips;
import com.obvobex.dianexus.patientActivity.dietTips.Patient_diet_main_tips;
import com.obvobex.dianexus.patientActivity.dietTips.Patient_diet_selection;
import com.obvobex.dianexus.patientActivity.dietTips.Patient_diet_tips_activity;
import com.obvobex.dianexus.patientActivity.dietTips.Patient_meal_advisor;
import com.obvobex.dianexus.patientActivity.dietTips.South_tips;
import com.obvobex.dianexus.patientActivity.dietTips.West_tips;
import com.obvobex.dianexus.patient_tipsboard.PatientTipsHome;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    /**
     * Runs once, before any test of this class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @Test
    public void patientPicksTheTipsLanguageAndTheTipsScreensFollowIt() {
        // Each test registers under its own mobile number.
        PatientTipsHome home = tipsHome("Lata", "9000000911");
        Patient_diabetes_dos dos = open(home, R.id.tips_dos, Patient_diabetes_dos.class);
        // Before any pick the labels are in English.
        assertEquals("Foot care", Screens.text(dos, R.id.btn_dos_1));
        assertEquals("Hypoglycemia", Screens.text(dos, R.id.btn_dos_2));

        pick(home, "Hindi");
        // Reopened from the board so that this screen is created after the Hindi pick.
        dos = open(home, R.id.tips_dos, Patient_diabetes_dos.class);
        assertEquals("पैरों की देखभाल", Screens.text(dos, R.id.btn_dos_1));
        assertEquals("हाइपोग्लाइसीमिया", Screens.text(dos, R.id.btn_dos_2));
        Patient_diet_main_tips diet = open(home, R.id.tips_diet, Patient_diet_main_tips.class);
        // font() gives the family name that the typeface was created from, here a bundled font
        // file path.
        assertEquals("fonts/KRDV010___hindi_fonts.TTF", font(diet.findViewById(R.id.textView222)));

        pick(home, "Telugu");
        diet = open(home, R.id.tips_diet, Patient_diet_main_tips.class);
        assertEquals("fonts/brhtel.ttf", font(diet.findViewById(R.id.textView222)));
        // The Telugu diet heading and yoga button use two different bundled font files.
        assertEquals("fonts/brhtelrn.ttf", font(open(home, R.id.tips_yoga, Patient_yoga_tips.class).findViewById(R.id.btn_yoga_1)));

        // Unicode labels, and the titles of the screens that they open, are not set in the legacy glyph fonts.
        for (String language : List.of("Hindi", "Marathi", "Tamil", "Kannada", "Telugu", "Bengali")) {
            // For each language, every screen that shows one of the labels below is opened, down
            // to the topic screens behind the exercise, dos and yoga buttons.
            pick(home, language);
            Patient_exercise_tips exercise = open(home, R.id.tips_exercise, Patient_exercise_tips.class);
            dos = open(home, R.id.tips_dos, Patient_diabetes_dos.class);
            Patient_yoga_tips yogaTips = open(home, R.id.tips_yoga, Patient_yoga_tips.class);
            Activity yoga = open(yogaTips, R.id.btn_yoga_2, YogaActivity.class);
            Activity selection = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_1, Patient_diet_selection.class);
            // Nine labels: topic buttons from four menus, the titles of the three topic screens,
            // and the two diet selection buttons.
            for (TextView label : List.<TextView>of(exercise.findViewById(R.id.btn_exercise_2), dos.findViewById(R.id.btn_dos_2),
                    open(exercise, R.id.btn_exercise_2, ExerciseActivity.class).findViewById(R.id.textView55),
                    open(dos, R.id.btn_dos_2, DosActivity.class).findViewById(R.id.foot_text), yoga.findViewById(R.id.textView55),
                    open(home, R.id.tips_dont, Patient_diabetes_dont.class).findViewById(R.id.btn_dont_2), yogaTips.findViewById(R.id.btn_yoga_2),
                    selection.findViewById(R.id.btn_diet_1), selection.findViewById(R.id.btn_diet_2))) {
                // A label counts as Unicode when any character lies in U+0900 to U+0DFF, the block
                // range that starts with Devanagari.
                boolean unicode = label.getText().chars().anyMatch(c -> c >= 0x900 && c <= 0xDFF);
                // String.valueOf turns a null family name into "null", so the prefix test below
                // gives false and does not throw.
                String font = String.valueOf(font(label));
                // Legacy means a bundled font under fonts/ other than the listed names. For
                // example, "fonts/brhtel.ttf" is legacy, a name starting "fonts/MANGAL" is not,
                // and a family without the fonts/ prefix is not.
                boolean legacy = font.startsWith("fonts/") && !font.matches("fonts/(MANGAL|Raavi|shruti|gautami|Kartika|kalinga).*");
                // Fails only for Unicode text set in a legacy font. The message names the
                // language, the text and the font so the failing label can be found.
                assertFalse(language + " " + label.getText() + " " + font, unicode && legacy);
            }
        }
    }

    @Test
    public void tipsBoardSyncsAndShowsItsCaptionsTopicsAndTextsInThePickedLanguage() {
        // Registers directly, not through tipsHome, because the dashboard is needed again below to
        // reopen the board.
        Patient_dashboard_activity dashboard = Screens.registerPatient("Mohan", "9000000912", "mohan.tips@example.com", "Pune", "411001", "DOC1001");
        PatientTipsHome home = open(dashboard, R.id.patient_tipsboard, PatientTipsHome.class);
        // captions() waits until at least two captions are listed.
        assertEquals(List.of("Understanding diabetes", "Healthy eating"), captions(home));
        // The sub-topics and texts sync beside the captions.
        Screens.waitUntil(() -> !new Database(RuntimeEnvironment.getApplication()).getPatientTipsLinks(1, 2, 0).isEmpty());
        // topics() taps the first caption and reads the list in the alert dialog that opens.
        assertEquals(List.of("What is diabetes?", "Checking your blood sugar"), topics(home));
        // Position 1 is the second sub-topic, "Checking your blood sugar". Its text is read from
        // the message of the newest dialog.
        assertEquals("Check your fasting sugar in the morning before you eat or drink anything.", topicText(1));
        // The board is not reopened, so the captions, topics and texts below must follow the pick
        // in place.
        pick(home, "Hindi");
        assertEquals(List.of("डायबिटीज़ को समझें", "स्वस्थ भोजन"), captions(home));
        assertEquals(List.of("डायबिटीज़ क्या है?", "ब्लड शुगर की जाँच"), topics(home));
        assertEquals("सुबह कुछ भी खाने-पीने से पहले फास्टिंग शुगर जाँचें।", topicText(1));

        // Coming back keeps the picked language.
        home = open(dashboard, R.id.patient_tipsboard, PatientTipsHome.class);
        // The reopened board's spinner still holds Hindi, so the pick outlives the screen.
        assertEquals("Hindi", ((Spinner) home.findViewById(R.id.tips_language)).getSelectedItem());
        assertEquals(List.of("डायबिटीज़ को समझें", "स्वस्थ भोजन"), captions(home));
    }

    @Test
    public void patientReadsDiabetesDosAndDonts() {
        PatientTipsHome home = tipsHome("Nisha", "9000000913");
        Patient_diabetes_dos dos = open(home, R.id.tips_dos, Patient_diabetes_dos.class);
        DosActivity footCare = open(dos, R.id.btn_dos_1, DosActivity.class);
        // rows() gives the desc text of each laid-out row of the screen's list.
        assertTrue(rows(footCare, R.id.desc).contains("Look at your feet every day for cuts, blisters, redness or swelling."));
        // The image dialog must show the downloaded bitmap in English as well as in Hindi.
        tapImage(footCare);
        assertTrue(rows(open(dos, R.id.btn_dos_2, DosActivity.class), R.id.desc).contains("Always carry glucose tablets or a sweet snack."));
        Patient_diabetes_dont dont = open(home, R.id.tips_dont, Patient_diabetes_dont.class);
        assertTrue(rows(open(dont, R.id.btn_dont_1, DontActivity.class), R.id.desc).contains("Never walk barefoot, indoors or outdoors."));

        pick(home, "Hindi");
        dos = open(home, R.id.tips_dos, Patient_diabetes_dos.class);
        footCare = open(dos, R.id.btn_dos_1, DosActivity.class);
        assertTrue(rows(footCare, R.id.desc).contains("हर दिन अपने पैरों में कटाव, छाले या लालिमा देखें।"));
        tapImage(footCare);
        dont = open(home, R.id.tips_dont, Patient_diabetes_dont.class);
        assertTrue(rows(open(dont, R.id.btn_dont_2, DontActivity.class), R.id.desc).contains("दवा लेने के बाद भोजन कभी न छोड़ें।"));
        // These run last in the test because they replace the AsyncTask executor until their own
        // reset.
        closeWhileLoading(DosActivity.class, "Foot care");
        closeWhileLoading(DontActivity.class, "Foot care");
    }

    @Test
    public void patientReadsExerciseAndYogaTips() {
        PatientTipsHome home = tipsHome("Ojas", "9000000914");
        Patient_exercise_tips exercise = open(home, R.id.tips_exercise, Patient_exercise_tips.class);
        assertTrue(rows(open(exercise, R.id.btn_exercise_1, ExerciseActivity.class), R.id.desc).contains("Walk briskly for 30 minutes, at least five days a week."));
        assertTrue(rows(open(exercise, R.id.btn_exercise_2, ExerciseActivity.class), R.id.desc).contains("Pedal slowly for the first 10 minutes."));
        Patient_yoga_tips yoga = open(home, R.id.tips_yoga, Patient_yoga_tips.class);
        YogaActivity tree = open(yoga, R.id.btn_yoga_1, YogaActivity.class);
        assertTrue(rows(tree, R.id.desc).contains("Stand tall with your feet together and arms at your sides."));
        // The yoga topic screen shows its tips heading.
        assertEquals(View.VISIBLE, tree.findViewById(R.id.exetipsheading).getVisibility());

        pick(home, "Hindi");
        exercise = open(home, R.id.tips_exercise, Patient_exercise_tips.class);
        assertTrue(rows(open(exercise, R.id.btn_exercise_1, ExerciseActivity.class), R.id.desc).contains("हफ़्ते में पाँच दिन, हर दिन 30 मिनट तेज़ चाल से टहलें।"));
        yoga = open(home, R.id.tips_yoga, Patient_yoga_tips.class);
        assertTrue(rows(open(yoga, R.id.btn_yoga_2, YogaActivity.class), R.id.desc).contains("पैरों को सामने सीधा फैलाकर बैठें।"));

        // Marathi Vrikshasana is listed like the other languages' Vrikshasana, in the Hindi font.
        pick(home, "Marathi");
        tree = open(open(home, R.id.tips_yoga, Patient_yoga_tips.class), R.id.btn_yoga_1, YogaActivity.class);
        assertTrue(rows(tree, R.id.desc).contains("पाय जुळवून सरळ उभे राहा."));
        // Only the first row is checked. Its desc view is found through the laid-out child at
        // index 0.
        assertEquals("fonts/KRDV010___hindi_fonts.TTF", font(((ListView) tree.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.desc)));
        // Its title and heading are Unicode, so not in the legacy Marathi font.
        assertEquals(List.of(false, false), List.of(String.valueOf(font(tree.findViewById(R.id.textView55))).startsWith("fonts/"),
                String.valueOf(font(tree.findViewById(R.id.exetipsheading))).startsWith("fonts/")));
        // The categories are passed as the intent's "category" extra, the same way screen[1] is
        // passed below.
        closeWhileLoading(ExerciseActivity.class, "Walking");
        closeWhileLoading(YogaActivity.class, "Vrikshasana");
    }

    @Test
    public void tipsSayConnectToInternetWhenOfflineOrWithoutContent() {
        PatientTipsHome home = tipsHome("Uma", "9000000918");
        // With Punjabi picked, the foot care screen toasts and leaves its list without an adapter.
        pick(home, "Punjabi");
        DosActivity footCare = open(open(home, R.id.tips_dos, Patient_diabetes_dos.class), R.id.btn_dos_1, DosActivity.class);
        assertEquals("Connect to internet to view the tips", Screens.toast());
        assertNull(((ListView) footCare.findViewById(R.id.list)).getAdapter());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Patient_exercise_tips exercise = open(home, R.id.tips_exercise, Patient_exercise_tips.class);
        // Offline, the tap toasts, starts no topic screen and finishes the exercise menu itself.
        Screens.click(exercise, R.id.btn_exercise_2);
        assertEquals("Connect to internet to view the tips", Screens.toast());
        assertNull(shadowOf(exercise).getNextStartedActivity());
        assertTrue(exercise.isFinishing());

        // A request that reaches no server says the same, through either adapter of each screen.
        Screens.unreachable(() -> {
            // Pairs of a screen class and the category extra it is started with, two categories
            // per screen class.
            Object[][] screens = {{DosActivity.class, "Foot care"}, {DosActivity.class, "pYrW dI dyKBwl"},
                    {DontActivity.class, "Foot care"}, {DontActivity.class, "pYrW dI dyKBwl"}, {ExerciseActivity.class, "Walking"},
                    {ExerciseActivity.class, "clnw"}, {YogaActivity.class, "Vrikshasana"}, {YogaActivity.class, "ivRkS Awsn"},
                    {Patient_diet_tips_activity.class, "Glycemic Index"}, {Patient_diet_tips_activity.class, "SUgr dI mwqrw"}};
            // Each screen is started straight from an intent, not through the board.
            for (Object[] screen : screens) {
                Screens.start(((Class<?>) screen[0]).asSubclass(Activity.class), new Intent().putExtra("category", (String) screen[1]));
                // Dots are stripped so that a toast with or without a trailing period matches the
                // same text.
                assertEquals("Connect to internet to view the tips", Screens.toast().replace(".", ""));
            }
        });
    }

    @Test
    public void patientReadsGlycemicIndexAndFibreDietTips() {
        PatientTipsHome home = tipsHome("Pooja", "9000000915");
        Patient_diet_selection selection = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_1, Patient_diet_selection.class);
        Patient_diet_tips_activity glycemic = open(selection, R.id.btn_diet_1, Patient_diet_tips_activity.class);
        // In the glycemic list, txt_rl4 holds the question and txt_rl3 the answer.
        assertTrue(rows(glycemic, R.id.txt_rl4).contains("What is the glycemic index?"));
        assertTrue(rows(glycemic, R.id.txt_rl3).contains("It shows how fast a food raises blood sugar, on a scale of 0 to 100."));
        // Checked after rows(), which has already set the list's adapter.
        assertRecycledRowShowsDetails(glycemic);
        // The fibre screen from the second diet button is checked through its txt_rl5 view.
        assertTrue(rows(open(selection, R.id.btn_diet_2, Patient_diet_tips_activity.class), R.id.txt_rl5).contains("So blood sugar rises more slowly after a meal."));

        pick(home, "Hindi");
        selection = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_1, Patient_diet_selection.class);
        glycemic = open(selection, R.id.btn_diet_1, Patient_diet_tips_activity.class);
        assertTrue(rows(glycemic, R.id.txt_rl4).contains("ग्लाइसेमिक सूचकांक क्या है"));
        assertRecycledRowShowsDetails(glycemic);
        // In Hindi the fibre statement is matched in txt_rl4.
        assertTrue(rows(open(selection, R.id.btn_diet_2, Patient_diet_tips_activity.class), R.id.txt_rl4).contains("फाइबर शुगर को धीमा करता है"));
        closeWhileLoading(Patient_diet_tips_activity.class, "Glycemic Index");
    }

    @Test
    public void mealAdvisorShowsTheFourZonesAndTheirNutritionCards() {
        PatientTipsHome home = tipsHome("Ravi", "9000000916");
        Patient_meal_advisor advisor = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_2, Patient_meal_advisor.class);
        // The label and the value share one text, and the run of spaces between them is part of
        // the expected string.
        assertEquals("Calories        330", Screens.text(dish(advisor, 0, North_tips.class), R.id.val1));
        assertEquals("Breakfast / Idli Sambar", Screens.text(dish(advisor, 1, South_tips.class), R.id.textView5));
        assertEquals("Calories        320", Screens.text(dish(advisor, 2, East_tips.class), R.id.val1));
        assertEquals("West", Screens.text(dish(advisor, 3, West_tips.class), R.id.textView4));

        pick(home, "Hindi");
        advisor = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_2, Patient_meal_advisor.class);
        North_tips north = dish(advisor, 0, North_tips.class);
        // The Hindi zone title is compared as stored, one of its characters written as a Unicode
        // escape.
        assertEquals("m\u00d9kj", Screens.text(north, R.id.textView4));
        // The North card's values use the same bundled Hindi font file as the diet heading.
        assertEquals("fonts/KRDV010___hindi_fonts.TTF", font(north.findViewById(R.id.val1)));
    }

    @Test
    public void dietChartsShowNorthAndSouthInThePickedLanguageAndZoom() {
        PatientTipsHome home = tipsHome("Sunil", "9000000917");
        Chart_selection charts = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_3, Chart_selection.class);
        // zoom() gives the drawable shown on the chart screen, after checking that the zoom screen
        // shows the same one.
        assertEquals(R.drawable.north_table, zoom(open(charts, R.id.north_chart_btn, DietChart_activity.class)));
        assertEquals(R.drawable.south_table, zoom(open(charts, R.id.south_chart_btn, DietChart_activity.class)));

        pick(home, "Hindi");
        charts = open(open(home, R.id.tips_diet, Patient_diet_main_tips.class), R.id.diet_tips_3, Chart_selection.class);
        // In Hindi the South chart shows its own drawable.
        assertEquals(R.drawable.south_hindi_table, zoom(open(charts, R.id.south_chart_btn, DietChart_activity.class)));
    }

    /** Registers a new patient and opens the tips board from the dashboard. */
    private static PatientTipsHome tipsHome(String name, String mobile) {
        // The email is built from the lowercased name, so tests with different names register
        // different addresses.
        Activity dashboard = Screens.registerPatient(name, mobile, name.toLowerCase() + ".tips@example.com", "Pune", "411001", "DOC1001");
        // Clears the toasts left by registration, so that Screens.toast() later sees only toasts
        // from the tips screens.
        ShadowToast.reset();
        return open(dashboard, R.id.patient_tipsboard, PatientTipsHome.class);
    }

    /**
     * Clicks the button and returns the activity that the click started, as the expected class.
     */
    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        Screens.click(from, button);
        return Screens.next(from, screen);
    }

    /**
     * Selects the language by its position in the spinner's string adapter, so the name must match
     * an entry exactly.
     */
    @SuppressWarnings("unchecked")
    private static void pick(PatientTipsHome home, String language) {
        Spinner spinner = home.findViewById(R.id.tips_language);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(language));
        // Idles so that the selection listener and any reload it starts have run before the caller
        // reads a screen.
        Screens.idle();
    }

    private static List<Object> captions(PatientTipsHome home) {
        ListView board = home.findViewById(R.id.tips_board_list);
        // Polls until the adapter lists more than one caption, because the board fills after the
        // screen opens.
        Screens.waitUntil(() -> board.getAdapter() != null && board.getAdapter().getCount() > 1);
        return Screens.items(board.getAdapter());
    }

    /** Taps the board's first caption and gives the sub-topics that it lists. */
    private static List<Object> topics(PatientTipsHome home) {
        ((ListView) home.findViewById(R.id.tips_board_list)).performItemClick(null, 0, 0);
        // Idles so that the item click has opened its dialog before the dialog is read.
        Screens.idle();
        return Screens.items(ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter());
    }

    /** Taps a sub-topic of the open list and gives the text that it shows. */
    private static String topicText(int position) {
        // Clicks the item in the list of the newest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        Screens.idle();
        // The message is read from whichever alert dialog is newest once the click has been
        // handled.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Waits for the screen's list and gives the text of one view of each row. */
    private static List<String> rows(Activity screen, int textId) {
        // Every topic screen lists its rows in R.id.list.
        ListView list = screen.findViewById(R.id.list);
        Screens.waitUntil(() -> list.getAdapter() != null);
        // Lays out the rows so that getChildCount and getChildAt reflect the adapter's items.
        shadowOf(list).populateItems();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** A row hidden for the last item, whose details are ".", shows the details again when the list reuses it. */
    private static void assertRecycledRowShowsDetails(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        // With no view to reuse, the last item gets a new row, and in that row tips_rl3 is hidden.
        View hidden = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.GONE, hidden.findViewById(R.id.tips_rl3).getVisibility());
        // Passing the hidden row back as the reuse view for item 0 must make tips_rl3 visible
        // again.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, hidden, list).findViewById(R.id.tips_rl3).getVisibility());
    }

    /** Taps the first row's image and waits for the dialog to show the downloaded image. */
    private static void tapImage(Activity screen) {
        ListView list = screen.findViewById(R.id.list);
        // The tap on row 0's icon opens a dialog, and the newest dialog is taken as that one.
        list.getChildAt(0).findViewById(R.id.icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.imageView);
        // Picasso hands its results over in batches 200 ms apart, by the looper clock.
        Screens.waitUntil(() -> {
            // Each poll advances the main looper clock by 200 ms so that the next batch of results
            // is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Done once the bitmap in the dialog is 250 pixels wide.
            return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 250;
        });
    }

    /** Opens the screen with its loading held back, closes it, and checks that its progress dialog closed with it. */
    private static void closeWhileLoading(Class<? extends Activity> screen, String category) {
        // The paused executor holds each submitted task until runAll(), so the screen stays in its
        // loading state.
        PausedExecutorService loading = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loading);
        // setup() creates, starts and resumes the screen, which shows its progress dialog while
        // the held load waits.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent().putExtra("category", category)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Destroying the screen must dismiss the progress dialog even though the load never
        // finished.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        // Runs the held load after the screen is gone, so its result arrives on a destroyed
        // screen.
        loading.runAll();
        Screens.idle();
        // Puts the default executor back for later loads.
        ShadowPausedAsyncTask.reset();
    }

    private static String font(TextView view) {
        // Reads the family name from the shadow of the view's typeface.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    /** Opens a zone of the meal advisor and taps its dish. */
    private static <T extends Activity> T dish(Patient_meal_advisor advisor, int zone, Class<T> card) {
        ExpandableListView zones = advisor.findViewById(R.id.expandableListView);
        // Groups stay expanded between calls on the same advisor, and the flat position below
        // accounts for that.
        zones.expandGroup(zone);
        // Taps the zone's first dish by its flat position. For zone 0 the group is at flat
        // position 0, so its first child is at 1.
        zones.performItemClick(null, zones.getFlatListPosition(ExpandableListView.getPackedPositionForChild(zone, 0)), 0);
        return Screens.next(advisor, card);
    }

    /** Checks the chart shown, taps it and gives the drawable that the zoom screen shows. */
    private static int zoom(DietChart_activity chart) {
        View image = chart.findViewById(R.id.imageView2);
        // The chart is shown as the view's background, and getCreatedFromResId gives the resource
        // it came from.
        int shown = shadowOf(image.getBackground()).getCreatedFromResId();
        ImageZoomActivity zoom = open(chart, R.id.imageView2, ImageZoomActivity.class);
        // The zoom screen's image must come from the same resource as the chart that was tapped.
        assertEquals(shown, shadowOf(((ImageView) zoom.findViewById(R.id.zoom_image)).getDrawable()).getCreatedFromResId());
        return shown;
    }
}
