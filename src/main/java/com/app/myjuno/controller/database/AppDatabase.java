package com.app.myjuno.controller.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database: group chat messages, their senders and the recent language pairs.
 */
@Database(entities = {GroupChat.class, GroupUser.class, SelectLanguage.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract GroupDao userDao();

    public abstract GroupUserDao groupUserDao();

    public abstract SelectLanguageDao selectLanguageDao();
}
