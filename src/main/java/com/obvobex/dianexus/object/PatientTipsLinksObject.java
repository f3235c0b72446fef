/*
 * Holds one link entry for a tip: main_tid and sub_id tie it to a main and a sub entry, plus the
 * link text, one text per language, a timestamp and a deleted flag.
 */
package com.obvobex.dianexus.object;

public class PatientTipsLinksObject {

    public int id = 0;
    public int main_tid = 0;
    public int sub_id = 0;
    public String links = "";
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
