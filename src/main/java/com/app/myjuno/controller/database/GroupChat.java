/*
 * Room entity for the groupchat table, with one row per chat message holding its group, sender and
 * text, all stored as nullable TEXT.
 */
package com.app.myjuno.controller.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored message of a group chat.
 */
@Entity(tableName = "groupchat")
public class GroupChat {
    /**
     * An id of 0 means unassigned. On insert it becomes NULL and SQLite picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Column names equal the field names, so renaming a field changes the table shape
     * AppDatabase_Impl checks. It also breaks the columns GroupDao's queries name, such as
     * group_id and user_id.
     */
    private String group_id;
    private String group_name;
    private String group_image;
    private String message;
    private String user_id;
    /**
     * profile_image_url and user_name also exist as columns of groupuser rows with the same
     * user_id.
     */
    private String profile_image_url;
    private String language_code;
    private String user_name;
    /**
     * time is stored as TEXT, and no format is enforced here.
     */
    private String time;

    public int getId() {
        return id;
    }

    /**
     * Room uses this setter when reading rows, and leaving the id at 0 lets an insert assign a new
     * key.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
