package com.app.myjuno.controller.database;

import android.content.Context;

import androidx.room.Room;

import com.app.myjuno.mymanuplay.util.Config;

/**
 * Holds the one AppDatabase of the app, opened on first use from the application context. Room
 * refuses queries on the main thread, so callers use it from background threads.
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;

    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, Config.DB_NAME).build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context.getApplicationContext());
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
