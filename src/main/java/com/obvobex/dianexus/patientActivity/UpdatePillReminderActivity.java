/*
 * Lets the user edit an existing pill reminder that arrives as a serialized PillReminderModel,
 * then reschedules up to three daily alarms and updates its database row. onCreate copies the
 * model into fields and the two text boxes. It then uses updateSpinner to turn each stored time
 * into a position in its resource array, and binds three spinners whose listeners keep
 * spinnerValue, spinnerValue1 and spinnerValue2 in step with the screen. On save, saveButtonClick
 * cancels the broadcasts recorded in the model by their stored request codes. Unless every spinner
 * sits on its first entry, setAlarm then schedules fresh broadcasts under new random codes and
 * writes those codes back, so a later edit can cancel them.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.databases.PillReminderDatabase;
import com.obvobex.dianexus.util.PillReminderModel;
import com.obvobex.dianexus.util.PillReminderNotificationMessage;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class UpdatePillReminderActivity extends AppCompatActivity {
    private EditText drugName, doseNumber;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private String drugNameValue, doseQuantity;
    /**
     * Times for the morning, afternoon and night slots. They start as the stored values and are
     * overwritten by the spinner listeners, so on save they hold whatever is on screen.
     */
    private String spinnerValue,spinnerValue1,spinnerValue2;
    /**
     * updatenumber1 to 3 are the per-slot alarm request codes. The spinner positions are the
     * indices updateSpinner found, and stay 0 when no entry matches.
     */
    int updatenumber2, updatenumber3, updatenumber1, mornigspinnerposition,afternonspinnerposition,neightspinnerposition;
    /**
     * Filled by updateSpinner. Saving compares against element 0 of each array as the "no
     * reminder" entry, so updateSpinner must run before any save.
     */
    String[] morningArray, afternoonArray, neightArray;


    PillReminderModel  model;
    /**
     * Source of new request codes; nextInt can return any int, negatives included.
     */
    Random number = new Random();
    /**
     * Text of the matched array entry for each slot, used only in log output.
     */
    String updatetime1 = "", updatetime2 = "", updatetime3 = "";
    String unique_id;

    private int reminderId;

    /**
     * Request codes as stored in the model. They are parsed with Integer.parseInt on save, so they
     * must be decimal integer text.
     */
    String randomNumber1;
    String randomNumber2;
    String randomNumber3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pill_reminder);


        drugName = (EditText) findViewById(R.id.drugName);
        doseNumber = (EditText) findViewById(R.id.doseNumber);

        // The caller must put a PillReminderModel under "Pill Item". It is kept in model so
        // saveButtonClick can cancel the alarms it describes.
        model = (PillReminderModel) this.getIntent().getSerializableExtra("Pill Item");
        drugNameValue = model.getDrugName();
        doseQuantity = model.getDoseQuantity();
        spinnerValue  = model.getReminderInterval();
        spinnerValue1  = model.getReminderInterval1();
        spinnerValue2  = model.getReminderInterval2();
        randomNumber1 = model.getRandomNumber1();
        randomNumber2 = model.getRandomNumber2();
        randomNumber3 = model.getRandomNumber3();

        // setAlarm stamps this id onto the rebuilt model, so the update replaces this row and not
        // another.
        reminderId = model.getId();

        drugName.setText(drugNameValue);
        doseNumber.setText(doseQuantity);

        System.out.println("databaseinsertOnCreate" + randomNumber1 + " " + randomNumber2 + " " + randomNumber3);

         // Must run before the adapters are bound, because setSelection below needs the positions
         // it computes.
         updateSpinner();

        Spinner spinner = (Spinner) findViewById(R.id.spin_mng);

// Spinner 1 Starts----------------------------------------->

        ArrayAdapter mng_adapter = ArrayAdapter.createFromResource(this,
                R.array.mng_array, android.R.layout.simple_spinner_item);
        mng_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is attached before the adapter. Once the spinner shows the entry chosen by
        // setSelection, onItemSelected reports it, so spinnerValue takes the resource text, whose
        // case may differ from the stored string since matching ignored case.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerValue = (String) parent.getItemAtPosition(position);
            }

            // Falls back to entry 0, which saving treats as "no reminder" for this slot.
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerValue = (String) parent.getItemAtPosition(0);
            }
        });
        spinner.setAdapter(mng_adapter);
        // If the stored time matched no entry, the position is still 0 and the slot shows as
        // unset.
        spinner.setSelection(mornigspinnerposition);
        mng_adapter.notifyDataSetChanged();

