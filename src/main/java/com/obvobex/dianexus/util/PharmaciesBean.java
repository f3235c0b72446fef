/*
 * Holds one pharmacy's name, address, phone number and pin code as plain strings. Each setter
 * stores its value as given, so formats such as the phone number or the pin code are not checked
 * here and stay whatever the caller passed.
 */
package com.obvobex.dianexus.util;

public class PharmaciesBean {


    private String pharma_name;

    private String pharma_address;

    private String pharma_phone;

    private String pharma_pincode;

    public String getPharma_name() {
        return pharma_name;
    }

    public void setPharma_name(String pharma_name) {
        this.pharma_name = pharma_name;
    }

    public String getPharma_address() {
        return pharma_address;
    }

    public void setPharma_address(String pharma_address) {
        this.pharma_address = pharma_address;
    }

    public String getPharma_phone() {
        return pharma_phone;
    }

    public void setPharma_phone(String pharma_phone) {
        this.pharma_phone = pharma_phone;
    }

    public String getPharma_pincode() {
        return pharma_pincode;
    }

    public void setPharma_pincode(String pharma_pincode) {
        this.pharma_pincode = pharma_pincode;
    }
}
