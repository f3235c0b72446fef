/*
 * Cancels a scheduled alarm on request: the sender puts the alarm's PendingIntent in the "key"
 * extra, and AlarmManager drops any alarm whose intent matches it.
 */
package com.obvobex.dianexus.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CancelAlarmBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PendingIntent sender = intent.getParcelableExtra("key");
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
	}
}
