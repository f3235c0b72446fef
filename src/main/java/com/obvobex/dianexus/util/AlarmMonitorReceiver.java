/*
 * Restores pill reminder alarms after the device boots: onReceive reads every stored reminder from
 * PillReminderDatabase and passes the list to getDataFromDatabase, which registers a daily
 * repeating wake-up alarm for each time slot that is set. Each alarm fires a broadcast to
 * PillReminderNotificationMessage carrying the drug name and dose. Each slot's PendingIntent uses
 * a request code stored with the reminder, so the same codes reach these alarms again.
 */
package com.obvobex.dianexus.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvobex.dianexus.databases.PillReminderDatabase;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmMonitorReceiver extends BroadcastReceiver{
	
	/**
	 * Alarms do not survive a reboot, so the receiver acts only on the boot-completed broadcast
	 * and ignores any other action it is sent.
	 */
	static final String ACTION = "android.intent.action.BOOT_COMPLETED";

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals(ACTION)) {
			
			PillReminderDatabase psd = new PillReminderDatabase(context);
			List<PillReminderModel> patient_list = psd.getAllPillReminders();

			getDataFromDatabase(patient_list, context);

		}
	}
	
	// Re-schedules the three daily reminders of every stored pill reminder
	public void getDataFromDatabase(List<PillReminderModel> patient_list, Context context){
		
		// Each reminder holds up to three times; the inner loop visits slots 0, 1 and 2 in turn,
		// and only the branch matching i runs on each pass.
		for (PillReminderModel pillReminderModel : patient_list) {
			int len = 3;
			String time ="";
			
			System.out.println("interval1"+pillReminderModel.getReminderInterval1()+"interval"+pillReminderModel.getReminderInterval()+"interval3"+pillReminderModel.getReminderInterval2());
			// Slot 0 pairs getReminderInterval with getRandomNumber1, slot 1 pairs
			// getReminderInterval1 with getRandomNumber2, and slot 2 pairs getReminderInterval2
			// with getRandomNumber3.
			for(int i=0;i<len;i++)
			{
				// "00:00" is the list's "no reminder" entry, which gets no alarm when it is saved
				if(i==0 && !pillReminderModel.getReminderInterval().equals("00:00"))
				{
					time = pillReminderModel.getReminderInterval();
					// The time is expected as "HH:mm" in 24-hour form; a value without a colon, or
					// with non-numeric parts, makes the index or parseInt throw, which ends the
					// loop and leaves the remaining reminders unscheduled.
					String [] aa = time.split(":");
					AlarmManager alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
					Date dat= new Date();//initializes to now
					
						Calendar cal_alarm = Calendar.getInstance();
						Calendar cal_now = Calendar.getInstance();
						cal_now.setTime(dat);
						cal_alarm.setTime(dat);
						// Both calendars start at the same instant, then the alarm takes the
						// stored hour and minute with seconds zeroed: at 10:00, "08:30" gives
						// today 08:30:00, which is before now, so a day is added and the first
						// alarm is tomorrow at 08:30, while "21:15" stays today.
						cal_alarm.set(Calendar.HOUR_OF_DAY,Integer.parseInt(aa[0]));
						cal_alarm.set(Calendar.MINUTE,Integer.parseInt(aa[1]));
						cal_alarm.set(Calendar.SECOND, 0);
						if(cal_alarm.before(cal_now)){//if its in the past increment
							cal_alarm.add(Calendar.DATE, 1);
						}

						Intent intents = new Intent(context,PillReminderNotificationMessage.class);
						intents.putExtra("Drug Name",pillReminderModel.getDrugName());
						intents.putExtra("Dose",pillReminderModel.getDoseQuantity());
				
				    // The request code saved with the reminder keeps each PendingIntent distinct, so
				    // alarms do not replace one another, and lets a later edit or delete cancel them.
				    PendingIntent pendingIntents=PendingIntent.getBroadcast(context, Integer.parseInt(pillReminderModel.getRandomNumber1()), intents, 0);
					
					// RTC_WAKEUP wakes the device at that wall-clock time, and INTERVAL_DAY
					// repeats the alarm every 24 hours after the first trigger.
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntents);
				}

				if(i==1 && !pillReminderModel.getReminderInterval1().equals("00:00"))
				{
					time = pillReminderModel.getReminderInterval1();

					String [] aa = time.split(":");
					AlarmManager alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
					Date dat= new Date();//initializes to now
					
						Calendar cal_alarm = Calendar.getInstance();
						Calendar cal_now = Calendar.getInstance();
						cal_now.setTime(dat);
						cal_alarm.setTime(dat);
						cal_alarm.set(Calendar.HOUR_OF_DAY,Integer.parseInt(aa[0]));
						cal_alarm.set(Calendar.MINUTE,Integer.parseInt(aa[1]));
						cal_alarm.set(Calendar.SECOND, 0);
						if(cal_alarm.before(cal_now)){//if its in the past increment
							cal_alarm.add(Calendar.DATE, 1);
						}

						Intent intents = new Intent(context,PillReminderNotificationMessage.class);
						intents.putExtra("Drug Name",pillReminderModel.getDrugName());
						intents.putExtra("Dose",pillReminderModel.getDoseQuantity());
				
				    // Same scheduling as the first slot, keyed by the reminder's second stored
				    // request code.
				    PendingIntent pendingIntents=PendingIntent.getBroadcast(context, Integer.parseInt(pillReminderModel.getRandomNumber2()), intents, 0);
					
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntents);
				}

				if(i==2 && !pillReminderModel.getReminderInterval2().equals("00:00"))
				{
					time = pillReminderModel.getReminderInterval2();

					String [] aa = time.split(":");
					AlarmManager alarmManager=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
					Date dat= new Date();//initializes to now
					
						Calendar cal_alarm = Calendar.getInstance();
						Calendar cal_now = Calendar.getInstance();
						cal_now.setTime(dat);
						cal_alarm.setTime(dat);
						cal_alarm.set(Calendar.HOUR_OF_DAY,Integer.parseInt(aa[0]));
						cal_alarm.set(Calendar.MINUTE,Integer.parseInt(aa[1]));
						cal_alarm.set(Calendar.SECOND, 0);
						if(cal_alarm.before(cal_now)){//if its in the past increment
							cal_alarm.add(Calendar.DATE, 1);
						}

						Intent intents = new Intent(context,PillReminderNotificationMessage.class);
						intents.putExtra("Drug Name",pillReminderModel.getDrugName());
						intents.putExtra("Dose",pillReminderModel.getDoseQuantity());

				   // Third slot, keyed by the third stored request code.
				   PendingIntent pendingIntent=PendingIntent.getBroadcast(context, Integer.parseInt(pillReminderModel.getRandomNumber3()), intents, 0);
					
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal_alarm.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
					
				}
			}
			
		}
		
	}

}
