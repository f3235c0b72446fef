/*
 * Lists every stored pill reminder with its drug, dose and three times, and lets the user edit or
 * delete each one. onResume reloads all rows from PillReminderDatabase and builds a fresh
 * CustomAdapter, so changes made on the edit screen show when the user comes back. Deleting needs
 * an OK in a dialog. It cancels the row's alarms by rebuilding each PendingIntent from the request
 * codes saved with the row, then removes the row from the database and from the adapter's list.
 * Editing hands the row's model to UpdatePillReminderActivity.
 */
package com.obvobex.dianexus.patientActivity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.databases.PillReminderDatabase;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.util.PillReminderModel;
import com.obvobex.dianexus.util.PillReminderNotificationMessage;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PillReminderListActivity extends AppCompatActivity {
    private PillReminderDatabase database;
    private CustomAdapter adapter;

    Patient_Session session;
    /**
     * Filled in onCreate from the session's user details under the "password" key.
     */
    String unique_id;
     AlarmManager alarmManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pill_reminder_list);
        session = new Patient_Session(getApplicationContext());
        // get user data from session
        unique_id = session.getUserDetails().get("password");


        getSupportActionBar().setTitle(session.getDoctorName());

        database = new PillReminderDatabase(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        displayListView();
    }
    public void displayListView() {
        // The full table is read each time, and this list becomes the adapter's own data, which a
        // delete later shrinks in place.
        List<PillReminderModel> data = database.getAllPillReminders();
        ListView listView = (ListView) findViewById(android.R.id.list);
        TextView emptyTextView = (TextView) findViewById(android.R.id.empty);

        // The empty view shows whenever the adapter reports zero rows, including after the last
        // row is deleted.
        listView.setEmptyView(emptyTextView);

        adapter = new CustomAdapter(this, data);

        listView.setAdapter(adapter);
    }

    /**
     * Binds PillReminderModel rows to item_pill_reminder_list views and wires each row's edit and
     * delete buttons.
     */
    private class CustomAdapter extends BaseAdapter
    {
        private Context context; //context
        /**
         * This is the same list instance that displayListView loaded. A deleted row leaves the
         * screen when it is removed from this list and notifyDataSetChanged is called.
         */
        private List<PillReminderModel> data; //data

        public CustomAdapter(Context context, List<PillReminderModel> data)
        {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // Reads the shared list's size, so the count drops by one right after a delete.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; nothing in this class looks rows up by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;
            // A recycled view is reused as given, and only a missing one is inflated. attachToRoot
            // is false because the ListView adds the returned view itself.
            if(view == null)
            {
                //inflate the layout
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                view=layoutInflater.inflate(R.layout.item_pill_reminder_list, parent,false);
            }




            // Final so the click listeners below capture this row's model. Listeners are set again
            // on every bind, so a recycled view never keeps acting on the row it showed before.
            final PillReminderModel model = data.get(position);

            TextView drugNameTextView = (TextView)view.findViewById(R.id.drugNameTextView);
            TextView doseQuantityTextView = (TextView)view.findViewById(R.id.doseQuantityTextView);
            TextView reminderIntervalTextView = (TextView)view.findViewById(R.id.timeIntervalTextView);
            Button editButton = (Button)view.findViewById(R.id.editButton);
            Button deleteButton = (Button)view.findViewById(R.id.deleteButton);


            drugNameTextView.setText("Drug Name: " + model.getDrugName());
            doseQuantityTextView.setText("Dose Quantity: " + model.getDoseQuantity());
            reminderIntervalTextView.setVisibility(View.VISIBLE);
            // All three slot values are shown, so a slot without a reminder shows its spinner's
            // first entry.
            reminderIntervalTextView.setText("Time Interval: " + model.getReminderInterval() + "," + model.getReminderInterval1()
                    + "," + model.getReminderInterval2());

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The dialog is built on the adapter's context, which displayListView sets to
                    // this activity; AlertDialog needs an activity context.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Do you really want to delete");

                    String positiveText = "OK";
                    builder.setPositiveButton(positiveText,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                        // One pass per slot, in the order morning, afternoon and
                                        // night, matching the request codes stored as
                                        // randomNumber1, 2 and 3.
                                        for (int k = 0; k < 3; k++) {

                                            alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

                                            Date dat = new Date();// initializes to now
                                            Calendar cal_alarm = Calendar.getInstance();

                                            cal_alarm.setTime(dat);
                                            if (k == 0) {

                                                String randomNumber1 = model.getRandomNumber1();
                                                // The stored decimal string must parse as an int. It
                                                // is the same request code the save screen passed to
                                                // PendingIntent.getBroadcast.
                                                int updatenumber1 = Integer.parseInt(randomNumber1);

                                                final String[] aa = model.getReminderInterval().split(":");


                                                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa[0]));
                                                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa[1]));
                                                cal_alarm.set(Calendar.SECOND, 0);


                                                // cancel the morning alarm
                                                Intent myIntent1 = new Intent(PillReminderListActivity.this, PillReminderNotificationMessage.class);
                                                // This intent carries no extras. PendingIntent
                                                // matching ignores extras, so the same receiver
                                                // class and request code are enough to find the
                                                // alarm that was set with drug name and dose.
                                                PendingIntent sender1 = PendingIntent.getBroadcast(PillReminderListActivity.this, updatenumber1, myIntent1, 0);
                                                AlarmManager alarmManag = (AlarmManager) getSystemService(ALARM_SERVICE);

                                                // cancel removes any alarm whose PendingIntent
                                                // matches this one; if none matches, nothing
                                                // happens.
                                                alarmManag.cancel(sender1);


                                            }
                                            if (k == 1) {
                                                String randomNumber2 = model.getRandomNumber2();
                                                int updatenumber2 = Integer.parseInt(randomNumber2);

                                                final String[] aa1 = model.getReminderInterval1().split(":");

                                                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa1[0]));
                                                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa1[1]));
                                                cal_alarm.set(Calendar.SECOND, 0);


                                                // cancel the afternoon alarm
                                                Intent myIntent = new Intent(PillReminderListActivity.this, PillReminderNotificationMessage.class);
                                                // Afternoon alarm, matched by the second stored
                                                // request code.
                                                PendingIntent sender = PendingIntent.getBroadcast(PillReminderListActivity.this, updatenumber2, myIntent, 0);
                                                AlarmManager alarmManag = (AlarmManager) getSystemService(ALARM_SERVICE);

                                                alarmManag.cancel(sender);
                                            }

                                            if (k == 2) {

                                                String randomNumber3 = model.getRandomNumber3();
                                                int updatenumber3 = Integer.parseInt(randomNumber3);


                                                final String[] aa2 = model.getReminderInterval2().split(":");


                                                cal_alarm.set(Calendar.HOUR_OF_DAY, Integer.parseInt(aa2[0]));
                                                cal_alarm.set(Calendar.MINUTE, Integer.parseInt(aa2[1]));
                                                cal_alarm.set(Calendar.SECOND, 0);

                                                // cancel the night alarm
                                                Intent myIntent2 = new Intent(PillReminderListActivity.this, PillReminderNotificationMessage.class);
                                                // Night alarm, matched by the third stored request
                                                // code.
                                                PendingIntent sender2 = PendingIntent.getBroadcast(PillReminderListActivity.this, updatenumber3, myIntent2, 0);
                                                AlarmManager alarmManag = (AlarmManager) getSystemService(ALARM_SERVICE);
                                                alarmManag.cancel(sender2);
                                            }
                                        }

                                    // delete from the SQLite database
                                    database.deletePillReminderItem(model);

                                    // remove from the data
                                    data.remove(model);

                                    // refresh the list
                                    adapter.notifyDataSetChanged();
                                }
                            });

                    String negativeText = "CANCEL";
                    builder.setNegativeButton(negativeText,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    // CANCEL only closes the dialog; the row and its alarms stay.
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                }
            });

            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // for showing a activity for updating the pill reminder
                    Intent intent = new Intent(context, UpdatePillReminderActivity.class);

                    // also send the PillReminderModel so that user does not have to enter again,
                    intent.putExtra("Pill Item", model);

                    // The model is attached through one of Intent.putExtra's Serializable or
                    // Parcelable overloads, so PillReminderModel implements one of those.
                    startActivity(intent);

                }
            });

            return view;
        }

    }


}
