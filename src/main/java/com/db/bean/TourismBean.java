package com.db.bean;

import com.orm.SugarRecord;

/**
 * 景点: one sight at home or abroad. The favourite flag that setLike sets is stored in the
 * iscollect column, which the favourites are queried by.
 */
public class TourismBean extends SugarRecord {

    private String title;
    private String brief;
    private String position;
    private String image;
    private boolean abroad;
    /**
     * Named iscollect because the queries use that column name. Renaming the field would break
     * "iscollect = ?".
     */
    private boolean iscollect;

    public TourismBean() {
    }

    /**
     * A new sight starts not liked, with iscollect false until setLike.
     */
    public TourismBean(String title, String brief, String position, String image, boolean abroad) {
        this.title = title;
        this.brief = brief;
        this.position = position;
        this.image = image;
        this.abroad = abroad;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPosition() {
        return position;
    }

    public String getImage() {
        return image;
    }

    public boolean isLike() {
        return iscollect;
    }

    public void setLike(boolean like) {
        this.iscollect = like;
    }
}
