/*
 * Declares the groupuser operations: insert a row, overwrite a row by its key, set the profile
 * image URL for every row of one user_id, and list rows by user_id.
 */
package com.app.myjuno.controller.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GroupUserDao {

    @Insert
    public void insert(GroupUser groupuser);

    @Update
    public void update(GroupUser groupuser);

    @Query("UPDATE groupuser SET profile_image_url =? WHERE user_id = ?")
    public void updateQuantity(String profile_image_url, String user_id);

    @Query("SELECT * FROM groupuser WHERE user_id =?")
    public List<GroupUser> getGroupuserchat(String user_id);
}
