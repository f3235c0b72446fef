/*
 * Lets a patient pick up to three daily reminder times (morning, afternoon and night) for one drug
 * and dose. It then schedules a repeating alarm for each chosen time and stores the entry. Three
 * spinners write their current text into spinnerValue, spinnerValue1 and spinnerValue2.
 * saveButtonClick checks these against the first entry of each resource array and, if any slot is
 * set, calls getDataFromDatabase, which builds the alarms and inserts one PillReminderModel row.
 * The random request code given to each alarm's PendingIntent is saved in that row, so
 * PillReminderListActivity can later rebuild the same PendingIntent and cancel the alarm.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.databases.PillReminderDatabase;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.util.PillReminderModel;
import com.obvobex.dianexus.util.PillReminderNotificationMessage;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class PillReminderActivityss extends AppCompatActivity
{

    private AlarmManager alarmManager;

    /**
     * Current text of the morning, afternoon and night spinners, written only by the spinner
     * listeners set up in onCreate.
     */
    private String spinnerValue, spinnerValue1, spinnerValue2;
    private EditText drugName, doseNumber;


    /**
     * PendingIntent request codes of the morning, afternoon and night alarms from the last save; a
     * slot with no alarm keeps 0, and all three are stored with the reminder row.
     */
    int updatenumber1, updatenumber2, updatenumber3;

    String randomNumber1, randomNumber2, randomNumber3;

    /**
     * Source of the request codes; nextInt() spans the whole int range, so a code may be negative.
     */
    Random number = new Random();

    /**
     * Loaded in onCreate from the spinner resources; only element 0 is read, as the "no reminder"
     * value each spinner's text is compared with.
     */
    String[] morningArray, afternoonArray, night_array;
    String unique_id;
    Patient_Session sessionn;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pill_reminder);
        sessionn = new Patient_Session(getApplicationContext());
        // The action bar shows the doctor name held in the patient session instead of a fixed
        // title.
        getSupportActionBar().setTitle(sessionn.getDoctorName());



        drugName = (EditText) findViewById(R.id.drugName);


        doseNumber = (EditText) findViewById(R.id.doseNumber);


        System.out.println("uniqueNumber1 "+randomNumber1);

        // Each spinner is filled from its own string array resource and mirrors its selection into
        // one field; the afternoon and night spinners below repeat the same pattern.
        Spinner mng = (Spinner) findViewById(R.id.spin_mng);
        ArrayAdapter<CharSequence> mng_adapter = ArrayAdapter.createFromResource(this,
                R.array.mng_array, android.R.layout.simple_spinner_item);
        mng_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mng.setAdapter(mng_adapter);
        mng.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                spinnerValue = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the slot falls back to the first entry, which the save
                // treats as no reminder for that slot.
                spinnerValue = (String) parent.getItemAtPosition(0);

            }
        });

        Spinner afternoon = (Spinner) findViewById(R.id.spin_afternoon);
        ArrayAdapter<CharSequence> afternoon_adapter = ArrayAdapter
                .createFromResource(this, R.array.afternoon_array,
                        android.R.layout.simple_spinner_item);
        afternoon_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        afternoon.setAdapter(afternoon_adapter);
        afternoon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                spinnerValue1 = (String) parent.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerValue1 = (String) parent.getItemAtPosition(0);

            }
        });

        Spinner night = (Spinner) findViewById(R.id.spin_night);
        ArrayAdapter<CharSequence> night_adapter = ArrayAdapter.createFromResource(
                this, R.array.night_array, android.R.layout.simple_spinner_item);
        night_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        night.setAdapter(night_adapter);
        night.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                spinnerValue2 = (String) parent.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerValue2 = (String) parent.getItemAtPosition(0);

            }
        });

        // These arrays are read from the same resources as the adapters, so element 0 here equals
        // each spinner's first item and an untouched slot can be recognised by its text.
        morningArray = getResources().getStringArray(R.array.mng_array);
        afternoonArray = getResources().getStringArray(R.array.afternoon_array);
        night_array = getResources().getStringArray(R.array.night_array);
    }

    public void saveButtonClick(View view)

    {

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // The save is refused only when all three slots are still at their first entry; choosing
        // any one slot is enough to go on.
        if (spinnerValue.equalsIgnoreCase(morningArray[0])
                && spinnerValue1.equalsIgnoreCase(afternoonArray[0])
                && spinnerValue2.equalsIgnoreCase(night_array[0])) {

            Toast.makeText(getApplicationContext(), "Please Set Reminder First",
                    Toast.LENGTH_SHORT).show();
        } else {
            // update the database
            getDataFromDatabase();
            Toast.makeText(getApplicationContext(),
                    "You have successfully added your reminder",
                    Toast.LENGTH_SHORT).show();

            // After saving, the user is taken to Patient_utility_tools; this activity is not
            // finished here.
            startActivity(new Intent(this, Patient_utility_tools.class));
        }

    }

    /**
     * Schedules one daily repeating alarm per chosen slot, then saves the drug, dose, the three
     * times and the three request codes as one row. Slots left at index 0 get no alarm, and their
     * request code is 0.
     */
    public void getDataFromDatabase() {

        // Reset before the loop so that a slot skipped in this save stores 0, not a code left over
        // from an earlier save.
        updatenumber1 = updatenumber2 = updatenumber3 = 0;

        // Each pass handles one slot: i = 0 is morning, 1 is afternoon and 2 is night. The
        // branches differ only in which spinner value, array and request-code field they use.
        for (int i = 0; i < 3; i++) {
            System.out.println("hellovvv" + number.nextInt());
            if (i == 0) {
                if (!spinnerValue.equalsIgnoreCase(morningArray[0])) {

                    // A fresh request code keeps this alarm's PendingIntent apart from the other
                    // slots. All three intents target the same receiver class, and PendingIntent
                    // matching ignores extras.
                    updatenumber1 = number.nextInt();

                    String mng1 = spinnerValue;
                    // The chosen entry must be hours and minutes joined by a colon: "08:30" gives
                    // aa = {"08", "30"}, which parses to hour 8 and minute 30.
                    String[] aa = mng1.split(":");

                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                    Date dat = new Date();// initializes to now
                    Calendar cal_alarm = Calendar.getInstance();
                    Calendar cal_now = Calendar.getInstance();

                    cal_now.setTime(dat);
                    cal_alarm.setTime(dat);
                    // Starting from now and replacing only hour, minute and second keeps today's
                    // date; milliseconds are left as they were.
                    cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                    cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                    cal_alarm.set(Calendar.SECOND, 0);

                        // A time that has already passed today moves to tomorrow. At 14:00, a
                        // chosen 08:30 becomes 08:30 the next day, so the repeating alarm does not
                        // fire straight away.
                        if (cal_alarm.before(cal_now)) {// if its in the past increment
                            cal_alarm.add(Calendar.DATE, 1);
                        }



                        Intent intent = new Intent(PillReminderActivityss.this,
                                PillReminderNotificationMessage.class);

                        // Drug name and dose are attached as extras to the broadcast delivered to
                        // PillReminderNotificationMessage.
                        intent.putExtra("Drug Name", drugName.getText().toString());
                        intent.putExtra("Dose", doseNumber.getText().toString());

                        // The request code is what tells this slot's PendingIntent apart.
                        // PillReminderListActivity rebuilds it with the same class and code to
                        // cancel the alarm.
                        PendingIntent sender = PendingIntent.getBroadcast(
                                getApplicationContext(), updatenumber1, intent, 0);



                            // RTC_WAKEUP uses wall-clock time and wakes the device; after the
                            // first trigger, the alarm repeats every INTERVAL_DAY, which is 24
                            // hours.
                            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);



                }
            }
            if (i == 1) {
                // Afternoon slot: same steps as the morning one, using spinnerValue1,
                // afternoonArray and updatenumber2.
                if (!spinnerValue1.equalsIgnoreCase(afternoonArray[0])) {
                    updatenumber2 = number.nextInt();
                    System.out.println("uniqueNumber2 "+randomNumber2);

                    String mng1 = spinnerValue1;
                    String[] aa = mng1.split(":");

                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                    Date dat = new Date();// initializes to now
                    Calendar cal_alarm = Calendar.getInstance();
                    Calendar cal_now = Calendar.getInstance();

                    cal_now.setTime(dat);
                    cal_alarm.setTime(dat);
                    cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                    cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                    cal_alarm.set(Calendar.SECOND, 0);

                    if (cal_alarm.before(cal_now)) {// if its in the past increment
                        cal_alarm.add(Calendar.DATE, 1);
                    }


                    Intent intent = new Intent(PillReminderActivityss.this,
                            PillReminderNotificationMessage.class);

                    intent.putExtra("Drug Name", drugName.getText().toString());
                    intent.putExtra("Dose", doseNumber.getText().toString());

                    PendingIntent sender = PendingIntent.getBroadcast(
                            getApplicationContext(), updatenumber2, intent, 0);

                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);







                }
            }

            if (i == 2) {
                // Night slot: same steps again, using spinnerValue2, night_array and
                // updatenumber3.
                if (!spinnerValue2.equalsIgnoreCase(night_array[0])) {
                    updatenumber3 = number.nextInt();
                    System.out.println("uniqueNumber3 "+randomNumber3);

                    String mng1 = spinnerValue2;
                    String[] aa = mng1.split(":");

                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);



                    Date dat = new Date();// initializes to now
                    Calendar cal_alarm = Calendar.getInstance();
                    Calendar cal_now = Calendar.getInstance();

                    cal_now.setTime(dat);
                    cal_alarm.setTime(dat);
                    cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                    cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                    cal_alarm.set(Calendar.SECOND, 0);

                    if (cal_alarm.before(cal_now)) {// if its in the past increment
                        cal_alarm.add(Calendar.DATE, 1);
                    }



                    Intent intent = new Intent(PillReminderActivityss.this,
                            PillReminderNotificationMessage.class);

                    intent.putExtra("Drug Name", drugName.getText().toString());
                    intent.putExtra("Dose", doseNumber.getText().toString());

                    PendingIntent sender = PendingIntent.getBroadcast(
                            getApplicationContext(), updatenumber3, intent, 0);

                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);





                }
            }
        }


        System.out.println("databaseinsert save"+drugName.getText().toString()+" ,"+doseNumber.getText().toString()+" , "+ spinnerValue+" , "+spinnerValue1+" , "+spinnerValue2 +" ,"+ String.valueOf(updatenumber1)+"  ,"+String.valueOf(updatenumber2)+" , "+String.valueOf(updatenumber3));
        // insert into the SQLite database
        PillReminderModel pillReminderModel = new PillReminderModel(drugName.getText()
                .toString(), doseNumber.getText().toString(), spinnerValue,
                spinnerValue1, spinnerValue2, String.valueOf(updatenumber1),String.valueOf(updatenumber2),String.valueOf(updatenumber3));

        // A new database helper is created on each save; the insert is the last step, after every
        // chosen alarm has been set.
        PillReminderDatabase database = new PillReminderDatabase(getApplicationContext());
        database.addPillReminderItem(pillReminderModel);

    }


    /**
     * Adds the reminder menu, whose action_view_reminders item is handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pill_reminder, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_view_reminders is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_view_reminders) {
            // launch the PillReminderListActivity
            Intent intent = new Intent(getApplicationContext(), PillReminderListActivity.class);
            startActivity(intent);

            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

}
