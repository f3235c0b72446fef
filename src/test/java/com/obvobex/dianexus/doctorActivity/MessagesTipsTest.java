/*
 * Drives the doctor's messaging, tips and contact screens end to end under Robolectric, against a
 * backend that is started once for the class. Before starting a screen, each test logs in as the
 * doctor or as a patient through the session classes. The helpers flatten a RecyclerView into one
 * string per row by laying it out and joining the text of every TextView in the row, so assertions
 * compare plain strings. Most tests bump the shared run counter first and add it to every message,
 * tip heading and patient name, so rows left by earlier runs or tests can be told apart.
 */
package com.obvobex.dianexus.doctorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.Screens;
import com.obvobex.dianexus.patientActivity.DoctorMessageDisplayActivty;
import com.obvobex.dianexus.patient_tipsboard.PatientTipsHome;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTipsTest {

    /**
     * Seeded from the clock so that separate runs start from different suffixes, and kept below
     * one million so that "93" plus the run padded to eight digits makes a ten-digit phone number;
     * for example, run 4321 gives 9300004321.
     */
    private static int run = (int) (System.currentTimeMillis() % 1000000);

    /**
     * Runs once before any test, so all tests share one backend and whatever data each test leaves
     * behind.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    private static void asDoctor() {
        // Uses the same doctor id that the patients below are registered to, so messages and tips
        // written here reach them.
        new SessionManager(RuntimeEnvironment.getApplication()).UserLogin("DOC2002", "Dr. Rahul Verma");
    }

    private static void asPatient(String name, String city, String pin) {
        // The doctor id matches asDoctor, so the patient screens load this doctor's messages and
        // tips.
        new Patient_Session(RuntimeEnvironment.getApplication())
                .UserLogin(name + "@example.com", "DOC2002", name, "9300000000", "Dr. Rahul Verma", city, pin);
    }

    /** The texts of the rows that a RecyclerView shows, each the texts of its row's views. */
    private static List<String> rows(final RecyclerView list) {
        // Rows can only be read once the screen has set its adapter.
        Screens.waitUntil(() -> list.getAdapter() != null);
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // at a fixed 1000 by 20000 size; the tall height lets every row of a test fit, and rows
        // below it would not be created or read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each text ends in a space, so trim drops the last one; a tip row with its two
            // buttons reads like "Water5 Drink water\n* Edit Delete".
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        // Buttons are TextViews too, so their labels are collected along with the other texts.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        // Walks the children depth first in layout order; a view that is neither a TextView nor a
        // ViewGroup adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static List<String> messagesOf(String name, String city, String pin) {
        asPatient(name, city, pin);
        List<String> messages = new ArrayList<String>();
        // Messages are single words such as "Pin5", so the text before the first space is the
        // message itself.
        for (String row : rows((RecyclerView) Screens.start(DoctorMessageDisplayActivty.class).findViewById(R.id.my_recycler_view))) {
            messages.add(row.substring(0, row.indexOf(" ")));
        }
        return messages;
    }

    /** Sends a message from the send screen, to the kind of target that the radio picks. */
    private static void send(int radio, int target, String value, String message) {
        // Each call starts a fresh send screen, so the radio and fields begin unset.
        SendMassageActivity screen = Screens.start(SendMassageActivity.class);
        ((RadioButton) screen.findViewById(radio)).setChecked(true);
        // A target of 0 goes with the all-patients radio, which has no field to fill.
        if (target != 0) {
            final AutoCompleteTextView field = (AutoCompleteTextView) screen.findViewById(target);
            Screens.waitUntil(() -> field.getAdapter() != null);
            // The value must appear among the field's suggestions, which shows the backend knows
            // the city, pin or name before the message is sent.
            assertTrue(value + " is suggested", items(field.getAdapter()).contains(value));
            field.setText(value);
        }
        Screens.type(screen, R.id.doctor_send_message_text, message);
        Screens.click(screen, R.id.sendMessage_button);
        // A successful send returns to the dashboard, and the confirmation toast is read only
        // after that.
        Screens.waitForNext(screen, Doctor_dashboard_activity.class);
        assertEquals("Message send Succesfully", Screens.toast());
    }

    private static List<Object> items(ListAdapter adapter) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void doctorSendsToAllAndByLocalityPinOrNameAndEachPatientReadsHisOwn() {
        // Bumped first, so every string this test makes carries a suffix no earlier test used.
        run++;
        String city = "Surat" + run, pin = "39" + run, name = "Nisha" + run;
        // Three patients, each reachable by one kind of target only: Arun by city, Bela by pin and
        // Nisha by name. All three belong to the same doctor, so each also gets the message sent
        // to all.
        Screens.registerPatient("Arun" + run, "93" + String.format("%08d", run), "arun" + run + "@example.com", city, "395001", "DOC2002");
        Screens.registerPatient("Bela" + run, "94" + String.format("%08d", run), "bela" + run + "@example.com", "Vapi", pin, "DOC2002");
        Screens.registerPatient(name, "95" + String.format("%08d", run), "nisha" + run + "@example.com", "Vapi", "396191", "DOC2002");
        asDoctor();
        SendMassageActivity screen = Screens.start(SendMassageActivity.class);
        ((RadioButton) screen.findViewById(R.id.all_radio_btn)).setChecked(true);
        // Clears earlier toasts, so the one checked next comes from this click with no message
        // typed.
        ShadowToast.reset();
        Screens.click(screen, R.id.sendMessage_button);
        assertEquals("Please Type Your Message", Screens.toast());

        send(R.id.all_radio_btn, 0, null, "All" + run);
        send(R.id.locality_radio_btn, R.id.locality_msg_edit_text, city, "City" + run);
        send(R.id.pin_radio_btn, R.id.pin_msg_edit_text, pin, "Pin" + run);
        send(R.id.name_radio_btn, R.id.name_msg_edit_text, name, "Name" + run);

        // Each patient must see the message to all plus exactly the one aimed at them, and none of
        // the other targeted ones.
        assertEquals(List.of("All" + run, "City" + run), own(messagesOf("Arun" + run, city, "395001")));
        assertEquals(List.of("All" + run, "Pin" + run), own(messagesOf("Bela" + run, "Vapi", pin)));
        assertEquals(List.of("All" + run, "Name" + run), own(messagesOf(name, "Vapi", "396191")));
    }

    /** The messages of this run, oldest first. */
    private static List<String> own(List<String> messages) {
        List<String> own = new ArrayList<String>();
        for (String message : messages) {
            // Keeps only messages that end in this run's number, dropping those of other tests and
            // runs.
            if (message.endsWith(String.valueOf(run))) {
                // Inserting at the front reverses the screen's order, so the message to all, sent
                // first, leads the result.
                own.add(0, message);
            }
        }
        return own;
    }

    @Test
    public void doctorViewsTheMessagesHeSent() {
        run++;
        asDoctor();
        send(R.id.all_radio_btn, 0, null, "Fasting" + run);
        send(R.id.all_radio_btn, 0, null, "Walking" + run);
        // The sent list shows the newer message first, so Walking comes before Fasting.
        List<String> sent = rows((RecyclerView) Screens.start(Doctor_Message_view_Activity.class).findViewById(R.id.my_recycler_view));
        // Checking for the trailing space keeps startsWith from matching a longer suffix, such as
        // Walking51 when run is 5.
        assertTrue(sent.get(0), sent.get(0).startsWith("Walking" + run + " "));
        assertTrue(sent.get(1), sent.get(1).startsWith("Fasting" + run + " "));
    }

    /** Writes a tip, previews it and publishes it. */
    private static void publish(Activity from, String heading, String content) {
        // A null or other screen starts a new write screen; a write screen that is already open,
        // as when coming from the add-more screen, is reused.
        DoctorUpdateTipsActivity write = from instanceof DoctorUpdateTipsActivity ? (DoctorUpdateTipsActivity) from
                : Screens.start(DoctorUpdateTipsActivity.class);
        Screens.type(write, R.id.tips_heading, heading);
        Screens.type(write, R.id.tips_content, content);
        Screens.click(write, R.id.tips_preview_btn);
        DoctorPreviewTipsActivity preview = Screens.next(write, DoctorPreviewTipsActivity.class);
        // Cleared just before submitting, so the checked toast is the publish confirmation and not
        // one left from writing.
        ShadowToast.reset();
        Screens.click(preview, R.id.currentSubmit);
        Screens.next(preview, Doctor_dashboard_activity.class);
        assertEquals("Tips Update Succesfully", Screens.toast());
    }

    private static List<String> tips() {
        // Starts a new list screen on every call, so it shows the tips as the backend holds them
        // at that moment.
        return rows((RecyclerView) Screens.start(DoctorupdatePreviewDashBoard.class).findViewById(R.id.my_recycler_view));
    }

    @Test
    public void doctorWritesAndPublishesTipsAndGoesOnToAddMore() {
        run++;
        asDoctor();
        DoctorUpdateTipsActivity write = Screens.start(DoctorUpdateTipsActivity.class);
        Screens.type(write, R.id.tips_heading, "Sleep" + run);
        // Only the heading is typed, so the preview is refused.
        Screens.click(write, R.id.tips_preview_btn);
        assertEquals("Please fill all details", Screens.toast());

        Screens.type(write, R.id.tips_content, "Sleep early. Wake early.");
        Screens.click(write, R.id.tips_preview_btn);
        // The preview turns each full stop into a line break followed by "*" and puts one "*" in
        // front; the list rows below hold the same text without that leading "*".
        assertEquals("*Sleep early\n* Wake early\n*",
                Screens.text(Screens.next(write, DoctorPreviewTipsActivity.class), R.id.currentPreviewContent));
        // The write screen that is still open is reused, and publish types both fields again
        // before previewing.
        publish(write, "Sleep" + run, "Sleep early. Wake early.");

        DoctorupdatePreviewDashBoard list = Screens.start(DoctorupdatePreviewDashBoard.class);
        // The add-more path leads back to a write screen, which publish then reuses.
        Screens.click(list, R.id.add_more_tips_btn);
        DoctorAddMoreTipsActivity more = Screens.next(list, DoctorAddMoreTipsActivity.class);
        Screens.click(more, R.id.addMoreTips);
        publish(Screens.next(more, DoctorUpdateTipsActivity.class), "Water" + run, "Drink water.");

        List<String> tips = tips();
        // containsAll ignores order and the same doctor's tips from other runs.
        assertTrue(tips.toString(), tips.containsAll(List.of("Sleep" + run + " Sleep early\n* Wake early\n* Edit Delete",
                "Water" + run + " Drink water\n* Edit Delete")));
    }

    @Test
    public void doctorEditsAndDeletesPublishedTipsAndThePatientSeesThem() {
        run++;
        asDoctor();
        // Passing null makes publish start its own write screen each time.
        publish(null, "Diet" + run, "Eat greens.");
        publish(null, "Steps" + run, "Walk more.");

        DoctorupdatePreviewDashBoard list = Screens.start(DoctorupdatePreviewDashBoard.class);
        // Rows are found by heading, which picks this test's tips out from the same doctor's other
        // tips.
        View row = row(list, "Diet" + run);
        row.findViewById(R.id.editTips).performClick();
        DoctorTipsEditActivity edit = Screens.next(list, DoctorTipsEditActivity.class);
        // The edit screen loads the stored content, already in its "\n*" form.
        assertEquals("Eat greens\n*", Screens.text(edit, R.id.edit_tips_content));
        // With the heading cleared, saving must be refused.
        Screens.type(edit, R.id.edit_tips_heading, "");
        Screens.click(edit, R.id.edit_tips_save_btn);
        assertEquals("Please fill all details", Screens.toast());
        Screens.type(edit, R.id.edit_tips_heading, "Greens" + run);
        Screens.click(edit, R.id.edit_tips_save_btn);
        // A successful save returns to the tip list, which is then used for the delete below.
        list = Screens.waitForNext(edit, DoctorupdatePreviewDashBoard.class);
        assertEquals("Tips Update Succesfully", Screens.toast());

        row(list, "Steps" + run).findViewById(R.id.deleteTips).performClick();
        // On this dialog the negative button is the one that leads on to the delete screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        Doctor_tips_delete_activity delete = Screens.next(list, Doctor_tips_delete_activity.class);
        Screens.waitForNext(delete, DoctorupdatePreviewDashBoard.class);
        assertEquals("Tips deleted successfully", Screens.toast());
        // Starting the delete screen again with the same intent aims at a tip that is already
        // gone, so it must report an error.
        Screens.start(Doctor_tips_delete_activity.class, delete.getIntent());
        assertEquals("OOPS!! Something went wrong", Screens.toast());

        // Greens must be present, Diet gone because it was renamed, and Steps gone because it was
        // deleted.
        List<String> headings = headings(tips());
        assertTrue(headings.contains("Greens" + run));
        assertFalse(headings.contains("Diet" + run));
        assertFalse(headings.contains("Steps" + run));

        // A patient of the same doctor, reached with no targeting, must still see the renamed tip.
        asPatient("Tara" + run, "Vapi", "396191");
        RecyclerView doctorTips = (RecyclerView) Screens.start(PatientTipsHome.class).findViewById(R.id.my_recycler_view);
        // Waits for at least one item as well as an adapter before the rows are read.
        Screens.waitUntil(() -> doctorTips.getAdapter() != null && doctorTips.getAdapter().getItemCount() > 0);
        assertTrue(rows(doctorTips).contains("Greens" + run + " Eat greens\n*"));
    }

    private static List<String> headings(List<String> rows) {
        List<String> headings = new ArrayList<String>();
        for (String row : rows) {
            // The heading is the text before the first space, since headings are single words such
            // as "Diet5".
            headings.add(row.substring(0, row.indexOf(" ")));
        }
        return headings;
    }

    private static View row(Activity list, String heading) {
        RecyclerView view = (RecyclerView) list.findViewById(R.id.my_recycler_view);
        List<String> rows = rows(view);
        // The child index matches the row index, because rows were read from the children in
        // order; an absent heading gives -1, and getChildAt then returns null.
        return view.getChildAt(headings(rows).indexOf(heading));
    }

    @Test
    public void doctorOpensContactUs() {
        asDoctor();
        Doctor_dashboard_activity dashboard = Screens.start(Doctor_dashboard_activity.class);
        // The sixth dashboard button opens the contact screen.
        Screens.click(dashboard, R.id.btn_doc_6);
        Contact_us_acrivity contact = Screens.next(dashboard, Contact_us_acrivity.class);
        assertTrue(Screens.text(contact, R.id.contact_us_text).startsWith("DiaNexus support"));
    }
}
