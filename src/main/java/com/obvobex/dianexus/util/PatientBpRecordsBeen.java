/*
 * Holds one blood pressure record as three strings: the date and the systalic and diastolic
 * values. Values are stored as given, with no parsing or range checks, and stay null until set.
 */
package com.obvobex.dianexus.util;

public class PatientBpRecordsBeen {
    private String systalic_bp;
    private String bp_date;
    private String diastolic_bp;
    public String getBp_date() {
        return bp_date;
    }

    public void setBp_date(String bp_date) {
        this.bp_date = bp_date;
    }

    public String getSystalic_bp() {
        return systalic_bp;
    }

    public void setSystalic_bp(String systalic_bp) {
        this.systalic_bp = systalic_bp;
    }

    public String getDiastolic_bp() {
        return diastolic_bp;
    }

    public void setDiastolic_bp(String diastolic_bp) {
        this.diastolic_bp = diastolic_bp;
    }
}
