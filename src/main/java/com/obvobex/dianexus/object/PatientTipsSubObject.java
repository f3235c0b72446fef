/*
 * Holds one sub-level tip entry tied by main_tid to a main entry, with a caption key, one text per
 * language, a timestamp and a deleted flag.
 */
package com.obvobex.dianexus.object;

public class PatientTipsSubObject {

    public int id = 0;
    public int main_tid = 0;
    public String lan_caption = "";
    public String english = "";
    public String hindi = "";
    public String bengali = "";
    public String oriya = "";
    public String punjabi = "";
    public String gujarati = "";
    public String marati = "";
    public String tamil = "";
    public String kannada = "";
    public String telugu = "";
    public String malayalam = "";
    public String time_stamp = "";
    public boolean deleted = false;

}
