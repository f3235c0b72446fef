/*
 * Carries one lab record as plain strings: id, unique id, name, detail, time, address, pincode and
 * phone. DoctorLabDisplayAdapter reads the name, address, phone, pincode and time to fill a row,
 * and passes the id to the edit and delete screens. Every value stays null until its setter runs,
 * and none is checked or converted.
 */
package com.obvobex.dianexus.util;

public class DoctorViewLabBean {
    private String labid;
    private String unique_id;
    private String lab_name;
    private String detail;
    private String lab_time;
      private String lab_address;
    private String lab_pincode;
    private String lab_phone;
    /**
     * The getter and setter for the lab id read and write the field labid, so the property name
     * differs from the field name.
     */
    public String getLab_id() {
        return labid;
    }

    public void setLab_id(String labid) {
        this.labid = labid;
    }
    public String getLab_phone() {
        return lab_phone;
    }

    public void setLab_phone(String lab_phone) {
        this.lab_phone = lab_phone;
    }
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLab_name() {
        return lab_name;
    }

    public void setLab_name(String lab_name) {
        this.lab_name = lab_name;
    }

    public String getLab_address() {
        return lab_address;
    }

    public void setLab_address(String lab_address) {
        this.lab_address = lab_address;
    }
    public String getLab_pincode() {
        return lab_pincode;
    }

    public void setLab_pincode(String lab_pincode) {
        this.lab_pincode = lab_pincode;
    }
    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getLab_time() {
        return lab_time;
    }

    public void setLab_time(String lab_time) {
        this.lab_time = lab_time;
    }
}