// Spinner 2 Starts-------------------------------------------->

        Spinner spinner1 = (Spinner) findViewById(R.id.spin_afternoon);
        ArrayAdapter afternoon_adapter = ArrayAdapter.createFromResource(this,
                R.array.afternoon_array, android.R.layout.simple_spinner_item);
        afternoon_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Same pattern as the morning spinner, writing spinnerValue1.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerValue1 = (String) parent.getItemAtPosition(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                spinnerValue1 = (String) parent.getItemAtPosition(0);
            }
        });
        spinner1.setAdapter(afternoon_adapter);
        spinner1.setSelection(afternonspinnerposition);
        afternoon_adapter.notifyDataSetChanged();

//Spinner 3 Starts---------------------------------------->

        Spinner spinner2 = (Spinner) findViewById(R.id.spin_night);
        ArrayAdapter night_adapter = ArrayAdapter.createFromResource(this,
                R.array.night_array, android.R.layout.simple_spinner_item);
        night_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Same pattern again, writing spinnerValue2.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerValue2 = (String) parent.getItemAtPosition(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                spinnerValue2 = (String) parent.getItemAtPosition(0);
            }
        });
        spinner2.setAdapter(night_adapter);
        spinner2.setSelection(neightspinnerposition);
        night_adapter.notifyDataSetChanged();
    }


    //To assign particular spinner array position:-------------------------------------->

    public void updateSpinner(){

        // Each loop scans the whole array without breaking, so with duplicate entries the last
        // case-insensitive match wins: matches at 2 and 5 leave position 5. equalsIgnoreCase is
        // called on the stored value, so it must be non-null.
        morningArray = getResources().getStringArray(R.array.mng_array);
        System.out.println("morningArray" +morningArray);
        for(int j=0; j<morningArray.length;j++){
            System.out.println("morningArray" +morningArray[j]);
            if(spinnerValue.equalsIgnoreCase(morningArray[j])){
                System.out.println("morningArrayyyyy"+morningArray[j]+" "+"position" +j);
                System.out.println("positionselected" +j);
                mornigspinnerposition = j;
                updatetime1 = morningArray[j];
            }
        }

        afternoonArray = getResources().getStringArray(R.array.afternoon_array);
        for(int k=0; k<afternoonArray.length;k++){
            System.out.println("afternoonArray" +afternoonArray[k]);
            if(spinnerValue1.equalsIgnoreCase(afternoonArray[k])){
                System.out.println("positionselected" +k);
                afternonspinnerposition = k;
                updatetime2 = afternoonArray[k];
            }
        }

        neightArray = getResources().getStringArray(R.array.night_array);
        for(int n=0; n<neightArray.length;n++){
            System.out.println("neightArray" +neightArray[n]);
            if(spinnerValue2.equalsIgnoreCase(neightArray[n])){
                System.out.println("positionselected" +n);
                neightspinnerposition = n;
                updatetime3 = neightArray[n];
            }
        }
    }


