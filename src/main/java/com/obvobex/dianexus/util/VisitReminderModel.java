/*
 * Plain holder for one reminder, filled either field by field through the setters or all at once
 * by the full constructor. Nothing here keeps the date, time, alarm millis and lead time
 * consistent with one another. Whoever builds the object must compute the alarm moment from the
 * others.
 */
package com.obvobex.dianexus.util;

/**
 * One reminder of a doctor's visit: the doctor, the date and time of the visit, when the alarm
 * goes off in milliseconds, and how long before the visit that is.
 */
public class VisitReminderModel {

    private int id;
    private String doctorName;
    private String date;
    private String time;
    /**
     * Absolute alarm moment in milliseconds, stored as given and never derived here from date or
     * time.
     */
    private long timeInMilliseconds;
    /**
     * Free text, never parsed here, so it cannot be used to recompute the alarm moment.
     */
    private String remindsBefore;

    /**
     * Leaves id and alarm time at 0 and every string null until the setters run.
     */
    public VisitReminderModel() {
    }

    /**
     * Copies each argument as is, with no null or range checks.
     */
    public VisitReminderModel(int id, String doctorName, String date, String time, long timeInMilliseconds, String remindsBefore) {
        this.id = id;
        this.doctorName = doctorName;
        this.date = date;
        this.time = time;
        this.timeInMilliseconds = timeInMilliseconds;
        this.remindsBefore = remindsBefore;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    public void setTimeInMilliseconds(long timeInMilliseconds) {
        this.timeInMilliseconds = timeInMilliseconds;
    }

    public String getRemindsBefore() {
        return remindsBefore;
    }

    public void setRemindsBefore(String remindsBefore) {
        this.remindsBefore = remindsBefore;
    }
}
