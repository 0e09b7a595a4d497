/*
 * Declares the Room queries over amiibo_table that the app uses to add, change, look up and filter
 * amiibo rows. The list queries return LiveData, so observers get fresh results whenever the table
 * changes, while findAmiibo and the series and character lookups return plain values once per
 * call. The filter list < 2 recurs throughout, keeping rows whose list value is 0 or 1 and leaving
 * out 2 and above.
 */
package com.zalsania.amiibocollection;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AmiiboDao {
    /**
     * IGNORE leaves an existing row untouched when one with the same tail primary key is already
     * stored, so inserting a known amiibo again keeps its stored list value and notes.
     */
    @Insert(onConflict=OnConflictStrategy.IGNORE)
    void insert(Amiibo amiibo);

    @Query("SELECT * FROM amiibo_table WHERE list = :listInt ORDER BY name ASC")
    LiveData<List<Amiibo>> getAmiiboList(int listInt, String releaseSort);

    @Query("SELECT * FROM amiibo_table WHERE list < 2 ORDER BY name ASC")
    LiveData<List<Amiibo>> getAllAmiibo(String releaseSort);

    /**
     * REPLACE here matches the row by its tail primary key and overwrites every column with the
     * values in the passed object.
     */
    @Update(onConflict=OnConflictStrategy.REPLACE)
    void update(Amiibo amiibo);

    /**
     * tail is the primary key, so at most one row matches; with no match Room returns null.
     */
    @Query("SELECT * FROM amiibo_table WHERE tail = :tail")
    Amiibo findAmiibo(String tail);

    /**
     * Covers every row, including list 2 and above, and returns each series once in descending
     * order.
     */
    @Query("SELECT DISTINCT amiiboSeries FROM amiibo_table " +
            "ORDER BY amiiboSeries DESC")
    List<String> getAmiiboSeriesList();

    /**
     * Returns each game series found on at least one row with list 0 or 1, once each, in ascending
     * order.
     */
    @Query("SELECT DISTINCT gameSeries FROM amiibo_table " +
            "WHERE list < 2 INTERSECT SELECT DISTINCT gameSeries " +
            "FROM amiibo_table WHERE list < 2 " +
            "ORDER BY gameSeries ASC")
    List<String> getGameSeriesList();

    @Query("SELECT DISTINCT `character` FROM amiibo_table")
    List<String> getCharacterList();

    /* -----------Search Queries----------- */

    @Query("SELECT * FROM amiibo_table WHERE list < 2 AND " +
            "(name LIKE '%' || :searchResult || '%') AND " +
            "(`character` LIKE '%' || :character || '%') AND " +
            "(amiiboSeries LIKE '%' || :amiiboSeries || '%') AND " +
            "(gameSeries LIKE '%' || :gameSeries || '%') AND " +
            "(type LIKE '%' || :type || '%') " +
            "ORDER BY name ASC")
    LiveData<List<Amiibo>> searchAmiibo(String searchResult, String character, String amiiboSeries, String gameSeries, String type);

    /**
     * Each filter wraps its argument as '%value%', so it matches a substring anywhere, e.g. name
     * 'mar' matches 'Mario'; SQLite LIKE ignores ASCII case, and a row with NULL in any filtered
     * column never matches. This variant also drops rows whose type equals excludedType.
     */
    @Query("SELECT * FROM amiibo_table WHERE list < 2 AND type != :excludedType AND " +
            "(name LIKE '%' || :searchResult || '%') AND " +
            "(`character` LIKE '%' || :character || '%') AND " +
            "(amiiboSeries LIKE '%' || :amiiboSeries || '%') AND " +
            "(gameSeries LIKE '%' || :gameSeries || '%') AND " +
            "(type LIKE '%' || :type || '%') " +
            "ORDER BY name ASC")
    LiveData<List<Amiibo>> searchAmiiboExcludeType(String searchResult, String character, String amiiboSeries, String gameSeries, String type, String excludedType);

    /**
     * Same exclusion as searchAmiiboExcludeType without any text filters, ordered by name.
     */
    @Query("SELECT * FROM amiibo_table WHERE list < 2 AND type != :excludedType ORDER BY name ASC")
    LiveData<List<Amiibo>> getAmiiboExcludeType(String excludedType, String releaseSort);
}
