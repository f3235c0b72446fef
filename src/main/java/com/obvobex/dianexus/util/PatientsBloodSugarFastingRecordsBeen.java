/*
 * Holds one fasting blood sugar record as two plain strings, a date and a reading, with no parsing
 * or checks on either value.
 */
package com.obvobex.dianexus.util;

public class PatientsBloodSugarFastingRecordsBeen {
    private String suger_date;
    private String fast_data;

    public String getSuger_date() {
        return suger_date;
    }

    public void setSuger_date(String suger_date) {
        this.suger_date = suger_date;
    }

    public String getFast_data() {
        return fast_data;
    }

    public void setFast_data(String fast_data) {
        this.fast_data = fast_data;
    }
}
