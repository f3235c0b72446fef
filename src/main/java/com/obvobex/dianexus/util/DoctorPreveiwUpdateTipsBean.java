/*
 * Holds one tip as three strings, its id, heading and points, each null until set.
 * Doctor_Preview_TipsAdapter shows the heading and points and passes the id to the edit and delete
 * screens.
 */
package com.obvobex.dianexus.util;

public class DoctorPreveiwUpdateTipsBean {
    private String heading;
    private String points;
    private String tips_id;

    final StringBuffer buffer = new StringBuffer();

    public String getTips_id() {
        return tips_id;
    }

    public void setTips_id (String tips_id) {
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