// To click save button of Update pill reminder------------------------------------------->

    public void saveButtonClick(View view) {
        // Old alarms are removed first. PendingIntent matching compares request code and intent
        // target but ignores extras, so an intent without the drug extras still finds the one
        // setAlarm registered under the same code.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (int k = 0; k < 3; k++){
            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            Date dat = new Date();//initializes to now
            Calendar cal_alarm = Calendar.getInstance();
            cal_alarm.setTime(dat);


            if (k == 0) {
                randomNumber1 = model.getRandomNumber1();
                // Throws NumberFormatException if the stored code is not a decimal integer.
                updatenumber1 = Integer.parseInt(randomNumber1);
                System.out.println("randomnofirst" + updatetime1);
                // The stored time must split on ':' into numeric hour and minute; "08:30" gives 8
                // and 30.
                String[] aa = model.getReminderInterval().split(":");
                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                cal_alarm.set(Calendar.SECOND, 0);
                Intent intent = new Intent(this, PillReminderNotificationMessage.class);
                PendingIntent pi = PendingIntent.getBroadcast(this, updatenumber1, intent, 0);
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                // cancel matches alarms by the PendingIntent alone, so only the stored request
                // code decides which alarm goes.
                am.cancel(pi);

            }
            if (k == 1) {
                randomNumber2 = model.getRandomNumber2();
                updatenumber2 = Integer.parseInt(randomNumber2);
                System.out.println("randomnosecond" + updatetime2);
                String[] aa = model.getReminderInterval1().split(":");
                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                cal_alarm.set(Calendar.SECOND, 0);
                Intent intent = new Intent(this, PillReminderNotificationMessage.class);
                PendingIntent pi = PendingIntent.getBroadcast(this, updatenumber2, intent, 0);
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                am.cancel(pi);
            }
            if (k == 2) {
                randomNumber3 = model.getRandomNumber3();
                updatenumber3 = Integer.parseInt(randomNumber3);
                System.out.println("randomnothird" + updatetime3);
                String[] aa = model.getReminderInterval2().split(":");
                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                cal_alarm.set(Calendar.SECOND, 0);
                Intent intent = new Intent(this, PillReminderNotificationMessage.class);
                PendingIntent pi = PendingIntent.getBroadcast(this, updatenumber3, intent, 0);
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                am.cancel(pi);
            }
        }


        // Entry 0 of every array means no reminder, so at least one slot must be set. Cancellation
        // has already run by this point, so in this branch the old alarms are gone while the
        // database row is left unchanged.
        if (spinnerValue.equalsIgnoreCase(morningArray[0]) && spinnerValue1.equalsIgnoreCase(afternoonArray[0]) && spinnerValue2.equalsIgnoreCase(neightArray[0])) {
            Toast.makeText(getApplicationContext(), "Please Set Reminder First", Toast.LENGTH_SHORT).show();
        }


        else {
            // setAlarm both schedules the broadcasts and writes the updated row.
            setAlarm();
            Toast.makeText(getApplicationContext(), "Successfully updated your reminder", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, PillReminderListActivity.class);
            startActivity(intent);
        }
    }

    //Loads the reminder by id and builds its pending intent ----------------------------------------->

    public void getReminderValue() {

        // Reloads the row by reminderId rather than using the model from the intent. The result
        // goes into the pendingIntent field instead of being returned.
        PillReminderDatabase database = new PillReminderDatabase(this);
        PillReminderModel item = database.getPillReminderById(reminderId);

        createPendingIntent(item);
    }


