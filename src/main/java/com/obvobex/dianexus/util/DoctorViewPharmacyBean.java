/*
 * Carries one pharmacy record as plain strings: id, phone, detail, name, address, unique id and
 * pincode. DoctorPharmacyDisplayadapter shows the name, address, phone and pincode and sends the
 * id to the edit and delete screens. Nothing is validated, and every value is null until set.
 */
package com.obvobex.dianexus.util;

public class DoctorViewPharmacyBean {
    private String pharma_id;
    private String phar_phone;
    private String detail;
private String phar_name;
    private String phar_address;
    private String unique_id;
    private String phar_pincode;
    /**
     * This id is the value the pharmacy adapter puts in the "position" extra for the edit and
     * delete activities.
     */
    public String getPharma_id() {
        return pharma_id;
    }

    public void setPharma_id(String pharma_id) {
        this.pharma_id = pharma_id;
    }

    public String getPhar_phone() {
        return phar_phone;
    }

    public void setPhar_phone(String phar_phone) {
        this.phar_phone = phar_phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPhar_name() {
        return phar_name;
    }

    public void setPhar_name(String phar_name) {
        this.phar_name = phar_name;
    }

    public String getPhar_address() {
        return phar_address;
    }

    public void setPhar_address(String phar_address) {
        this.phar_address = phar_address;
    }

    public String getPhar_pincode() {
        return phar_pincode;
    }

    public void setPhar_pincode(String phar_pincode) {
        this.phar_pincode = phar_pincode;
    }


    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }
}
