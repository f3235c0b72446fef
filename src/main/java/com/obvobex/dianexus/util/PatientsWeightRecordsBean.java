/*
 * Holds one weight record together with the patient's name, mobile number and a password, all as
 * plain strings with no parsing or validation. The weight and its date are kept as given, so any
 * numeric or date handling falls to the code that reads them.
 */
package com.obvobex.dianexus.util;

public class PatientsWeightRecordsBean {
    private String weight_Date;
    private String Patient_mobile;
    private String patientsName;
    private String weight_value;
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPatientsName() {
        return patientsName;
    }

    public void setPatientsName(String patientsName) {
        this.patientsName = patientsName;
    }

    public String getWeight_Date() {
        return weight_Date;
    }

    public void setWeight_Date(String weight_Date) {
        this.weight_Date = weight_Date;
    }

    public String getPatient_mobile() {
        return Patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        // The lowercase parameter leaves the bare name free to refer to the field.
        Patient_mobile = patient_mobile;
    }

    public String getWeight_value() {
        return weight_value;
    }

    public void setWeight_value(String weight_value) {
        this.weight_value = weight_value;
    }
}
