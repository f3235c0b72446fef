package com.obvobex.dianexus.util;

/**
 * Holds one after-food reading as a date and a value, both strings, with no parsing.
 */
public class PatientsRecordsAfterFood {
    private String suger_date;
    /**
     * The value can be any text, empty or null included; nothing here turns it into a number.
     */
    private String values;

    public String getSuger_date() {
        return suger_date;
    }

    public void setSuger_date(String suger_date) {
        this.suger_date = suger_date;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
