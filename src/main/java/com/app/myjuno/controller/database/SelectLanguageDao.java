/*
 * Declares the selectlanguage operations: add one row, delete all rows, and read all rows as a
 * list.
 */
package com.app.myjuno.controller.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SelectLanguageDao {

    @Insert
    public void insert(SelectLanguage selectLanguage);

    @Query("DELETE FROM selectlanguage")
    public void delete();

    @Query("SELECT * FROM selectlanguage")
    public List<SelectLanguage> getAll();
}
