package com.app.myjuno.controller.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Stored group chat messages.
 */
@Dao
public interface GroupDao {

    @Insert
    public void insert(GroupChat task);

    /**
     * The row is matched by the entity's id.
     */
    @Delete
    public void deleteTask(GroupChat groupChat);

    /**
     * Despite its name, this removes every message of the group whose group_id is given.
     */
    @Query("DELETE FROM groupchat WHERE group_id = ?")
    public void deleteByUserId(String userId);

    @Query("SELECT * FROM groupchat")
    public List<GroupChat> getAll();

    @Query("SELECT * FROM groupchat ORDER BY group_id desc")
    public List<GroupChat> fetchAllTasks();

    @Query("SELECT * FROM groupchat WHERE group_id =?")
    public List<GroupChat> getGroupchat(String taskId);

    /**
     * Messages of one group that have a groupuser row for their sender.
     */
    @Query("select * from groupchat inner join groupuser on groupchat.user_id = groupuser.user_id where groupchat.group_id = ?")
    public List<GroupChat> getGroupchatt(String taskId);
}
