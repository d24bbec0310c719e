/*
 * Stores and reads the selectlanguage pairs of fromlocal and tolocal values. insert adds one row,
 * delete empties the table, and getAll lists every row. Each write runs in its own transaction
 * against the shared RoomDatabase. A delete followed by an insert is two transactions, so a read
 * between them sees an empty table.
 */
package com.app.myjuno.controller.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SelectLanguageDao_Impl implements SelectLanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSelectLanguage;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SelectLanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectLanguage = new EntityInsertionAdapter<SelectLanguage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `selectlanguage`(`id`,`fromlocal`,`tolocal`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SelectLanguage value) {
        // Placeholder slots follow the column order above; null strings go through bindNull.
        stmt.bindLong(1, value.getId());
        if (value.getFromlocal() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromlocal());
        }
        if (value.getTolocal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTolocal());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is removed.
        final String _query = "DELETE FROM selectlanguage";
        return _query;
      }
    };
  }

  @Override
  public void insert(SelectLanguage selectLanguage) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSelectLanguage.insert(selectLanguage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The removed-row count is dropped; deleting from an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SelectLanguage> getAll() {
    final String _sql = "SELECT * FROM selectlanguage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once; a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFromlocal = _cursor.getColumnIndexOrThrow("fromlocal");
      final int _cursorIndexOfTolocal = _cursor.getColumnIndexOrThrow("tolocal");
      // An empty table gives an empty list, and with no ORDER BY the row order is whatever SQLite
      // returns.
      final List<SelectLanguage> _result = new ArrayList<SelectLanguage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelectLanguage _item;
        _item = new SelectLanguage();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFromlocal;
        _tmpFromlocal = _cursor.getString(_cursorIndexOfFromlocal);
        _item.setFromlocal(_tmpFromlocal);
        final String _tmpTolocal;
        _tmpTolocal = _cursor.getString(_cursorIndexOfTolocal);
        _item.setTolocal(_tmpTolocal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally, so an exception while mapping does not leave them
      // open.
      _cursor.close();
      _statement.release();
    }
  }
}