//To set alarm-------------------------------------------------------------->

    public void setAlarm() {

        // Each pass handles one slot and skips it when its spinner is on entry 0.
        for (int i = 0; i < 3; i++) {
            System.out.println("hellovvv"+number.nextInt());
            if ((i == 0) && !(spinnerValue.equalsIgnoreCase(morningArray[0]))) {
                // A fresh code replaces the old one. A skipped slot keeps the updatenumber parsed
                // from the stored row in saveButtonClick, so that same code is written back.
                updatenumber1 = number.nextInt();

                String time;
                time = spinnerValue;
                String[] aa = time.split(":");
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Date dat = new Date();//initializes to now
                Calendar cal_alarm = Calendar.getInstance();
                Calendar cal_now = Calendar.getInstance();
                cal_now.setTime(dat);
                cal_alarm.setTime(dat);
                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                cal_alarm.set(Calendar.SECOND, 0);
                // Today at the chosen time, moved to tomorrow if already past. At 14:30, "08:00"
                // fires tomorrow at 08:00 and "20:00" today at 20:00. Seconds are zeroed, so
                // choosing the current minute after its first second also moves to tomorrow.
                if (cal_alarm.before(cal_now)) {//if its in the past increment
                    cal_alarm.add(Calendar.DATE, 1);
                }

                Intent intent = new Intent(this, PillReminderNotificationMessage.class);
                // Drug name and dose are read from the text boxes now, so the notification carries
                // the values as typed at save time.
                intent.putExtra("Drug Name", drugName.getText().toString());
                intent.putExtra("Dose", doseNumber.getText().toString());
                // The random code is the PendingIntent key. It is saved in the row below so a
                // later edit can rebuild an equal PendingIntent and cancel it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), updatenumber1, intent, 0);
                // RTC_WAKEUP wakes the device at the wall-clock time, and the alarm repeats every
                // INTERVAL_DAY after the first trigger.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
            // Same steps for the afternoon slot, keyed by updatenumber2.
            if ((i == 1) && !(spinnerValue1.equalsIgnoreCase(afternoonArray[0]))) {
                updatenumber2 = number.nextInt();
                String time;

                time = spinnerValue1;

                String[] aa = time.split(":");
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Date dat = new Date();//initializes to now
                Calendar cal_alarm = Calendar.getInstance();
                Calendar cal_now = Calendar.getInstance();
                cal_now.setTime(dat);
                cal_alarm.setTime(dat);
                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                cal_alarm.set(Calendar.SECOND, 0);
                if (cal_alarm.before(cal_now)) {//if its in the past increment
                    cal_alarm.add(Calendar.DATE, 1);
                }
                Intent intent = new Intent(this, PillReminderNotificationMessage.class);
                intent.putExtra("Drug Name", drugName.getText().toString());
                intent.putExtra("Dose", doseNumber.getText().toString());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), updatenumber2, intent, 0);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
            // Same steps for the night slot, keyed by updatenumber3.
            if ((i == 2) && !(spinnerValue2.equalsIgnoreCase(neightArray[0]))) {
                updatenumber3 = number.nextInt();
                String time;

                time = spinnerValue2;

                String[] aa = time.split(":");
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Date dat = new Date();//initializes to now
                Calendar cal_alarm = Calendar.getInstance();
                Calendar cal_now = Calendar.getInstance();
                cal_now.setTime(dat);
                cal_alarm.setTime(dat);
                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                cal_alarm.set(Calendar.SECOND, 0);
                if (cal_alarm.before(cal_now)) {//if its in the past increment
                    cal_alarm.add(Calendar.DATE, 1);
                }
                Intent intent = new Intent(this, PillReminderNotificationMessage.class);
                intent.putExtra("Drug Name", drugName.getText().toString());
                intent.putExtra("Dose", doseNumber.getText().toString());
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), updatenumber3, intent, 0);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }

        drugNameValue = drugName.getText().toString();
        doseQuantity = doseNumber.getText().toString();

        System.out.println("databaseUpdatedAfterSave" + (drugName.getText().toString()) + " ," + (doseNumber.getText().toString()) + " , " +  spinnerValue +" , "+ spinnerValue1 +" , "+ spinnerValue2 +" ," + String.valueOf(updatenumber1) + "  ," + String.valueOf(updatenumber2) + " , " + String.valueOf(updatenumber3));
        // The codes are stored as strings, matching how saveButtonClick later reads them back with
        // parseInt. This local model shadows the field, which still holds the values loaded in
        // onCreate.
        PillReminderModel model = new PillReminderModel(drugNameValue, doseQuantity, spinnerValue, spinnerValue1, spinnerValue2, String.valueOf(updatenumber1), String.valueOf(updatenumber2), String.valueOf(updatenumber3));
        model.setId(reminderId);
        PillReminderDatabase database = new PillReminderDatabase(this);
        // Writes the new times and codes over the row carrying reminderId.
        database.updatePillReminder(model);
            Intent i = new Intent(getApplicationContext(), PillReminderListActivity.class);
            startActivity(i);
    }


    // Creates the reminder's pending intent ------------------------------------------------------->

    private void createPendingIntent(PillReminderModel model) {
        // Keyed by the row id rather than a random code, with an extra "Id". FLAG_UPDATE_CURRENT
        // replaces the extras of an existing matching PendingIntent instead of keeping the old
        // ones.
        Intent intent = new Intent(this, PillReminderNotificationMessage.class);
        intent.putExtra("Id", model.getId());
        intent.putExtra("Drug Name", model.getDrugName());
        intent.putExtra("Dose", model.getDoseQuantity());
        pendingIntent = PendingIntent.getBroadcast(this, model.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
