/*
 * Room entity bean for the groupuser table, with one row per stored chat member, read and written
 * by Room through its getters and setters.
 */
package com.app.myjuno.controller.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A chat member's name and picture, joined to groupchat rows by user_id.
 */
@Entity(tableName = "groupuser")
public class GroupUser {
    /**
     * Room treats 0 as unset and assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Not unique: two rows with one user_id make GroupDao's inner join return each of that
     * sender's messages twice.
     */
    private String user_id;
    private String profile_image_url;
    private String user_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
