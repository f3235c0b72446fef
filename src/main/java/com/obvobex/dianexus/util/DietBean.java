/*
 * Plain mutable holder with no checks: each of its four string fields is read and written only
 * through its own getter and setter, and a new instance starts with all four null.
 */
package com.obvobex.dianexus.util;

/**
 * Holds one diet tip row: its heading, two detail texts and image URL.
 */
public class DietBean {
    private String name;
    private String details1;
    private String details2;
    /**
     * Kept as text; nothing here loads or checks it.
     */
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails1() {
        return details1;
    }

    public void setDetails1(String details1) {
        this.details1 = details1;
    }

    public String getDetails2() {
        return details2;
    }

    public void setDetails2(String details2) {
        this.details2 = details2;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
