/*
 * Lets the patient schedule a one-time reminder of a doctor's visit. onCreate fills the doctor
 * with the session's doctor name and the date and time with now, and the pickers rewrite them as
 * dd-MM-yyyy and HH:mm. Save checks the doctor and minutes fields and calls setReminder.
 * setReminder parses the visit moment, subtracts the minutes, saves a VisitReminderModel in
 * VisitReminderDatabase, reads back the newest id and uses it as both the broadcast's request code
 * and an extra, then schedules the broadcast with AlarmManager.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.databases.VisitReminderDatabase;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.util.VisitReminderModel;
import com.obvobex.dianexus.util.VisitReminderNotificationMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The patient sets a reminder of a doctor's visit: the doctor, the date and time of the visit, and
 * how many minutes before it to be reminded. It is stored and scheduled as a one-time alarm.
 */
public class VisitReminderActivity extends AppCompatActivity {

    EditText doctorName, remindsBefore;
    TextView date, time;
    Button save;
    Patient_Session sessionn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_reminder);
        sessionn = new Patient_Session(getApplicationContext());
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        doctorName = (EditText) findViewById(R.id.visit_doctor_name);
        date = (TextView) findViewById(R.id.visit_date);
        time = (TextView) findViewById(R.id.visit_time);
        remindsBefore = (EditText) findViewById(R.id.visit_reminds_before);
        save = (Button) findViewById(R.id.visit_save_btn);

        doctorName.setText(sessionn.getDoctorName());
        // These formats must match the pattern "dd-MM-yyyy HH:mm" that setReminder parses.
        Calendar now = Calendar.getInstance();
        date.setText(new SimpleDateFormat("dd-MM-yyyy").format(now.getTime()));
        time.setText(new SimpleDateFormat("HH:mm").format(now.getTime()));

        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(VisitReminderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int yy, int mm, int dd) {
                        // DatePicker months are zero-based, hence mm + 1; the result keeps the
                        // dd-MM-yyyy form.
                        date.setText(String.format("%02d-%02d-%d", dd, mm + 1, yy));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // The final true selects a 24-hour picker, matching the HH pattern used when
                // parsing.
                new TimePickerDialog(VisitReminderActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        time.setText(String.format("%02d:%02d", hour, minute));
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date and time always hold text from onCreate or the pickers, so only the doctor
                // and minutes fields are checked.
                if (doctorName.getText().toString().equals("") || remindsBefore.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Fields cannot be left empty", Toast.LENGTH_SHORT).show();
                } else {
                    setReminder();
                }
            }
        });
    }

    private void setReminder() {
        // Starts as now; if parsing the fields throws, the exception is printed and the alarm is
        // based on the current moment.
        Calendar cal_alarm = Calendar.getInstance();
        try {
            cal_alarm.setTime(new SimpleDateFormat("dd-MM-yyyy HH:mm").parse(date.getText() + " " + time.getText()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Calendar.add carries across hour and day limits: a visit at 00:10 with 30 minutes before
        // gives an alarm at 23:40 on the previous day.
        cal_alarm.add(Calendar.MINUTE, -Integer.parseInt(remindsBefore.getText().toString()));

        VisitReminderDatabase database = new VisitReminderDatabase(getApplicationContext());
        // The model is built with id 0; the id used for the alarm is read back from the database
        // after the insert.
        database.addVisitReminderItem(new VisitReminderModel(0, doctorName.getText().toString(), date.getText().toString(),
                time.getText().toString(), cal_alarm.getTimeInMillis(), remindsBefore.getText().toString()));
        List<VisitReminderModel> reminders = database.getAllVisitReminders();
        // The newest reminder is taken as the last element of the list from getAllVisitReminders.
        int id = reminders.get(reminders.size() - 1).getId();

        Intent intent = new Intent(VisitReminderActivity.this, VisitReminderNotificationMessage.class);
        // These extras carry the visit's details and id to VisitReminderNotificationMessage when
        // the alarm fires.
        intent.putExtra("Doctor Name", doctorName.getText().toString());
        intent.putExtra("Date", date.getText().toString());
        intent.putExtra("Time", time.getText().toString());
        intent.putExtra("Id", id);
        // The row id as request code keeps each reminder's PendingIntent distinct; with a shared
        // code and flags 0, getBroadcast returns the existing PendingIntent, whose extras are not
        // replaced, and the new alarm replaces the earlier one.
        PendingIntent sender = PendingIntent.getBroadcast(getApplicationContext(), id, intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; set fires once, and a
        // time already past fires at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), sender);

        Toast.makeText(getApplicationContext(), "You have successfully added your reminder", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, Patient_utility_tools.class));
        // finish removes this screen, so going back from the tools screen does not return to the
        // filled form.
        finish();
    }
}
