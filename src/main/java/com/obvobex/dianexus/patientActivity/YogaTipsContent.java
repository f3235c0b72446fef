package com.obvobex.dianexus.patientActivity;

/**
 * One built-in tip: its text and the drawable that shows it.
 */
public class YogaTipsContent {

    private String desc;
    /**
     * Drawable resource id of the image showing this tip.
     */
    private int imageId;

    public YogaTipsContent(String desc, int imageId) {
        this.desc = desc;
        this.imageId = imageId;
    }

    public String getDesc() {
        return desc;
    }

    public int getImageId() {
        return imageId;
    }
}
