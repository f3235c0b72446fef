/*
 * Receives a pill reminder broadcast and turns it into a two-second vibration and an alarm-style
 * notification. The drug name, dose and notification id come from the intent's extras, and the
 * text is built from the drug name and dose. Tapping the notification opens PillReminderActivityss
 * and dismisses the notification.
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
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.patientActivity.PillReminderActivityss;

public class PillReminderNotificationMessage extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent myIntent = new Intent(context,PillReminderActivityss.class);
        String drugName = intent.getStringExtra("Drug Name");
        String dose = intent.getStringExtra("Dose");
        // Falls back to -1 when no Id extra is sent, so all such reminders post under the same id
        // and replace one another.
        int notificationId = intent.getIntExtra("Id",-1);

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 2000 milliseconds
        v.vibrate(2000);

        // Request code 0 with no extras, so every reminder shares one pending intent, and each new
        // one cancels the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        // Uses the device's default alarm tone rather than its notification tone.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Take Your Pill!")
                .setContentText("Drug Name: "+drugName+"\n"+"Dose: "+dose)
                .setCategory(Notification.CATEGORY_ALARM)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText("Drug Name: "+drugName+"\n"+"Dose: "+dose))
                .setAutoCancel(true);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown replaces that notification instead of adding
        // another.
        mNotificationManager.notify(notificationId, builder.build());

    }

}
