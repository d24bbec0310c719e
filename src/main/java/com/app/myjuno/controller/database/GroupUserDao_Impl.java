/*
 * Implements access to the groupuser table: inserting a GroupUser, rewriting a whole row matched
 * by id, setting profile_image_url on every row of one user_id, and listing the rows of a user_id.
 * The constructor prepares the insert, the full-row update and the bulk update once against the
 * shared RoomDatabase. Each write runs in its own transaction that commits only when the statement
 * completes. The read copies the cursor into new GroupUser objects and closes it in a finally
 * block.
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
public final class GroupUserDao_Impl implements GroupUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGroupUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateQuantity;

  public GroupUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupUser = new EntityInsertionAdapter<GroupUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for an id of 0 so SQLite assigns the key; OR ABORT throws on a
        // constraint clash, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `groupuser`(`id`,`user_id`,`profile_image_url`,`user_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getProfile_image_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfile_image_url());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_name());
        }
      }
    };
    this.__updateAdapterOfGroupUser = new EntityDeletionOrUpdateAdapter<GroupUser>(__db) {
      @Override
      public String createQuery() {
        // Every column is written, so a null field on the object passed in replaces the stored
        // value with NULL. The id is bound both as the new value and as the WHERE key.
        return "UPDATE OR ABORT `groupuser` SET `id` = ?,`user_id` = ?,`profile_image_url` = ?,`user_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getUser_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUser_id());
        }
        if (value.getProfile_image_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProfile_image_url());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_name());
        }
        // The fifth placeholder is the WHERE key, equal to the first, so the key itself never
        // changes. An id that matches no row updates nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfUpdateQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only profile_image_url and leaves id and user_name untouched on every row whose
        // user_id matches.
        final String _query = "UPDATE groupuser SET profile_image_url =? WHERE user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(GroupUser groupuser) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupUser.insert(groupuser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(GroupUser groupUser) {
    __db.beginTransaction();
    try {
      // handle returns the number of updated rows, which is dropped here.
      __updateAdapterOfGroupUser.handle(groupUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuantity(String image_url, String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQuantity.acquire();
    __db.beginTransaction();
    try {
      // Binding follows SQL order: slot 1 is the new image URL and slot 2 the user_id, so swapping
      // the arguments updates different rows or none.
      int _argIndex = 1;
      if (image_url == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, image_url);
      }
      _argIndex = 2;
      // A null id matches no row, so nothing changes; a null image_url instead clears the field on
      // every matched row.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the shared statement is not handed to another
      // caller while this transaction is still open.
      __preparedStmtOfUpdateQuantity.release(_stmt);
    }
  }

  @Override
  public List<GroupUser> getGroupuserchat(String taskId) {
    // Returns every row with the given user_id; a null or unknown value yields an empty list.
    final String _sql = "SELECT * FROM groupuser WHERE user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfProfileImageUrl = _cursor.getColumnIndexOrThrow("profile_image_url");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupUser _item;
        _item = new GroupUser();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpProfile_image_url;
        _tmpProfile_image_url = _cursor.getString(_cursorIndexOfProfileImageUrl);
        _item.setProfile_image_url(_tmpProfile_image_url);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
