/*
 * Holds one tip as three strings (an id, a heading and the points text); Patient_view_tips_adapter
 * shows only the heading and the points.
 */
package com.obvobex.dianexus.util;

public class Patient_view_tips_bean {

    private String tips_id;

    private String heading;

    private String points;

    public String getTips_id() {
        return tips_id;
    }

    public void setTips_id(String tips_id) {
        this.tips_id = tips_id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
