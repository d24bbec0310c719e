/*
 * Room entity for the selectlanguage table, where each row holds one pair of fromlocal and tolocal
 * strings under an integer id that the database assigns.
 */
package com.app.myjuno.controller.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName="selectlanguage")
public class SelectLanguage {
    /**
     * Stays 0 on a new object, which the insert turns into NULL so the database picks the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String fromlocal;
    private String tolocal;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFromlocal() {
        return fromlocal;
    }

    public void setFromlocal(String fromlocal) {
        this.fromlocal = fromlocal;
    }

    public String getTolocal() {
        return tolocal;
    }

    public void setTolocal(String tolocal) {
        this.tolocal = tolocal;
    }
}
