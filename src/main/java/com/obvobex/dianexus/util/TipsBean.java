package com.obvobex.dianexus.util;

/**
 * Holds one tip row of the server's tips content: its number, text, name, image URL and font name.
 */
public class TipsBean {
    /**
     * Every setter stores its value unchanged. Unset strings stay null, and the number stays 0.
     */
    private int no;
    private String desc;
    private String details;
    private String image;
    /**
     * Nothing here loads or checks the font name.
     */
    private String lname;

    public void setNo(int no) {
        this.no = no;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }
}
