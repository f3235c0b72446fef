/*
 * Holds one lipid panel record: a date and seven values, which are total, LDL, HDL, VLDL and
 * non-HDL cholesterol, triglycerides and an HDL/LDL ratio. Each value is kept as the raw string
 * given to its setter, so no units, numeric parsing or range checks apply here. Code that compares
 * or charts the values must parse them itself.
 */
package com.obvobex.dianexus.util;

public class PatientsLipidRecordsBean {

    private String Date;

    private String TotalCholesterol;

    private String LDLCholesterol;

    private String Triglycerides;

    private String VLDLCholesterol;

    private String HDLCholesterol;

    private String NonHDLCholesterol;

    private String HdlLdlRatio;

    public String getHdlLdlRatio() {
        return HdlLdlRatio;
    }

    public void setHdlLdlRatio(String hdlLdlRatio) {
        // The parameter differs from the field only in the case of its first letter, so the bare
        // name on the left is the field and no this is needed.
        HdlLdlRatio = hdlLdlRatio;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTotalCholesterol() {
        return TotalCholesterol;
    }

    public void setTotalCholesterol(String TotalCholesterol) {
        this.TotalCholesterol = TotalCholesterol;
    }

    public String getLDLCholesterol() {
        return LDLCholesterol;
    }

    public void setLDLCholesterol(String LDLCholesterol) {
        this.LDLCholesterol = LDLCholesterol;
    }

    public String getTriglycerides() {
        return Triglycerides;
    }

    public void setTriglycerides(String Triglycerides) {
        this.Triglycerides = Triglycerides;
    }

    public String getVLDLCholesterol() {
        return VLDLCholesterol;
    }

    public void setVLDLCholesterol(String VLDLCholesterol) {
        this.VLDLCholesterol = VLDLCholesterol;
    }

    public String getHDLCholesterol() {
        return HDLCholesterol;
    }

    public void setHDLCholesterol(String HDLCholesterol) {
        this.HDLCholesterol = HDLCholesterol;
    }

    public String getNonHDLCholesterol() {
        return NonHDLCholesterol;
    }

    public void setNonHDLCholesterol(String NonHDLCholesterol) {
        this.NonHDLCholesterol = NonHDLCholesterol;
    }
}
