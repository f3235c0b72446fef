package com.obvobex.dianexus.util;

/**
 * Holds one doctor's message and the time it was sent.
 */
public class MessageSendBean {
    private String message1;
    /**
     * The date and time stays the string the caller gives, with no parsing or time zone applied.
     */
    private String dateTime;

    public String getMessage1() {
        return message1;
    }

    public void setMessage1(String message1) {
        this.message1 = message1;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
