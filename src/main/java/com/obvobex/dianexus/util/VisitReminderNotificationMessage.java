/*
 * Receives a broadcast with a doctor's name, date, time and numeric id, and posts a notification
 * with the alarm sound built from them; tapping it opens VisitReminderActivity and dismisses it.
 */
package com.obvobex.dianexus.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.patientActivity.VisitReminderActivity;

public class VisitReminderNotificationMessage extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent resultIntent = new Intent(context, VisitReminderActivity.class);


        String DoctorName = intent.getStringExtra("Doctor Name");
        // The id becomes the notification id, so two reminders with the same id, or both without
        // it and so both 0, replace each other instead of stacking.
        int id = intent.getIntExtra("Id", 0);
        String Date = intent.getStringExtra("Date");
        String Time = intent.getStringExtra("Time");

        // Request code 0 with FLAG_CANCEL_CURRENT makes each new reminder cancel the previous
        // PendingIntent and create a new one; the opened activity gets none of the reminder
        // extras.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setContentText("Doctor Name: " + DoctorName + "\nDate: " + Date + "\nTime: " + Time)
                        .setContentTitle("Visit your Doctor")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setCategory(Notification.CATEGORY_ALARM)
                        .setContentIntent(resultPendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText("Doctor Name: " + DoctorName + "\nDate: " + Date + "\nTime: " + Time))
                        .setSound(alarmSound)
                        .setAutoCancel(true);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(id, mBuilder.build());
    }
}
