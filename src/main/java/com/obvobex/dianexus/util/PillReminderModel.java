package com.obvobex.dianexus.util;

import java.io.Serializable;

/**
 * Holds one pill reminder: an int id, the drug name, the dose, three reminder interval strings and
 * three strings named randomNumber1 to randomNumber3. It is Serializable, so a whole reminder can
 * be put into an Intent extra or a Bundle and read back with the same field values. Values are
 * stored as given, and nothing parses the intervals or the dose.
 */
public class PillReminderModel implements Serializable{

    /**
     * Starts at 0 and changes only through setId; neither constructor assigns it.
     */
    private int id;
    private String drugName;
    private String doseQuantity;
    private String reminderInterval;
    private String reminderInterval1;
    private String reminderInterval2;
    private String randomNumber1;
    private String randomNumber2;
    private String randomNumber3;

    /**
     * Leaves every field at its default, null for the strings and 0 for the id, so callers fill
     * the reminder through the setters.
     */
    public PillReminderModel() {
    }

    /**
     * Takes the eight string fields in declaration order and leaves the id at 0 until setId is
     * called. The argument order must match the field order exactly, because every argument is a
     * String and a swap would not fail to compile.
     */
    public PillReminderModel( String drugName, String doseQuantity, String reminderInterval, String reminderInterval1,String reminderInterval2,
                              String randomNumber1, String randomNumber2,String randomNumber3) {

        this.drugName = drugName;
        this.doseQuantity = doseQuantity;
        this.reminderInterval = reminderInterval;
        this.reminderInterval1 = reminderInterval1;
        this.reminderInterval2 = reminderInterval2;
        this.randomNumber1 = randomNumber1;
        this.randomNumber2 = randomNumber2;
        this.randomNumber3 = randomNumber3;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDoseQuantity() {
        return doseQuantity;
    }

    public void setDoseQuantity(String doseQuantity) {
        this.doseQuantity = doseQuantity;
    }

    public String getReminderInterval() {
        return reminderInterval;
    }

    public void setReminderInterval(String reminderInterval) {
        this.reminderInterval = reminderInterval;
    }

    public String getReminderInterval1() {
        return reminderInterval1;
    }

    public void setReminderInterval1(String reminderInterval1) {
        this.reminderInterval1 = reminderInterval1;
    }

    public String getReminderInterval2() {
        return reminderInterval2;
    }

    public void setReminderInterval2(String reminderInterval2) {
        this.reminderInterval2 = reminderInterval2;
    }

    public String getRandomNumber1() {
        return randomNumber1;
    }

    public void setRandomNumber1(String randomNumber1) {
        this.randomNumber1 = randomNumber1;
    }

    public String getRandomNumber2() {
        return randomNumber2;
    }

    public void setRandomNumber2(String randomNumber2) {
        this.randomNumber2 = randomNumber2;
    }

    public String getRandomNumber3() {
        return randomNumber3;
    }

    public void setRandomNumber3(String randomNumber3) {
        this.randomNumber3 = randomNumber3;
    }

}
