/*
 * Reads and writes rows of the groupchat table through one RoomDatabase. It supports inserting a
 * message, deleting a row by its id, deleting every row of a group_id, and four SELECT variants
 * that turn cursor rows into new GroupChat objects. The constructor prepares three reusable
 * statement holders against the same database. Each write method runs its statement inside a
 * transaction that commits only if the statement returns without throwing. Each read acquires a
 * pooled RoomSQLiteQuery and copies all rows into a list, then closes the cursor and releases the
 * query in a finally block, so callers receive a complete list or an exception, never an open
 * cursor.
 */
package com.app.myjuno.controller.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GroupDao_Impl implements GroupDao {
  /**
   * Database that every statement below runs against; all three adapters built in the constructor
   * are bound to this same instance, so their writes share its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement for one GroupChat; its bind() fills the ten placeholders from the getters in
   * the same order as the column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGroupChat;

  /**
   * Delete statement keyed by id only; the other fields of the object passed in are never read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupChat;

  /**
   * Holder for one compiled DELETE that is reused across calls: acquire() hands out the statement,
   * and release() must follow so the next caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupChat = new EntityInsertionAdapter<GroupChat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a GroupChat whose id was never set gets a
        // key chosen by SQLite instead of being stored as 0. A non-zero id is inserted as given,
        // and OR ABORT makes a clash with a uniqueness constraint fail the statement with an
        // exception.
        return "INSERT OR ABORT INTO `groupchat`(`id`,`group_id`,`group_name`,`group_image`,`message`,`user_id`,`profile_image_url`,`language_code`,`user_name`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChat value) {
        // The primitive id is always bound as a number. Each String field below has a separate
        // null branch because null must be bound through bindNull. Placeholder numbers 2 to 10
        // must stay aligned with the column order in createQuery, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        if (value.getGroup_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup_id());
        }
        if (value.getGroup_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroup_name());
        }
        if (value.getGroup_image() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroup_image());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUser_id());
        }
        if (value.getProfile_image_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProfile_image_url());
        }
        if (value.getLanguage_code() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLanguage_code());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUser_name());
        }
        if (value.getTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTime());
        }
      }
    };
    this.__deletionAdapterOfGroupChat = new EntityDeletionOrUpdateAdapter<GroupChat>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose id equals the bound value are removed; an object whose id matches no row
        // deletes nothing and raises no error.
        return "DELETE FROM `groupchat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChat value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on group_id, so one call removes every stored message row of that group, however
        // many there are.
        final String _query = "DELETE FROM groupchat WHERE group_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(GroupChat task) {
    // The commit flag is set only after insert returns; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupChat.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(GroupChat groupChat) {
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the affected-row count it returns is discarded,
      // so the caller cannot tell whether a row existed.
      __deletionAdapterOfGroupChat.handle(groupChat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserId(String userId) {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // With a null argument NULL is bound, and because group_id = NULL is never true in SQL, the
      // call then deletes nothing.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUserId.release(_stmt);
    }
  }

  @Override
  public List<GroupChat> getAll() {
    final String _sql = "SELECT * FROM groupchat";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once, before the loop, instead of per row;
      // getColumnIndexOrThrow throws if the result lacks a column this mapping expects.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("group_image");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImageUrl = _cursor.getColumnIndexOrThrow("profile_image_url");
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("language_code");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<GroupChat> _result = new ArrayList<GroupChat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChat _item;
        // A fresh GroupChat per row, so changing list items does not touch the database.
        _item = new GroupChat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_id;
        _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_image;
        _tmpGroup_image = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroup_image(_tmpGroup_image);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpProfile_image_url;
        _tmpProfile_image_url = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfile_image_url(_tmpProfile_image_url);
        final String _tmpLanguage_code;
        _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguage_code(_tmpLanguage_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run in finally, so a failure while mapping still frees the cursor and
      // returns the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupChat> fetchAllTasks() {
    // Same mapping as getAll, but rows come sorted by group_id descending. SQLite puts NULL
    // group_id rows last in descending order. If group_id holds text, the comparison is character
    // by character, so "9" sorts ahead of "10".
    final String _sql = "SELECT * FROM groupchat ORDER BY group_id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("group_image");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImageUrl = _cursor.getColumnIndexOrThrow("profile_image_url");
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("language_code");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<GroupChat> _result = new ArrayList<GroupChat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChat _item;
        _item = new GroupChat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_id;
        _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_image;
        _tmpGroup_image = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroup_image(_tmpGroup_image);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpProfile_image_url;
        _tmpProfile_image_url = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfile_image_url(_tmpProfile_image_url);
        final String _tmpLanguage_code;
        _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguage_code(_tmpLanguage_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupChat> getGroupchat(String taskId) {
    final String _sql = "SELECT * FROM groupchat WHERE group_id =?";
    // One argument slot is reserved for the single group_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null taskId, group_id = NULL matches no row and an empty list is returned.
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("group_image");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImageUrl = _cursor.getColumnIndexOrThrow("profile_image_url");
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("language_code");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final List<GroupChat> _result = new ArrayList<GroupChat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChat _item;
        _item = new GroupChat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_id;
        _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_image;
        _tmpGroup_image = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroup_image(_tmpGroup_image);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpProfile_image_url;
        _tmpProfile_image_url = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfile_image_url(_tmpProfile_image_url);
        final String _tmpLanguage_code;
        _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguage_code(_tmpLanguage_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GroupChat> getGroupchatt(String taskId) {
    // The inner join keeps only messages whose user_id has at least one groupuser row, and returns
    // a message once per matching groupuser row. For example, a user_id listed twice in groupuser
    // returns each of that user's messages twice.
    final String _sql = "select * from groupchat inner join groupuser on groupchat.user_id = groupuser.user_id where groupchat.group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // groupchat and groupuser both have id, user_id, profile_image_url and user_name columns, so
      // these names occur twice in the joined cursor, and each lookup resolves to a single
      // position.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("group_id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("group_name");
      final int _cursorIndexOfGroupImage = _cursor.getColumnIndexOrThrow("group_image");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImageUrl = _cursor.getColumnIndexOrThrow("profile_image_url");
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("language_code");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      // These look up the same four names as above on the same cursor, so they return the same
      // positions. The second round of setters below therefore writes the values already set in
      // the first round.
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId_ = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImageUrl_ = _cursor.getColumnIndexOrThrow("profile_image_url");
      final int _cursorIndexOfUserName_ = _cursor.getColumnIndexOrThrow("user_name");
      // Capacity follows the joined row count, which can exceed the number of distinct messages.
      final List<GroupChat> _result = new ArrayList<GroupChat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupChat _item;
        _item = new GroupChat();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGroup_id;
        _tmpGroup_id = _cursor.getString(_cursorIndexOfGroupId);
        _item.setGroup_id(_tmpGroup_id);
        final String _tmpGroup_name;
        _tmpGroup_name = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroup_name(_tmpGroup_name);
        final String _tmpGroup_image;
        _tmpGroup_image = _cursor.getString(_cursorIndexOfGroupImage);
        _item.setGroup_image(_tmpGroup_image);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpProfile_image_url;
        _tmpProfile_image_url = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfile_image_url(_tmpProfile_image_url);
        final String _tmpLanguage_code;
        _tmpLanguage_code = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguage_code(_tmpLanguage_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId(_tmpId_);
        final String _tmpUser_id_;
        _tmpUser_id_ = _cursor.getString(_cursorIndexOfUserId_);
        _item.setUser_id(_tmpUser_id_);
        final String _tmpProfile_image_url_;
        _tmpProfile_image_url_ = _cursor.getString(_cursorIndexOfProfileImageUrl_);
        _item.setProfile_image_url(_tmpProfile_image_url_);
        final String _tmpUser_name_;
        _tmpUser_name_ = _cursor.getString(_cursorIndexOfUserName_);
        _item.setUser_name(_tmpUser_name_);
        _result.add(_item);
      }
      // Empty when no message of the group has a matching groupuser row, even if the group has
      // messages.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
