/*
 * Drives the pill and doctor-visit reminder screens under Robolectric, checking the alarms they
 * set with AlarmManager and the notifications those alarms post. Helpers open screens from utility
 * tools, fill fields, pick spinner items by text and press buttons by label. Each saving helper
 * returns the utility tools screen that the save starts, so calls can be chained. alarms reads
 * Robolectric's record of scheduled alarms back as sorted "HH:mm drug dose" strings. fire and tap
 * send an alarm's or a notification's pending intent by hand, doing what the device would do at
 * that moment.
 */
package com.obvobex.dianexus.patientActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.Screens;
import com.obvobex.dianexus.databases.VisitReminderDatabase;
import com.obvobex.dianexus.util.AlarmMonitorReceiver;
import com.obvobex.dianexus.util.VisitReminderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * Taken from the application that Robolectric sets up for the running test, which is why the
     * first test can expect no alarms yet.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void patientSetsPillRemindersOfOneTwoAndThreeTimes() {
        Patient_utility_tools tools = Screens.start(Patient_utility_tools.class);
        PillReminderActivityss pill = openPill(tools);
        Screens.type(pill, R.id.drugName, "Aspirin");
        // A save with a drug name but no times must be refused and must schedule nothing.
        press(pill, "Save Reminder");
        assertEquals("Please Set Reminder First", Screens.toast());
        assertEquals(0, alarms().size());

        // "00:00" marks an unused slot: this reminder sets only its 08:00 alarm, the next sets two
        // and the last sets three, six in all.
        tools = addPill(tools, "Aspirin", "75 mg", "08:00", "00:00", "00:00");
        tools = addPill(tools, "Metformin", "500 mg", "07:00", "00:00", "20:00");
        addPill(tools, "Insulin", "10 units", "06:00", "13:00", "22:00");
        // The list is sorted by time, so the order in which the reminders were saved does not
        // matter.
        assertEquals(Arrays.asList("06:00 Insulin 10 units", "07:00 Metformin 500 mg", "08:00 Aspirin 75 mg",
                "13:00 Insulin 10 units", "20:00 Metformin 500 mg", "22:00 Insulin 10 units"), alarms());
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Every alarm is set to repeat daily.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        }
    }

    @Test
    public void pillReminderFiresANotificationThatOpensTheReminderScreen() throws Exception {
        // Only the 13:00 slot is used, so this reminder has a single alarm for fire to send.
        addPill(Screens.start(Patient_utility_tools.class), "Metformin", "500 mg", "00:00", "13:00", "00:00");
        fire("Drug Name", "Metformin");
        assertEquals("Drug Name: Metformin\nDose: 500 mg", latest("Take Your Pill!"));
        addPill(Screens.start(Patient_utility_tools.class), "Insulin", "10 units", "00:00", "00:00", "21:00");
        fire("Drug Name", "Insulin");
        assertEquals("Drug Name: Insulin\nDose: 10 units", latest("Take Your Pill!"));
        // Tapping the last notification must open the pill reminder screen.
        assertEquals(PillReminderActivityss.class, tap());
    }

    @Test
    public void patientListsEditsAndDeletesPillReminders() {
        Patient_utility_tools tools = addPill(Screens.start(Patient_utility_tools.class), "Metformin", "500 mg", "08:00", "00:00", "20:00");
        PillReminderActivityss pill = openPill(addPill(tools, "Glimepiride", "1 mg", "07:00", "13:00", "21:00"));

        // The list is reached through the pill screen's options menu.
        shadowOf(pill).clickMenuItem(R.id.action_view_reminders);
        PillReminderListActivity list = Screens.next(pill, PillReminderListActivity.class);
        // Row 0 is Metformin, the first one saved. The times are listed as saved, unused slots
        // included.
        assertEquals("Time Interval: 08:00,00:00,20:00", rowText(list, 0, R.id.timeIntervalTextView));
        assertEquals("Drug Name: Glimepiride", rowText(list, 1, R.id.drugNameTextView));

        row(list, 1).findViewById(R.id.editButton).performClick();
        UpdatePillReminderActivity update = Screens.next(list, UpdatePillReminderActivity.class);
        Screens.type(update, R.id.doseNumber, "2 mg");
        // Clears the morning slot and moves the night slot from 21:00 to 22:00, leaving the
        // afternoon at 13:00.
        select(update, R.id.spin_mng, "00:00");
        select(update, R.id.spin_night, "22:00");
        press(update, "Update Reminder");
        assertEquals("Successfully updated your reminder", Screens.toast());
        // Updating starts a new list screen, which must show the new dose and times.
        list = Screens.next(update, PillReminderListActivity.class);
        assertEquals("Dose Quantity: 2 mg", rowText(list, 1, R.id.doseQuantityTextView));
        assertEquals("Time Interval: 00:00,13:00,22:00", rowText(list, 1, R.id.timeIntervalTextView));
        // Glimepiride's 07:00 and 21:00 alarms must be gone, leaving only its 13:00 and 22:00
        // alarms beside Metformin's two.
        assertEquals(Arrays.asList("08:00 Metformin 500 mg", "13:00 Glimepiride 2 mg", "20:00 Metformin 500 mg",
                "22:00 Glimepiride 2 mg"), alarms());

        // Deletes Metformin once the dialog is confirmed; both of its alarms must be cancelled.
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(1, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals("Drug Name: Glimepiride", rowText(list, 0, R.id.drugNameTextView));
        assertEquals(Arrays.asList("13:00 Glimepiride 2 mg", "22:00 Glimepiride 2 mg"), alarms());

        // Saving twice from the same screen, the second time with the morning unset, and deleting
        // the second reminder leaves the first one's alarms.
        save(pill, "Aspirin", "75 mg", "08:00", "13:00", "20:00");
        // Reuses the same pill screen that saved Aspirin on the line above.
        save(pill, "Vitamin D", "1000 IU", "00:00", "14:00", "21:00");
        shadowOf(pill).clickMenuItem(R.id.action_view_reminders);
        list = Screens.next(pill, PillReminderListActivity.class);
        // After Metformin's deletion, the rows are Glimepiride, Aspirin and Vitamin D, so Vitamin
        // D is row 2.
        assertEquals("Drug Name: Vitamin D", rowText(list, 2, R.id.drugNameTextView));
        row(list, 2).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Vitamin D's 14:00 and 21:00 alarms are cancelled, while Aspirin's three alarms and
        // Glimepiride's two remain.
        assertEquals(Arrays.asList("08:00 Aspirin 75 mg", "13:00 Aspirin 75 mg", "13:00 Glimepiride 2 mg",
                "20:00 Aspirin 75 mg", "22:00 Glimepiride 2 mg"), alarms());
    }

    @Test
    public void pillRemindersComeBackAtTheirTimesAfterAReboot() {
        Patient_utility_tools tools = addPill(Screens.start(Patient_utility_tools.class), "Metformin", "500 mg", "08:00", "14:00", "20:00");
        addPill(tools, "Insulin", "10 units", "06:00", "00:00", "23:00");
        // Metformin's three alarms and Insulin's two, its 00:00 slot unused, give five alarms to
        // compare after the reboot.
        List<String> before = alarms();
        // Cancelling every alarm mimics a reboot clearing them.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }

        List<ResolveInfo> boot = app.getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0);
        // The first receiver registered for boot completion must be AlarmMonitorReceiver.
        assertEquals(AlarmMonitorReceiver.class.getName(), boot.get(0).activityInfo.name);
        // The broadcast is addressed to that receiver's class, so no other receiver handles it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClassName(app, boot.get(0).activityInfo.name));
        Screens.idle();
        // The alarms set again must match the earlier ones in time, drug and dose.
        assertEquals(before, alarms());
        // the alarms set again are the saved ones, which deleting the reminder cancels
        PillReminderListActivity list = Screens.start(PillReminderListActivity.class);
        // Row 1 is Insulin, the second reminder saved.
        row(list, 1).findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Arrays.asList("08:00 Metformin 500 mg", "14:00 Metformin 500 mg", "20:00 Metformin 500 mg"), alarms());
    }

    @Test
    public void patientSetsDoctorVisitRemindersThatNotifyAtTheirTime() throws Exception {
        VisitReminderActivity visit = openVisit(Screens.start(Patient_utility_tools.class));
        Screens.type(visit, R.id.visit_doctor_name, "Dr. Asha Mehta");
        Screens.click(visit, R.id.visit_save_btn);
        // A doctor name on its own, with no date, time or reminder minutes, must be refused.
        assertEquals("Fields cannot be left empty", Screens.toast());

        // Month arguments are zero-based, so 2 is stored as 03 and 11 is stored as 12.
        Patient_utility_tools tools = addVisit(visit, "Dr. Asha Mehta", 2030, 2, 15, 10, 30, "60");
        addVisit(openVisit(tools), "Dr. Rahul Verma", 2030, 11, 1, 17, 5, "15");
        List<String> stored = new ArrayList<>();
        for (VisitReminderModel m : new VisitReminderDatabase(app).getAllVisitReminders()) {
            stored.add(m.getDoctorName() + " " + m.getDate() + " " + m.getTime() + " " + m.getRemindsBefore());
        }
        assertEquals(Arrays.asList("Dr. Asha Mehta 15-03-2030 10:30 60", "Dr. Rahul Verma 01-12-2030 17:05 15"), stored);

        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        List<ScheduledAlarm> scheduled = shadowOf(alarmManager).getScheduledAlarms();
        // Each alarm is set the given number of minutes before the visit: 10:30 less 60 minutes is
        // 09:30, and 17:05 less 15 minutes is 16:50. Index 0 is taken to be the first reminder
        // saved.
        assertEquals("15-03-2030 09:30", format.format(new Date(scheduled.get(0).triggerAtTime)));
        assertEquals("01-12-2030 16:50", format.format(new Date(scheduled.get(1).triggerAtTime)));
        fire("Doctor Name", "Dr. Asha Mehta");
        fire("Doctor Name", "Dr. Rahul Verma");
        // The first notification comes from the first fire and carries the first doctor's date and
        // time.
        assertEquals("Doctor Name: Dr. Asha Mehta\nDate: 15-03-2030\nTime: 10:30", text(notifications().get(0)));
        assertEquals("Doctor Name: Dr. Rahul Verma\nDate: 01-12-2030\nTime: 17:05", latest("Visit your Doctor"));
        assertEquals(VisitReminderActivity.class, tap());
    }

    /** Opens the pill reminder screen from utility tools, sets it and saves; gives the new utility tools. */
    private static Patient_utility_tools addPill(Patient_utility_tools tools, String drug, String dose, String morning,
                                                 String afternoon, String night) {
        return save(openPill(tools), drug, dose, morning, afternoon, night);
    }

    /** Sets the open pill reminder screen and saves; gives the utility tools that it starts. */
    private static Patient_utility_tools save(PillReminderActivityss pill, String drug, String dose, String morning,
                                              String afternoon, String night) {
        Screens.type(pill, R.id.drugName, drug);
        Screens.type(pill, R.id.doseNumber, dose);
        select(pill, R.id.spin_mng, morning);
        select(pill, R.id.spin_afternoon, afternoon);
        select(pill, R.id.spin_night, night);
        press(pill, "Save Reminder");
        // A successful save must show this toast and then start the utility tools screen.
        assertEquals("You have successfully added your reminder", Screens.toast());
        return Screens.next(pill, Patient_utility_tools.class);
    }

    private static PillReminderActivityss openPill(Patient_utility_tools tools) {
        Screens.click(tools, R.id.patient_tools_6);
        return Screens.next(tools, PillReminderActivityss.class);
    }

    private static VisitReminderActivity openVisit(Patient_utility_tools tools) {
        Screens.click(tools, R.id.patient_tools_7);
        return Screens.next(tools, VisitReminderActivity.class);
    }

    /** Fills the visit reminder through its date and time pickers and saves it; gives the new utility tools. */
    private static Patient_utility_tools addVisit(VisitReminderActivity visit, String doctor, int year, int month, int day,
                                                  int hour, int minute, String before) {
        Screens.type(visit, R.id.visit_doctor_name, doctor);
        // The date and time are chosen through pickers, and each picker is confirmed with its
        // positive button.
        Screens.click(visit, R.id.visit_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based here, as in DatePicker.
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.click(visit, R.id.visit_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.type(visit, R.id.visit_reminds_before, before);
        Screens.click(visit, R.id.visit_save_btn);
        assertEquals("You have successfully added your reminder", Screens.toast());
        return Screens.next(visit, Patient_utility_tools.class);
    }

    /**
     * Selects every item whose text equals the time, so the last match wins. If nothing matches,
     * the earlier selection stays. Idling then lets selection listeners run.
     */
    private static void select(Activity activity, int spinner, String time) {
        Spinner s = (Spinner) activity.findViewById(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (time.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
            }
        }
        Screens.idle();
    }

    private static void press(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view found with the label; if no view matches, get(0) throws.
        found.get(0).performClick();
        Screens.idle();
    }

    private static View row(PillReminderListActivity list, int index) {
        ListView view = (ListView) list.findViewById(android.R.id.list);
        // The ListView has no child views until populateItems lays its rows out. getChildAt then
        // counts laid-out children, so index works as a row position only while every row fits.
        shadowOf(view).populateItems();
        return view.getChildAt(index);
    }

    private static String rowText(PillReminderListActivity list, int index, int id) {
        return ((TextView) row(list, index).findViewById(id)).getText().toString();
    }

    /** The scheduled alarms as "HH:mm drug dose", sorted. */
    private List<String> alarms() {
        List<String> out = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // Drug and dose come from the extras of the intent wrapped by each alarm's
            // PendingIntent.
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Formatted in the default time zone. Hours are zero-padded, so sorting the text
            // orders "06:00" before "13:00".
            out.add(new SimpleDateFormat("HH:mm").format(new Date(alarm.triggerAtTime)) + " "
                    + intent.getStringExtra("Drug Name") + " " + intent.getStringExtra("Dose"));
        }
        Collections.sort(out);
        return out;
    }

    /** Delivers the broadcast of the scheduled alarm whose extra has the value, as AlarmManager would at its time. */
    private void fire(String extra, String value) throws Exception {
        // Sends every scheduled alarm whose intent has this extra value, so a reminder with
        // several matching alarms posts one notification per alarm.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (value.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra(extra))) {
                alarm.operation.send();
            }
        }
        // Idling lets the receivers of the sent broadcasts run before the caller reads
        // notifications.
        Screens.idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The text of the last posted notification, after checking its title. */
    private String latest(String title) {
        List<Notification> all = notifications();
        // The last entry in the list that Robolectric keeps of posted notifications.
        Notification n = all.get(all.size() - 1);
        assertEquals(title, n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        return text(n);
    }

    /** Taps the last posted notification; gives the screen it starts. */
    private Class<?> tap() throws Exception {
        List<Notification> all = notifications();
        // Sending the content intent starts its activity. Robolectric records the start, and the
        // class name is read back from that record.
        all.get(all.size() - 1).contentIntent.send();
        Screens.idle();
        return Class.forName(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
