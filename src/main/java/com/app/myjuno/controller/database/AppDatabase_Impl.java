/*
 * Builds the open helper through which Room reaches the SQLite file at version 1. On a fresh file
 * it creates the groupchat, groupuser and selectlanguage tables plus Room's master table. After a
 * migration it checks that each table's columns still match the entities. The invalidation tracker
 * watches the same three tables, clearAllTables empties them in one transaction, and each DAO
 * getter creates its implementation once and then reuses it.
 */
package com.app.myjuno.controller.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of AppDatabase: creates the three tables at version 1, checks their shape
 * after a migration and hands out one DAO implementation of each kind.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unlocked null check in userDao see a DAO that another thread has fully
   * built.
   */
  private volatile GroupDao _groupDao;

  private volatile GroupUserDao _groupUserDao;

  private volatile SelectLanguageDao _selectLanguageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version, and the two strings after the delegate are the identity
    // hashes RoomOpenHelper checks against room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes creation a no-op for tables already present. Each column matches a
        // GroupChat field, only id is NOT NULL, and AUTOINCREMENT keeps the keys of deleted rows
        // from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groupchat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT, `group_name` TEXT, `group_image` TEXT, `message` TEXT, `user_id` TEXT, `profile_image_url` TEXT, `language_code` TEXT, `user_name` TEXT, `time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groupuser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `profile_image_url` TEXT, `user_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `selectlanguage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromlocal` TEXT, `tolocal` TEXT)");
        // Room's one-row table holds the schema identity hash under the fixed id 42, and INSERT OR
        // REPLACE overwrites that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f07b203930fc5c8f3e2f2e6a178e0bc8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `groupchat`");
        _db.execSQL("DROP TABLE IF EXISTS `groupuser`");
        _db.execSQL("DROP TABLE IF EXISTS `selectlanguage`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added, which is why it is checked first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, so the tracker works on this
        // opened connection. User callbacks run last, once the database is ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGroupchat = new HashMap<String, TableInfo.Column>(10);
        // Column takes a name, a type, a not-null flag and a position in the primary key. id is
        // NOT NULL and key column 1, and every other column is nullable with 0 meaning it is
        // outside the key.
        _columnsGroupchat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupchat.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0));
        _columnsGroupchat.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0));
        _columnsGroupchat.put("group_image", new TableInfo.Column("group_image", "TEXT", false, 0));
        _columnsGroupchat.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsGroupchat.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsGroupchat.put("profile_image_url", new TableInfo.Column("profile_image_url", "TEXT", false, 0));
        _columnsGroupchat.put("language_code", new TableInfo.Column("language_code", "TEXT", false, 0));
        _columnsGroupchat.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsGroupchat.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        // The expected table declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupchat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupchat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupchat = new TableInfo("groupchat", _columnsGroupchat, _foreignKeysGroupchat, _indicesGroupchat);
        // read takes the actual shape from the open database, and equals compares it with the
        // expected one. Any difference, such as a missing or retyped column, stops the open with
        // both shapes in the message.
        final TableInfo _existingGroupchat = TableInfo.read(_db, "groupchat");
        if (! _infoGroupchat.equals(_existingGroupchat)) {
          throw new IllegalStateException("Migration didn't properly handle groupchat(com.app.myjuno.controller.database.GroupChat).\n"
                  + " Expected:\n" + _infoGroupchat + "\n"
                  + " Found:\n" + _existingGroupchat);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupuser = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupuser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupuser.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsGroupuser.put("profile_image_url", new TableInfo.Column("profile_image_url", "TEXT", false, 0));
        _columnsGroupuser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupuser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupuser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupuser = new TableInfo("groupuser", _columnsGroupuser, _foreignKeysGroupuser, _indicesGroupuser);
        final TableInfo _existingGroupuser = TableInfo.read(_db, "groupuser");
        if (! _infoGroupuser.equals(_existingGroupuser)) {
          throw new IllegalStateException("Migration didn't properly handle groupuser(com.app.myjuno.controller.database.GroupUser).\n"
                  + " Expected:\n" + _infoGroupuser + "\n"
                  + " Found:\n" + _existingGroupuser);
        }
        // Runs the same check for selectlanguage, which needs only id, fromlocal and tolocal.
        final HashMap<String, TableInfo.Column> _columnsSelectlanguage = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectlanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSelectlanguage.put("fromlocal", new TableInfo.Column("fromlocal", "TEXT", false, 0));
        _columnsSelectlanguage.put("tolocal", new TableInfo.Column("tolocal", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectlanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectlanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectlanguage = new TableInfo("selectlanguage", _columnsSelectlanguage, _foreignKeysSelectlanguage, _indicesSelectlanguage);
        final TableInfo _existingSelectlanguage = TableInfo.read(_db, "selectlanguage");
        if (! _infoSelectlanguage.equals(_existingSelectlanguage)) {
          throw new IllegalStateException("Migration didn't properly handle selectlanguage(com.app.myjuno.controller.database.SelectLanguage).\n"
                  + " Expected:\n" + _infoSelectlanguage + "\n"
                  + " Found:\n" + _existingSelectlanguage);
        }
      }
    }, "f07b203930fc5c8f3e2f2e6a178e0bc8", "96a732ed4a859600e3552cb2f3ac6254");
    // The configured file name and the callback above make up the config, and the factory from the
    // builder then creates the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to these three tables notify observers.
    return new InvalidationTracker(this, "groupchat","groupuser","selectlanguage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting every row blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so if one fails none of them is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `groupchat`");
      _db.execSQL("DELETE FROM `groupuser`");
      _db.execSQL("DELETE FROM `selectlanguage`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction closes even when a delete throws.
      super.endTransaction();
      // The full WAL checkpoint writes pending pages into the main file, and VACUUM then shrinks
      // the file. SQLite refuses VACUUM inside a transaction, so the inTransaction check covers a
      // call made within an outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GroupDao userDao() {
    // The fast path skips the lock once the DAO exists, and the second check inside the lock keeps
    // two threads from building two instances.
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public GroupUserDao groupUserDao() {
    // Uses the same single lazy instance as userDao, here for GroupUserDao.
    if (_groupUserDao != null) {
      return _groupUserDao;
    } else {
      synchronized(this) {
        if(_groupUserDao == null) {
          _groupUserDao = new GroupUserDao_Impl(this);
        }
        return _groupUserDao;
      }
    }
  }

  @Override
  public SelectLanguageDao selectLanguageDao() {
    // Uses the same pattern for SelectLanguageDao.
    if (_selectLanguageDao != null) {
      return _selectLanguageDao;
    } else {
      synchronized(this) {
        if(_selectLanguageDao == null) {
          _selectLanguageDao = new SelectLanguageDao_Impl(this);
        }
        return _selectLanguageDao;
      }
    }
  }
}
